/*
 * Robolectric tests of BackgroundHelper.applyThemeBackground, driven through the static
 * ThemeSettings.theme and AssetPaths.themeDir and checked by sampling each drawable's top-left
 * pixel. apply sets both statics, applies the background to one inflated main layout, and returns
 * the colours of that layout's and textInfo's backgrounds. These statics and MainActivity's
 * infoTextColor and infoBitmap persist between calls, so each assertion rests on the calls made
 * before it.
 */
package com.prisafen.checkers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.yuristudio.checkers.R;

@RunWith(RobolectricTestRunner.class)
public class BackgroundHelperTest
{
	/** The placeholders' colours, the JPEGs' as decoded. */
	static final int INFO = 0xfff5e6c8, INFO_DARK = 0xff303030, BG2 = 0xff2e7d32, BG_JPG = 0xff8b4512,
			BG_3D_JPG = 0xff6a1b9a;

	Context c = RuntimeEnvironment.getApplication();

	View main = LayoutInflater.from(c).inflate(R.layout.main, null);

	static int color(Drawable d)
	{
		return color(((BitmapDrawable) d).getBitmap());
	}

	static int color(Bitmap b)
	{
		return b.getPixel(0, 0);
	}

	/** The colours of the background and of textInfo's (0 for none) after the theme's setter. */
	int[] apply(String theme, String themeDir, boolean hasBg3D)
	{
		ThemeSettings.theme = theme;
		AssetPaths.themeDir = themeDir;
		BackgroundHelper.applyThemeBackground(c, main, hasBg3D);
		Drawable info = main.findViewById(R.id.textInfo).getBackground();
		// 0 means textInfo has no background, as with theme 4 and the 3D background.
		return new int[] {color(main.getBackground()), info == null ? 0 : color(info)};
	}

	@Test
	public void themeIdPicksTheSetter()
	{
		MainActivity.infoTextColor = Color.RED;
		assertArrayEquals(new int[] {BG_JPG, INFO}, apply("4", "theme", false));
		// Theme 4 without 3D leaves infoTextColor as it was set before.
		assertEquals(Color.RED, MainActivity.infoTextColor);
		assertArrayEquals(new int[] {BG_JPG, INFO_DARK}, apply("3", "theme", false));
		// An unlisted id such as "9" gives BG2 even with the theme pictures present.
		assertArrayEquals(new int[] {BG2, INFO_DARK}, apply("9", "theme", false));
	}

	@Test
	public void bg3dAndFallbacks()
	{
		MainActivity.infoBitmap = null;
		// A null view must not throw, and it leaves infoBitmap null.
		BackgroundHelper.applyThemeBackground(c, null, true);
		assertNull(MainActivity.infoBitmap);
		assertArrayEquals(new int[] {BG_3D_JPG, 0}, apply("4", "theme", true));
		assertEquals(0xffffffff, color(MainActivity.infoBitmap)); // info_light
		assertEquals(Color.BLACK, MainActivity.infoTextColor);
		// no pictures in themeDir: bg2, or bg_3d_light
		assertArrayEquals(new int[] {BG2, INFO_DARK}, apply("1", "none", false));
		assertEquals(0xff90caf9, apply("1", "none", true)[0]);
	}
}
