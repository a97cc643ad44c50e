package com.evvetia.moonplayer.utils.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.evvetia.moonplayer.MyUnityPlayerActivity;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The SDK keeps the first context that it is started with, so the one launch that it sees is this
 * test's own: surefire runs each test class in a JVM of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class UmengAnalysisWrapperTest {
    /** Waits a bounded time for the SDK's worker thread to store the SDK's clock under {@code key}. */
    private static void awaitTimeRecorded(SharedPreferences prefs, String key) throws InterruptedException {
        // The shadow clock stands still while the loop sleeps, so the stored time must equal this
        // value exactly.
        long now = SystemClock.uptimeMillis();
        // The default -1 never matches a clock reading. The wait is bounded at 100 × 50 ms = 5 s.
        for (int i = 0; i < 100 && prefs.getLong(key, -1) != now; i++) {
            Thread.sleep(50);
        }
        // On timeout this fails and names the key that was never recorded.
        assertEquals(key, now, prefs.getLong(key, -1));
    }

    @Test
    public void launchStartsSessionThatPauseResumeAndBackRecord() throws Exception {
        ActivityController<MyUnityPlayerActivity> controller =
                Robolectric.buildActivity(MyUnityPlayerActivity.class, new Intent(Intent.ACTION_MAIN)).create().start().resume();
        MyUnityPlayerActivity activity = controller.get();
        assertTrue(UMConfigure.getInitStatus());
        assertEquals("YOUR_UMENG_APPKEY", AnalyticsConfig.getAppkey(activity));
        assertEquals("official", AnalyticsConfig.getChannel(activity));
        assertTrue(AnalyticsConfig.ACTIVITY_DURATION_OPEN);

        SharedPreferences prefs = activity.getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE);
        controller.pause();
        // Wait for the pause to be stored before moving the clock, so the 40 s gap counts from it.
        awaitTimeRecorded(prefs, "a_end_time");
        String firstSession = prefs.getString("session_id", "");

        // Longer than the SDK's 30 s session break: the resume starts a new session.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(40));
        controller.resume();
        awaitTimeRecorded(prefs, "session_start_time");
        assertNotEquals(firstSession, prefs.getString("session_id", ""));

        // This is shorter than the session break, and it makes back's end time differ from the
        // pause's.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        activity.onBackPressed();
        awaitTimeRecorded(prefs, "a_end_time");
    }
}
