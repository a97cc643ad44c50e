package io.fabric.sdk.android.unity;

public final class R {
    public static final class attr {}
    public static final class drawable {
        public static final int app_banner=0x7f020000;
        public static final int app_icon=0x7f020001;
        public static final int moonplayer_normal=0x7f020002;
        public static final int moonplayer_pro=0x7f020003;
        public static final int moonplayer_pro_dy=0x7f020004;
        public static final int small_landscape_360x120=0x7f020005;
        public static final int unity_static_splash=0x7f020006;
        public static final int vr_icon_back=0x7f020007;
        public static final int vr_icon_front=0x7f020008;
    }
    public static final class string {
        public static final int app_name=0x7f030003;
        public static final int com_crashlytics_android_build_id=0x7f030001;
        public static final int lib_name=0x7f030002;
        public static final int my_app_name=0x7f030000;
    }
    public static final class style {
        public static final int UnityThemeSelector=0x7f040000;
    }
}
