/*
 * Chooses and sets the background of a main view for the selected theme, and stores a matching
 * info-panel text colour and bitmap in static fields of MainActivity. applyThemeBackground maps
 * the theme code to one of five appliers. Each of the four non-default appliers first tries a
 * bitmap from the theme asset directory: bg.jpg, or bg_3d.jpg when hasBg3D is set. If that bitmap
 * cannot be loaded, they fall back to applyDefaultBackground, which uses only bundled resources.
 * Every applier does nothing when the view is null.
 */
package com.prisafen.checkers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.yuristudio.checkers.R;

public class BackgroundHelper
{    
    /**
     * Theme "1": in 3D mode the info bitmap is info_dark and the picture comes from bg_3d.jpg. In
     * flat mode bg.jpg from the theme directory is used, or the bundled defaults when it cannot be
     * loaded.
     */
    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    public static void applyMainBackground(Context c, View main, boolean hasBg3D)
    {   
		if(main != null) 
		{
	    	MainActivity.infoTextColor = Color.GRAY;
	        if(hasBg3D)    	
	        {
	    		MainActivity.infoBitmap = BitmapFactory.decodeResource(c.getResources(), R.drawable.info_dark);
	    		applyBg3dBackground(c, main, hasBg3D);
	        }
	        else
	        {	    			    
				Bitmap bm = BitmapLoader.loadBitmap(c, AssetPaths.themeDir, "bg.jpg");
				if (bm != null) 
				{
					BitmapDrawable ob = new BitmapDrawable(c.getResources(), bm);
					// setBackground exists only from API 16 (JELLY_BEAN), so older devices use the
					// deprecated setBackgroundDrawable; the two annotations silence lint for these
					// calls.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) 
					{
						main.setBackgroundDrawable(ob);
					} 
					else 
					{
						main.setBackground(ob);
					}
				} 
				else 
				{
					// In flat mode the fallback also gives the textInfo child the info_dark
					// background and sets the view background to bg2.
					applyDefaultBackground(c, main, hasBg3D);
				}
			}
		}
    }
    
	/**
	 * Bundled-resource background used for theme "0", for unknown theme codes and whenever a theme
	 * bitmap is missing. 3D mode gets bg_3d_light with the info_dark bitmap. Flat mode gets bg2
	 * and gives the textInfo child, if present, the info_dark background without touching
	 * infoBitmap.
	 */
	@SuppressWarnings("deprecation")
	public static void applyDefaultBackground(Context c, View main, boolean hasBg3D)
	{	
		if (main != null) 
		{		
			MainActivity.infoTextColor = Color.GRAY;
	        if(hasBg3D)
	        {
				MainActivity.infoBitmap = BitmapFactory.decodeResource(c.getResources(), R.drawable.info_dark);
	            main.setBackgroundResource(R.drawable.bg_3d_light);
	        } 
	        else 
	        {	
				TextView tv = main.findViewById(R.id.textInfo);
				if (tv != null) tv.setBackgroundResource(R.drawable.info_dark);
	            main.setBackgroundResource(R.drawable.bg2);
	        }
		}
	}

    /**
     * Theme "2": same flow as applyMainBackground, except that 3D mode selects the info bitmap
     * instead of info_dark.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
	public static void applyInfoBackground(Context c, View main, boolean hasBg3D)
    {   
		if(main != null) 
		{
	    	MainActivity.infoTextColor = Color.GRAY;
	        if(hasBg3D)    	
	        {
				MainActivity.infoBitmap = BitmapFactory.decodeResource(c.getResources(), R.drawable.info);
	    		applyBg3dBackground(c, main, hasBg3D);
	        }
	        else
	        {			
				Bitmap bm = BitmapLoader.loadBitmap(c, AssetPaths.themeDir, "bg.jpg");
				if (bm != null) 
				{
					BitmapDrawable ob = new BitmapDrawable(c.getResources(), bm);
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) 
					{
						main.setBackgroundDrawable(ob);
					} 
					else 
					{
						main.setBackground(ob);
					}
				} 
				else 
				{
					applyDefaultBackground(c, main, hasBg3D);
				}
			}
		}
    }

    /**
     * Theme "3": in flat mode the textInfo child gets info_dark before the background bitmap is
     * tried, so that background is in place whether or not loading succeeds.
     */
    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
	public static void applyDarkBackground(Context c, View main, boolean hasBg3D)
    {   
		if(main != null) 
		{
	    	MainActivity.infoTextColor = Color.GRAY;
	        if(hasBg3D)    	
	        {
	    		MainActivity.infoBitmap = BitmapFactory.decodeResource(c.getResources(), R.drawable.info_dark);
	    		applyBg3dBackground(c, main, hasBg3D);
	        }
	        else
	        {			
				TextView tv = main.findViewById(R.id.textInfo);
				if (tv != null) tv.setBackgroundResource(R.drawable.info_dark);
				Bitmap bm = BitmapLoader.loadBitmap(c, AssetPaths.themeDir, "bg.jpg");
				if (bm != null) 
				{
					BitmapDrawable ob = new BitmapDrawable(c.getResources(), bm);
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) 
					{
						main.setBackgroundDrawable(ob);
					} 
					else 
					{
						main.setBackground(ob);
					}
				} 
				else 
				{
					applyDefaultBackground(c, main, hasBg3D);
				}
			}
		}
    }
   
    /**
     * Theme "4": only 3D mode changes infoTextColor, to black with the info_light bitmap. If
     * bg_3d.jpg then fails to load, the default fallback resets them to gray and info_dark, so the
     * light values do not last.
     */
    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
	public static void applyLightBackground(Context c, View main, boolean hasBg3D)
    {   
		if(main != null) 
		{    	
	        if(hasBg3D)    	
	        {
	    		MainActivity.infoTextColor = Color.BLACK;
	    		MainActivity.infoBitmap = BitmapFactory.decodeResource(c.getResources(), R.drawable.info_light);
	    		applyBg3dBackground(c, main, hasBg3D);
	        }
	        else
	        {			
				TextView tv = main.findViewById(R.id.textInfo);
				// Flat mode gives the textInfo child the plain info drawable and leaves
				// infoTextColor as it was, unless the fallback below sets it to gray.
				if (tv != null) tv.setBackgroundResource(R.drawable.info);
				Bitmap bm = BitmapLoader.loadBitmap(c, AssetPaths.themeDir, "bg.jpg");
				if (bm != null) 
				{
					BitmapDrawable ob = new BitmapDrawable(c.getResources(), bm);
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) 
					{
						main.setBackgroundDrawable(ob);
					} 
					else 
					{
						main.setBackground(ob);
					}
				} 
				else 
				{
					applyDefaultBackground(c, main, hasBg3D);
				}
			}
		}
    }
    
    public static void applyThemeBackground(Context c, View main, boolean hasBg3D)
    {        
        // Theme codes are compared as strings; anything other than "0" to "4" falls through to the
        // default background.
        String theme = ThemeSettings.getTheme();
    	if(theme.equals("0"))
    		BackgroundHelper.applyDefaultBackground(c, main, hasBg3D);
    	else if(theme.equals("1"))
    		BackgroundHelper.applyMainBackground(c, main, hasBg3D);
    	else if(theme.equals("2"))
    		BackgroundHelper.applyInfoBackground(c, main, hasBg3D);
    	else if(theme.equals("3"))
    		BackgroundHelper.applyDarkBackground(c, main, hasBg3D);
    	else if(theme.equals("4"))
    		BackgroundHelper.applyLightBackground(c, main, hasBg3D);
    	else
    		BackgroundHelper.applyDefaultBackground(c, main, hasBg3D);
    }

    /**
     * Shared 3D path: callers have already set infoBitmap, so this only installs bg_3d.jpg from
     * the theme directory. Every caller passes hasBg3D as true, so a failed load lands in the 3D
     * branch of applyDefaultBackground.
     */
    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
	private static void applyBg3dBackground(Context c, View main, boolean hasBg3D)
    {    	
		if (main != null) 
		{	
			Bitmap bm = BitmapLoader.loadBitmap(c, AssetPaths.themeDir, "bg_3d.jpg");
			if (bm != null) 
			{
				BitmapDrawable ob = new BitmapDrawable(c.getResources(), bm);
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) 
				{
					main.setBackgroundDrawable(ob);
				} 
				else 
				{
					main.setBackground(ob);
				}
			} 
			else 
			{
				applyDefaultBackground(c, main, hasBg3D);				
			}
		}
    }
}
