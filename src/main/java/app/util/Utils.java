/*
 * Static helpers: display size in pixels, int values in the default shared preferences, and a
 * recursive wipe of the app's cache directory that keeps the directory itself.
 */
package app.util;

import android.content.Context;
import android.preference.PreferenceManager;

import java.io.File;

/**
 * Screen sizes, int preferences and the cache reset that the game screens run before a reload.
 */
public class Utils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void putInt(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        // Missing keys read as 0. Menu takes this as "all games" and "not starred".
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
    }

    /**
     * Empties the cache folder that the game screens hand to the WebView, so that the reload
     * fetches the game afresh.
     */
    public static void prepareReload(Context context) {
        deleteContents(context.getApplicationContext().getCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null for a plain file or an unreadable path, which ends the recursion at
        // files.
        if (files == null) return;
        for (File file : files) {
            // Children are emptied first because File.delete fails on a non-empty directory.
            deleteContents(file);
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
    }
}
