/*
 * Holds a board and the side to move, and generates the positions that follow it. moves runs a
 * jump pass and then a step pass over the mover's pieces, calling move for each one; move clones
 * the board for every move and recurses from the landing square to extend jumps. material counts
 * men as 1 and kings as 2, signed for the mover.
 */
package com.prisafen.checkers.engine;

import java.util.List;

/**
 * An 8x8 checkers position: 64 chars row by row from the top, 'w' and 'b' men, 'W' and 'B'
 * kings, '.' empty. White men move up, black men down, kings both ways, one square at a time.
 */
public class Position
{
	final char[] board;

	final boolean whiteToMove;

	public Position(String board, boolean whiteToMove)
	{
		this.board = board.toCharArray();
		this.whiteToMove = whiteToMove;
	}

	@Override
	public String toString()
	{
		return new String(board);
	}

	/** Material for the side to move: a man counts 1, a king 2. */
	int material()
	{
		int sum = 0;
		for (char p : board)
			sum += side(p) * (Character.isUpperCase(p) ? 2 : 1);
		return whiteToMove ? sum : -sum;
	}

	/**
	 * Adds the positions after each legal move to out: the captures where there are any, as a
	 * capture is compulsory, else the steps. Returns whether they are captures.
	 */
	boolean moves(List<Position> out)
	{
		// out must be empty on entry, or the jump pass would report captures it didn't find.
		for (boolean jump : new boolean[] {true, false})
		{
			for (int sq = 0; sq < 64; sq++)
				if (side(board[sq]) == (whiteToMove ? 1 : -1))
					move(board, sq, jump, out);
			if (!out.isEmpty())
				return jump;
		}
		return false;
	}

	/**
	 * Adds the steps, or the jumps, of the piece on sq. A jump goes on while it can, but a man
	 * crowned on the far row stops there. Returns whether the piece had any.
	 */
	private boolean move(char[] b, int sq, boolean jump, List<Position> out)
	{
		boolean found = false;
		char p = b[sq];
		for (int dr : p == 'w' ? new int[] {-1} : p == 'b' ? new int[] {1} : new int[] {-1, 1})
			for (int dc = -1; dc <= 1; dc += 2)
			{
				// Example, BestPosSearcherTest's JOB: the white man on 42 (row 5, col 2) jumping
				// right gets r 3, c 4, to 28 and over 35, which holds black's man.
				int n = jump ? 2 : 1, r = sq / 8 + dr * n, c = sq % 8 + dc * n;
				int over = sq + dr * 8 + dc, to = r * 8 + c;
				// Bounds are tested first so b[to] is never read off the board; the column check
				// keeps moves from wrapping onto the next row.
				if (r < 0 || r > 7 || c < 0 || c > 7 || b[to] != '.' || jump && side(b[over]) != -side(p))
					continue;
				char[] next = b.clone();
				next[sq] = '.';
				next[over] = '.';
				next[to] = p == 'w' && r == 0 ? 'W' : p == 'b' && r == 7 ? 'B' : p;
				found = true;
				if (!jump || next[to] != p || !move(next, to, true, out))
					out.add(new Position(new String(next), !whiteToMove));
			}
		return found;
	}

	private static int side(char p)
	{
		return p == '.' ? 0 : Character.toLowerCase(p) == 'w' ? 1 : -1;
	}
}
