package com.evvetia.moonplayer.utils;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the intent that launched the player into a JSON message. The Unity player is not loaded
 * yet when this runs, so the message is kept in {@link #jsonMsg} for the Unity scripts to read.
 */
public class IntentParseUtils {
    /**
     * Null until the first call; each launch replaces it, and a JSONException leaves the previous
     * value.
     */
    public static String jsonMsg;

    public static void generatorJsonMsg(Activity activity) {
        Intent intent = activity.getIntent();
        try {
            JSONObject msg = new JSONObject();
            msg.put("action", intent.getAction());
            // put with a null value drops the key, so a launcher intent gives only "action".
            msg.put("data", intent.getDataString());
            msg.put("type", intent.getType());
            jsonMsg = msg.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
