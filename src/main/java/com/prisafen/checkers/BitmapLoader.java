/*
 * Opens an asset from dir/name and decodes it with BitmapFactory; try-with-resources closes the
 * stream whether decoding returns or the open throws.
 */
package com.prisafen.checkers;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapLoader
{
	/** Decodes the asset dir/name; null when it can't be opened or decoded. */
	public static Bitmap loadBitmap(Context c, String dir, String name)
	{
		try (InputStream in = c.getAssets().open(dir + "/" + name))
		{
			return BitmapFactory.decodeStream(in);
		}
		catch (IOException e)
		{
			return null;
		}
	}
}
