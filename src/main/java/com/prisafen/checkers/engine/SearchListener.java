/*
 * Callback interface with one method, onDepthReached, which takes no arguments.
 */
package com.prisafen.checkers.engine;

/** Told when a search may report its result. */
public interface SearchListener
{
	void onDepthReached();
}
