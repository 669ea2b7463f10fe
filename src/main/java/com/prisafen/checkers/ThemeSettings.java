/*
 * Holds the theme id in a static field that tests overwrite directly.
 */
package com.prisafen.checkers;

/** The current theme: "0" default, "1" main, "2" info, "3" dark, "4" light. */
public class ThemeSettings
{
	static String theme = "0";

	public static String getTheme()
	{
		return theme;
	}
}
