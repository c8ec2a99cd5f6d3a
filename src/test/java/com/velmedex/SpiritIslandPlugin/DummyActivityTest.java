/*
 * Checks that the manifest declares DummyActivity in the plug-in's package, and that once created
 * it logs one line and finishes itself.
 */
package com.velmedex.SpiritIslandPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DummyActivityTest {

    @Test
    public void manifestResolvesItAndItFinishesOnceCreated() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DummyActivity.class);
        // resolveActivity gives null when no manifest entry matches, and the test would then fail
        // on the next line.
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals("com.velmedex.SpiritIslandPlugin", resolved.activityInfo.packageName);

        // Only create() runs, so both the logging and the finishing must happen in onCreate.
        DummyActivity activity = Robolectric.buildActivity(DummyActivity.class, intent).create().get();

        assertEquals("Dummy activity!", ShadowLog.getLogsForTag("DummyActivity").get(0).msg);
        assertTrue(activity.isFinishing());
    }
}
