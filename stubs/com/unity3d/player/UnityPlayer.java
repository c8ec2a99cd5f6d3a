// A plain stand-in for Unity's player class, which the game supplies at run time: only the members
// that the plug-in uses. It stays out of the built jar. UnitySendMessage writes to the Android log
// what the named game object would receive, so that it can be seen and checked.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    /**
     * Unity's player sets this itself, but in this stub only the callers do.
     */
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + ": " + message);
    }
}
