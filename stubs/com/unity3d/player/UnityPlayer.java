// Stand-in for the Unity engine's UnityPlayer: the game brings the real one. It only logs each
// message, under the tag "UnityPlayer", as "<object> <method> <message>".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String object, String method, String message) {
        Log.i("UnityPlayer", object + " " + method + " " + message);
    }
}
