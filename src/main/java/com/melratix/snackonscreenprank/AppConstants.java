/*
 * Holds static values shared across the app: the asset font name, the Typeface that Main_Activity
 * builds from it, and the store links and share text used by the menu and rating actions.
 */
package com.melratix.snackonscreenprank;

import android.graphics.Typeface;

public class AppConstants {
    public static String fontFileName="Montserrat-Regular.ttf";
    public static Typeface typeface;
    protected static String moreAppsUrl = "https://play.google.com/store/apps/developer?id=Example+Studio";
    protected static String appStoreUrl = "https://play.google.com/store/apps/details?id=com.example.snackonscreenprank";

    protected static String shareMessage = "Hey! Check Out 4D Load Hanuman Live Wallpaper;" + "With 4D Hanuman Live Wallpaper you can set an beautiful Hanuman live wallpaper in your mobile phone.";
}
