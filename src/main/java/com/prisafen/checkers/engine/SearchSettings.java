package com.prisafen.checkers.engine;

/** Takes the result of a search: null where the side to move has no result. */
public interface SearchSettings
{
	void onResult(SearchResult result, int depth, ProgressListener progress);
}
