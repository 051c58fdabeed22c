/*
 * Page-wide settings read once from a template's global object; instances come only from fromJSON.
 */
package com.tencent.gamemgc.generalgame.home.bean;

import org.json.JSONObject;

public class ZoneTemplateGlobal {

    private boolean showDlButton;

    private boolean hasUserinfo;

    private boolean hasSign;

    private String userinfoH5;

    private ZoneTemplateGlobal() {
    }

    public boolean isShowDlButton() {
        return showDlButton;
    }

    public boolean isHasUserinfo() {
        return hasUserinfo;
    }

    public boolean isHasSign() {
        return hasSign;
    }

    public String getUserinfoH5() {
        return userinfoH5;
    }

    /**
     * Defaults differ by case. With a null object, showDlButton is true, both has flags are false
     * and userinfoH5 is null. With an object that lacks the keys, the flags keep those values but
     * userinfoH5 becomes "" from getString. ZoneTemplate always passes an object, so userinfoH5 is
     * never null there.
     */
    public static ZoneTemplateGlobal fromJSON(JSONObject object) {

        boolean showDlButton = true;

        boolean hasUserInfo = false;

        boolean hasSign = false;

        String userinfoH5Url = null;

        if (object != null) {
            showDlButton = JSONUtil.getBoolean(object, "show_dlbutton", true);

            hasUserInfo = JSONUtil.getBoolean(object, "hasUserinfo");

            hasSign = JSONUtil.getBoolean(object, "hasSign");

            userinfoH5Url = JSONUtil.getString(object, "userinfo_h5");
        }

        ZoneTemplateGlobal global = new ZoneTemplateGlobal();
        global.showDlButton = showDlButton;
        global.hasUserinfo = hasUserInfo;
        global.hasSign = hasSign;
        global.userinfoH5 = userinfoH5Url;
        return global;
    }
}
