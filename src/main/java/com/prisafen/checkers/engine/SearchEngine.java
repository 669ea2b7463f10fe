/*
 * Scores a position by recursive negamax, negating each child's score and passing the window down
 * as (-beta, -alpha). Each node first tests, and clears, the thread's interrupt flag, then the
 * progress flag; a null from any child abandons the whole search. A side with no moves scores as
 * lost even at depth 0; otherwise a node whose depth has run out scores by material.
 */
package com.prisafen.checkers.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * Negamax with alpha-beta over Position's legal moves. It keeps no search state in fields, so
 * two threads may search with one engine.
 */
public class SearchEngine
{
	/** A side with no move has lost: it scores ply - LOST, nearer zero the later the loss. */
	static final int LOST = 9000000;

	boolean shallow;

	public SearchEngine(boolean shallow)
	{
		this.shallow = shallow;
	}

	public boolean useShallowSearch()
	{
		return shallow;
	}

	public SearchResult search(Position pos, int depth, int alpha, int beta, ProgressListener progress,
			int ply, int maxDepth) throws SearchException
	{
		return negamax(pos, depth, alpha, beta, progress, ply, false);
	}

	/** Like search, but a leaf where a capture is due is searched on until the captures end. */
	public SearchResult searchDeep(Position pos, int depth, int alpha, int beta, ProgressListener progress,
			int ply, int maxDepth) throws SearchException
	{
		return negamax(pos, depth, alpha, beta, progress, ply, true);
	}

	/** Null once progress is done; throws on an interrupted thread. */
	private SearchResult negamax(Position pos, int depth, int alpha, int beta, ProgressListener progress,
			int ply, boolean deep) throws SearchException
	{
		if (Thread.interrupted())
			throw new SearchException("interrupted at ply " + ply);
		if (progress.isDone())
			return null;
		List<Position> moves = new ArrayList<>();
		boolean capture = pos.moves(moves);
		if (moves.isEmpty())
			return new SearchResult(null, ply - LOST);
		// With deep set, depth may go negative while captures are still due.
		if (depth <= 0 && !(deep && capture))
			return new SearchResult(null, pos.material());
		SearchResult best = null;
		for (Position next : moves)
		{
			SearchResult reply = negamax(next, depth - 1, -beta, -alpha, progress, ply + 1, deep);
			if (reply == null)
				return null;
			// Strict > keeps the earliest of equally scored moves.
			if (best == null || -reply.getScore() > best.getScore())
				best = new SearchResult(next, -reply.getScore());
			alpha = Math.max(alpha, best.getScore());
			if (alpha >= beta)
				break;
		}
		return best;
	}
}
