/*
 * Launches MyUnityPlayerActivity under Robolectric and checks what the launch leaves behind: the
 * JSON message that IntentParseUtils builds from the launching intent, and the app key and channel
 * the activity reports when its manifest meta-data is absent. Each launch drives the activity
 * through create, start and resume before anything is read.
 */
package com.evvetia.moonplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evvetia.moonplayer.utils.IntentParseUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyUnityPlayerActivityTest {
    private static MyUnityPlayerActivity launch(Intent intent) {
        return Robolectric.buildActivity(MyUnityPlayerActivity.class, intent).create().start().resume().get();
    }

    @Test
    public void launchIntentBecomesJsonMsg() throws Exception {
        launch(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("file:///sdcard/Movies/a.mp4"), "video/mp4"));
        JSONObject msg = new JSONObject(IntentParseUtils.jsonMsg);
        assertEquals(Intent.ACTION_VIEW, msg.getString("action"));
        assertEquals("file:///sdcard/Movies/a.mp4", msg.getString("data"));
        assertEquals("video/mp4", msg.getString("type"));

        // This second launch overwrites the static jsonMsg. A launcher intent has no data or type,
        // and JSONObject.put with a null value removes the key, so neither key appears.
        launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        msg = new JSONObject(IntentParseUtils.jsonMsg);
        assertEquals(Intent.ACTION_MAIN, msg.getString("action"));
        assertFalse(msg.has("data"));
        assertFalse(msg.has("type"));
    }

    @Test
    public void missingMetaDataGivesEmptyKeyAndChannel() {
        Context context = RuntimeEnvironment.getApplication();
        // With the package's meta-data cleared, the activity has no key or channel to find and
        // reports empty strings for both.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = null;
        MyUnityPlayerActivity activity = launch(new Intent(Intent.ACTION_MAIN));
        assertEquals("", activity.getAppKey());
        assertEquals("", activity.getChannelId());
    }
}
