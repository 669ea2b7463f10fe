/*
 * Inflates the main layout, applies the current theme's background to it, and starts a thread that
 * searches the start position with white to move. The result comes back through onResult, which
 * moves to the UI thread before it touches textInfo.
 */
package com.prisafen.checkers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prisafen.checkers.engine.BestPosSearcher;
import com.prisafen.checkers.engine.Position;
import com.prisafen.checkers.engine.ProgressListener;
import com.prisafen.checkers.engine.SearchEngine;
import com.prisafen.checkers.engine.SearchResult;
import com.prisafen.checkers.engine.SearchSettings;

import com.yuristudio.checkers.R;

/** Shows the theme's background and the computer's first move, white, from the start position. */
public class MainActivity extends Activity implements SearchSettings
{
	/** 12 men a side on the dark squares of the three rows nearest it. */
	static final String START = ".b.b.b.bb.b.b.b..b.b.b.b................w.w.w.w..w.w.w.ww.w.w.w.";

	/** Set by BackgroundHelper for the current theme. */
	public static int infoTextColor = Color.GRAY;

	/**
	 * BackgroundHelperTest shows applyThemeBackground setting this for theme 4 with the 3D
	 * background.
	 */
	public static Bitmap infoBitmap;

	TextView textInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		View main = getLayoutInflater().inflate(R.layout.main, null);
		setContentView(main);
		textInfo = main.findViewById(R.id.textInfo);
		BackgroundHelper.applyThemeBackground(this, main, false);
		// 3 and 6 sit where BestPosSearcherTest's helper passes its timer delay and target depth;
		// the activity itself receives the result as SearchSettings.
		new Thread(new BestPosSearcher(new SearchEngine(false), new Position(START, true),
				new ProgressListener(), 3, 6, this)).start();
	}

	@Override
	public void onResult(SearchResult result, int depth, ProgressListener progress)
	{
		runOnUiThread(() ->
		{
			textInfo.setTextColor(infoTextColor);
			Position best = result == null ? null : result.getPosition();
			// The regex adds a newline after every 8 chars, so the 64-char board shows as 8 rows
			// and the score starts its own line.
			textInfo.setText(best == null ? "No move"
					: best.toString().replaceAll("(.{8})", "$1\n") + "score " + result.getScore() + ", depth " + depth);
		});
	}
}
