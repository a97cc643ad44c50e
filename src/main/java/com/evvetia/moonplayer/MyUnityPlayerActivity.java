/*
 * Extends the Unity player activity so its lifecycle also reports to the analytics wrapper.
 * onCreate turns on duration tracking, runs the Unity setup, then starts the wrapper with an app
 * key and a channel read from manifest meta-data, and passes the activity to
 * IntentParseUtils.generatorJsonMsg. onResume, onPause and back presses each forward to the
 * wrapper's matching call.
 */
package com.evvetia.moonplayer;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.evvetia.moonplayer.utils.IntentParseUtils;
import com.evvetia.moonplayer.utils.analysis.UmengAnalysisWrapper;
import com.unity3d.player.UnityPlayerActivity;

public class MyUnityPlayerActivity extends UnityPlayerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, and so before the wrapper is started below.
        UmengAnalysisWrapper.openActivityDurationTrack(true);
        super.onCreate(savedInstanceState);
        UmengAnalysisWrapper.startWithAppKeyAndChannelId(this, getAppKey(), getChannelId());
        IntentParseUtils.generatorJsonMsg(this);
    }


    public void onBackPressed() {
        super.onBackPressed();
        // Reports a pause to the wrapper after the default back handling has run.
        UmengAnalysisWrapper.onPause(this);
    }


    /**
     * Reads UMENG_CHANNEL from the application meta-data. A missing key becomes the text "null"
     * through String.valueOf, while any exception, such as a null metaData bundle, returns "".
     */
    String getChannelId() {
        try {
            ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            return String.valueOf(appInfo.metaData.getString("UMENG_CHANNEL"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reads UMENG_APPKEY from the application meta-data, with the same fallbacks as getChannelId.
     */
    String getAppKey() {
        try {
            ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            return String.valueOf(appInfo.metaData.getString("UMENG_APPKEY"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public void onResume() {
        super.onResume();
        UmengAnalysisWrapper.onResume(this);
    }

    public void onPause() {
        super.onPause();
        UmengAnalysisWrapper.onPause(this);
    }

}
