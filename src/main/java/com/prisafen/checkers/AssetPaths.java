package com.prisafen.checkers;

/** Asset folders. */
public class AssetPaths
{
	/** Holds the current theme's pictures, bg.jpg and bg_3d.jpg. */
	public static String themeDir = "theme";
}
