// Stand-in for the Tencent Video (TVK) player SDK: what the server tells about a video (title,
// duration, the current definition and the ones offered, the recommendation to play next).
package com.tencent.qqlive.mediaplayer.api;

import java.util.List;

public class TVK_NetVideoInfo {
    private String mTitle;
    private String mExem;
    private int duration;
    private DefnInfo curDefinition;
    private List<DefnInfo> definitionList;

    public String getmTitle() {
        return mTitle;
    }

    public String getmExem() {
        return mExem;
    }

    public int getDuration() {
        return duration;
    }

    public DefnInfo getCurDefinition() {
        return curDefinition;
    }

    public List<DefnInfo> getDefinitionList() {
        return definitionList;
    }

    /** One definition (quality): its code (e.g. "shd"), its shown name and whether it needs VIP (1). */
    public static class DefnInfo {
        private String mDefn;
        private String mDefnName;
        private int vip;

        public String getmDefn() {
            return mDefn;
        }

        public String getmDefnName() {
            return mDefnName;
        }

        public void setmDefnName(String defnName) {
            this.mDefnName = defnName;
        }

        public int isVip() {
            return vip;
        }
    }

    /** The video recommended after this one. */
    public static class RecommadInfo {
    }
}
