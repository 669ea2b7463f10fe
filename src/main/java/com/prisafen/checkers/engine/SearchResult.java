/*
 * Pairs the position after a chosen move with its score; negamax returns one from every node.
 */
package com.prisafen.checkers.engine;

/** The position after the best move (null where there is none) and its score for the side to move. */
public class SearchResult
{
	Position position;

	int score;

	public SearchResult(Position best, int score)
	{
		this.position = best;
		this.score = score;
	}

	public Position getPosition()
	{
		return position;
	}

	public int getScore()
	{
		return score;
	}
}
