/*
 * Tests Position's rules and BestPosSearcher's reports, which the callback records in reports as
 * [board, depth, score]; every board has white to move.
 */
package com.prisafen.checkers.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class BestPosSearcherTest
{
	/** White's man can step or take black's last man. */
	static final String JOB = "...................................b......w.....................";

	/**
	 * JOB after the capture: the white man on 28 and no black piece.
	 */
	static final String WON = "............................w...................................";

	/** White's man takes either man; the left one is taken back, and white has none left. */
	static final String CHOICE = "........b.................b.b......w............................";

	static final String LEFT = "........b........w..........b...................................";

	final List<Object> reports = new ArrayList<>();

	/** Its timer, at delay 7, doesn't fire within a test. */
	BestPosSearcher searcher(boolean shallow, String board, int targetDepth)
	{
		return new BestPosSearcher(new SearchEngine(shallow), new Position(board, true), new ProgressListener(), 7,
				targetDepth, (result, depth, progress) -> reports.add(List.of(result.getPosition() + "", depth, result.getScore())));
	}

	static String moves(String board)
	{
		List<Position> out = new ArrayList<>();
		new Position(board, true).moves(out);
		return out.toString();
	}

	@Test
	public void runReportsTheWinningCaptureBeforeTheTargetDepth()
	{
		searcher(false, JOB, 6).run();
		// Reported at depth 1, before the target of 6; 8999999 is black's loss at ply 1, negated.
		assertEquals(List.of(List.of(WON, 1, 8999999)), reports);
	}

	@Test
	public void rules() throws SearchException
	{
		// compulsory capture; a double jump; a man crowned on the far row stops there
		assertEquals("[" + WON + "]", moves(JOB));
		assertEquals("[............w...................................................]",
				moves("...................b.............b......w......................."));
		assertEquals("[...W........b...................................................]",
				moves("..........b.b....w.............................................."));
		SearchResult lost = new SearchEngine(false).search(new Position(WON, false), 1, -9999999, 9999999,
				new ProgressListener(), 0, 1);
		assertEquals(null, lost.getPosition());
		// WON with black to move has no moves, so at ply 0 the score is 0 - LOST and there is no
		// position.
		assertEquals(-9000000, lost.getScore());
	}

	@Test
	public void reports()
	{
		// at depth 1 only the deep search sees the recapture; shallow mode and computeBest search depth 1
		searcher(false, CHOICE, 1).run();
		searcher(true, CHOICE, 2).run();
		searcher(false, CHOICE, 6).computeBest();
		// In CHOICE the man on 35 jumps 26 to land on 17 (LEFT, generated first) or jumps 28 to
		// land on 21. Material alone scores both -1, so strict > keeps LEFT. Seeing black's man on
		// 8 jump 17 to 26, which leaves white nothing, picks the right jump instead.
		assertEquals(List.of(List.of("........b............w....b.....................................", 1, -1),
				List.of(LEFT, 2, -1), List.of(LEFT, 0, -1)), reports);
	}

	@Test
	public void interruptedSearchFailsAndThatDepthIsSearchedAgain()
	{
		// negamax's Thread.interrupted call clears this flag as it throws, and the report still
		// matches the uninterrupted run.
		Thread.currentThread().interrupt();
		searcher(false, JOB, 6).run();
		assertFalse(Thread.interrupted());
		assertEquals(List.of(List.of(WON, 1, 8999999)), reports);
	}
}
