package TelreZo;

import java.io.Serializable;

/**
 * 游戏支持的平台
 */
public final class EPLAYPLATFORM implements Serializable {
    /**
     * 安卓电话 APK游戏
     */
    static public final int _EPLAYPLATFORM_ANDROID_PHONE_APP = 0x03;

    /**
     * 安卓电话 HTML5游戏
     */
    static public final int _EPLAYPLATFORM_ANDROID_HTML5 = 0x04;

    /**
     * 安卓平板 APK游戏
     */
    static public final int _EPLAYPLATFORM_ANDROID_PAD_APP = 0x09;

    /**
     * 安卓电视
     */
    static public final int _EPLAYPLATFORM_ANDROID_TV = 0x0A;
}
