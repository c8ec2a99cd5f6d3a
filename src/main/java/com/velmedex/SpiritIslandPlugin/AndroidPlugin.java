/*
 * Static lifecycle hooks that only write a log line, plus a screen check that reports display
 * metrics to the Android log and a Unity game object and decides whether the device counts as a
 * tablet.
 */
package com.velmedex.SpiritIslandPlugin;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class AndroidPlugin {
    @SuppressWarnings("unused")
    private static String launchURL;

    public static void onCreate(Bundle savedInstance) {
        Log.i("SpiritIsland", "AndroidPlugin static onCreate!");
    }

    public static void onStart() {
        Log.i("SpiritIsland", "AndroidPlugin static onStart!");
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("SpiritIsland", "AndroidPlugin static onActivityResult!");
    }

    public static void onNewIntent(Intent intent) {
        Log.i("SpiritIsland", "AndroidPlugin static onNewIntent!");
    }

    public static void onResume() {
        Log.i("SpiritIsland", "AndroidPlugin static onResume!");
    }

    @SuppressWarnings("unused")
    private static boolean isTablet()
    {
        // The metrics are filled in place from the current Unity activity's default display, so
        // pixel sizes and dpi together give the physical size.
        DisplayMetrics metrics = new DisplayMetrics();
        UnityPlayer.currentActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int w = metrics.widthPixels;
        int h = metrics.heightPixels;
        int d = metrics.densityDpi;
        // Diagonal size in inches
        double size = Math.sqrt(w * w + h * h) / d;
        Configuration config = UnityPlayer.currentActivity.getResources().getConfiguration();
        int layoutSize = config.smallestScreenWidthDp;
        int screenSize = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        String metricsToReport = "Screen metrics: width = " + metrics.widthPixels + ", height = " + metrics.heightPixels + ", density = " + metrics.densityDpi + ", calculated size = " + size + ", smallestScreenWidthDp = " + layoutSize + ", screenLayoutSize = " + screenSize;
        Log.i("SpiritIsland", metricsToReport);

        // The same report also goes to the Log method of the Unity object, so it can be read on
        // the game side.
        UnityPlayer.UnitySendMessage("SpiritIslandPluginListener", "Log", metricsToReport);

        // For 1080x1920 at 440 dpi the pixel diagonal is about 2203, giving about 5.0 inches, so
        // this first test fails.
        if (size > 6.5)
        {
            return true;
        }

        if (layoutSize >= 650)
        {
            return true;
        }

        // Any one test is enough; masking screenLayout keeps only the size class, so LARGE and
        // XLARGE both pass.
        if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE)
        {
            return true;
        }

        return false;
    }
}
