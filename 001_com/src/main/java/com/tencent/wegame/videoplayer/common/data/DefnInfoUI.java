/*
 * Describes one selectable definition of a video by a display name, a code and a numeric level;
 * VideoInfoUI holds a current one and a list of them.
 */
package com.tencent.wegame.videoplayer.common.data;

/**
 * 清晰度信息对象.
 */
public class DefnInfoUI {
    private String defnName;
    private String defnCode;
    private int defnLevel;

    public String getDefnName() {
        return this.defnName;
    }

    public void setDefnName(String name) {
        this.defnName = name;
    }

    public String getDefnCode() {
        return this.defnCode;
    }

    public void setDefnCode(String code) {
        this.defnCode = code;
    }


    public void setDefnLevel(int defnLevel) {
        this.defnLevel = defnLevel;
    }
}
