/*
 * Static pass-throughs to the Umeng SDK that keep no state of their own: initialisation registers
 * the given app key and channel as a phone device, and resume and pause reach MobclickAgent
 * unchanged.
 */
package com.evvetia.moonplayer.utils.analysis;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * Hands the activity's analytics calls on to the Umeng SDK.
 */
public class UmengAnalysisWrapper {
    public static void openActivityDurationTrack(boolean open) {
        MobclickAgent.openActivityDurationTrack(open);
    }

    public static void startWithAppKeyAndChannelId(Context context, String appKey, String channelId) {
        UMConfigure.init(context, appKey, channelId, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }
}
