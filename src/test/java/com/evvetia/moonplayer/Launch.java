package com.evvetia.moonplayer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;

import com.evvetia.moonplayer.utils.IntentParseUtils;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.TreeMap;

/**
 * Starts the app as Android does, with Robolectric as its host, and prints what it did:
 * mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false -Duri=file:///sdcard/Movies/a.mp4 -Dtype=video/mp4
 * Without -Duri it is a plain launch from the home screen. Its name keeps the test command from running it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        String uri = System.getProperty("uri");
        // Without -Dtype the type is null, so the intent carries only the data URI.
        Intent intent = uri == null
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(uri), System.getProperty("type"));
        ActivityController<MyUnityPlayerActivity> controller =
                Robolectric.buildActivity(MyUnityPlayerActivity.class, intent).create().start().resume();
        MyUnityPlayerActivity activity = controller.get();
        controller.pause();
        controller.resume();
        // Without this step, back would store the same end time as the pause, and the wait below
        // would stop at once.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.onBackPressed();

        // The SDK records on a worker thread of its own: wait for the end that back records.
        SharedPreferences prefs = activity.getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE);
        // Bounded at 100 × 50 ms = 5 s. On timeout nothing fails, and the output is printed
        // anyway.
        for (int i = 0; i < 100 && prefs.getLong("a_end_time", 0) != SystemClock.uptimeMillis(); i++) {
            Thread.sleep(50);
        }
        System.out.println("JSON message: " + IntentParseUtils.jsonMsg);
        System.out.println("analytics initialised: " + UMConfigure.getInitStatus()
                + ", app key " + AnalyticsConfig.getAppkey(activity) + ", channel " + AnalyticsConfig.getChannel(activity));
        // TreeMap sorts the keys so the printed output keeps one order between runs.
        System.out.println("session recorded: " + new TreeMap<>(prefs.getAll()));
    }
}
