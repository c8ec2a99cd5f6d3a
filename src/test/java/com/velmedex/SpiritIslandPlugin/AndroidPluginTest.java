/*
 * Robolectric tests of AndroidPlugin's static lifecycle hooks and its tablet check, judged by the
 * lines the plug-in logs. The isTablet helper puts a started activity in
 * UnityPlayer.currentActivity and then calls the method by reflection. The @Config screen
 * qualifiers fix the device for each tablet case.
 */
package com.velmedex.SpiritIslandPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AndroidPluginTest {

    /**
     * Robolectric clears ShadowLog between tests, so only this test's lines appear, in the order
     * they were logged.
     */
    private static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            assertEquals(Log.INFO, item.type);
            messages.add(item.msg);
        }
        return messages;
    }

    /** Calls isTablet as the game's scripts do through JNI, on a started activity. */
    private static boolean isTablet() throws Exception {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        Method isTablet = AndroidPlugin.class.getDeclaredMethod("isTablet");
        isTablet.setAccessible(true);
        // invoke(null) works only because isTablet is static, and the Boolean it returns is
        // unboxed here.
        return (Boolean) isTablet.invoke(null);
    }

    @Test
    public void eachLifecycleHookLogsItsOwnLine() {
        AndroidPlugin.onCreate(new Bundle());
        AndroidPlugin.onStart();
        AndroidPlugin.onActivityResult(1, Activity.RESULT_OK, new Intent());
        AndroidPlugin.onNewIntent(new Intent());
        AndroidPlugin.onResume();

        assertEquals(Arrays.asList(
                "AndroidPlugin static onCreate!",
                "AndroidPlugin static onStart!",
                "AndroidPlugin static onActivityResult!",
                "AndroidPlugin static onNewIntent!",
                "AndroidPlugin static onResume!"), messages("SpiritIsland"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void phoneIsNoTabletAndItsMetricsReachTheListener() throws Exception {
        assertFalse(isTablet());

        // xxhdpi is 480 dpi, or three pixels per dp, so 360 by 640 dp is 1080 by 1920 pixels. The
        // diagonal is sqrt(4852800) ≈ 2202.9 pixels, which over 480 gives about 4.59. A
        // screenLayoutSize of 2 is Android's normal size.
        String metrics = "Screen metrics: width = 1080, height = 1920, density = 480, calculated size = "
                + Math.sqrt(1080 * 1080 + 1920 * 1920) / 480 + ", smallestScreenWidthDp = 360, screenLayoutSize = 2";
        assertEquals(Arrays.asList(metrics), messages("SpiritIsland"));
        // The stub UnitySendMessage logs as object.method: message, so this line shows the same
        // text reaching SpiritIslandPluginListener's Log method.
        assertEquals(Arrays.asList("SpiritIslandPluginListener.Log: " + metrics), messages("Unity"));
    }

    @Test
    @Config(qualifiers = "w400dp-h1000dp-normal-mdpi")
    public void diagonalOverSixAndAHalfInchesIsTablet() throws Exception {
        // At mdpi, which is 160 dpi, 400 by 1000 pixels give a diagonal of about 6.73.
        assertTrue(isTablet());
    }

    @Test
    @Config(qualifiers = "w650dp-h800dp-normal-mdpi")
    public void smallestWidthOf650dpIsTablet() throws Exception {
        // Here the diagonal is only about 6.44, that is 1030.8 pixels over 160.
        assertTrue(isTablet());
    }

    @Test
    @Config(qualifiers = "w400dp-h700dp-large-hdpi")
    public void largeScreenLayoutIsTablet() throws Exception {
        // hdpi gives 600 by 1050 pixels at 240 dpi, about 5.04 inches diagonally, and 400dp is
        // under 650dp, which leaves only the large layout.
        assertTrue(isTablet());
    }
}
