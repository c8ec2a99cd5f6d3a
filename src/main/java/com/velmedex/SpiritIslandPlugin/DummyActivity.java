/*
 * Activity that logs when created and then finishes at once, without setting any layout.
 */
package com.velmedex.SpiritIslandPlugin;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class DummyActivity extends Activity {

    @Override
    public void onCreate(Bundle bundle) {
        Log.i("DummyActivity", "Dummy activity!");
        super.onCreate(bundle);
        finish();
    }
}
