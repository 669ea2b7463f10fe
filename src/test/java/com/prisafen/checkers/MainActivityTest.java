/*
 * Starts MainActivity under Robolectric and polls up to 100 times, 100 ms apart, idling the main
 * looper so the posted onResult runs, until textInfo shows text. It then checks the background and
 * that only one white man has moved, up to the fifth row.
 */
package com.prisafen.checkers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.yuristudio.checkers.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	@Test
	public void startShowsTheComputersMove() throws InterruptedException
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		TextView info = activity.findViewById(R.id.textInfo);
		for (int i = 0; i < 100 && info.getText().length() == 0; i++)
		{
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println(info.getText());
		assertNotNull(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getBackground());
		// black unmoved; a white man stepped up to the fifth row
		String board = info.getText().toString().replace("\n", "").substring(0, 64);
		assertEquals(MainActivity.START.substring(0, 32), board.substring(0, 32));
		assertEquals("w", board.substring(32, 40).replace(".", ""));
		assertEquals(11, board.substring(40).replace(".", "").length());
	}
}
