package com.velmedex.SpiritIslandPlugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * An example, not a test: it plays the game's part, as Unity would, and prints the log.
 * Run it with: mvn -B -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    /** Stands for the game's player activity, which forwards its lifecycle to the plug-in. */
    public static class PlayerActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Assigned before the hook is forwarded, so the field already names this activity
            // inside AndroidPlugin.onCreate and for the isTablet call later.
            UnityPlayer.currentActivity = this;
            AndroidPlugin.onCreate(savedInstanceState);
        }

        @Override
        protected void onStart() {
            super.onStart();
            AndroidPlugin.onStart();
        }

        @Override
        protected void onResume() {
            super.onResume();
            AndroidPlugin.onResume();
        }

        @Override
        protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            AndroidPlugin.onNewIntent(intent);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            AndroidPlugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Test
    public void run() throws Exception {
        // Set before any activity exists, so every later log line is printed.
        ShadowLog.stream = System.out;

        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class);
        player.create().start().resume();
        player.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/join?game=42")));
        Intent request = new Intent(Intent.ACTION_PICK);
        // Robolectric only records this request and no activity starts. receiveResult then
        // delivers RESULT_OK to onActivityResult with request code 7, which it finds by matching
        // this same Intent object.
        player.get().startActivityForResult(request, 7);
        shadowOf(player.get()).receiveResult(request, Activity.RESULT_OK, new Intent());

        Method isTablet = AndroidPlugin.class.getDeclaredMethod("isTablet");
        isTablet.setAccessible(true);
        // This class has no @Config qualifiers, so this reports the answer for Robolectric's
        // default screen.
        System.out.println("isTablet: " + isTablet.invoke(null));

        Intent dummyIntent = new Intent(player.get(), DummyActivity.class);
        // resolveActivity gives null for an undeclared activity, which would throw here.
        System.out.println("DummyActivity resolves to: "
                + player.get().getPackageManager().resolveActivity(dummyIntent, 0).activityInfo.packageName);
        DummyActivity dummy = Robolectric.buildActivity(DummyActivity.class, dummyIntent).create().get();
        System.out.println("DummyActivity finished: " + dummy.isFinishing());
    }
}
