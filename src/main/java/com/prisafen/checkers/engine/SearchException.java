/*
 * Checked exception SearchEngine throws once its thread has been interrupted.
 */
package com.prisafen.checkers.engine;

/** A search that failed, such as one on an interrupted thread. */
public class SearchException extends Exception
{
	public SearchException(String message)
	{
		super(message);
	}
}
