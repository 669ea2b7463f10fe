/*
 * Callback MainActivity implements to receive a search's result and depth.
 */
package com.prisafen.checkers.engine;

/** Takes the best result found: null where no search finished. */
public interface SearchSettings
{
	void onResult(SearchResult result, int depth, ProgressListener progress);
}
