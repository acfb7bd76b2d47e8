package com.unity3d.player;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Unity engine's UnityPlayer: there is no game here, so each message that the
 * game would receive is kept in received, as "object.method message", and logged.
 */
public class UnityPlayer {
    public static final List<String> received = new ArrayList<>();

    public static void UnitySendMessage(String object, String method, String message) {
        String line = object + "." + method + " " + message;
        received.add(line);
        Log.i("Unity", line);
    }
}
