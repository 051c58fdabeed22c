/*
 * Carries the parameters for opening a chat (user, friend, Scene, group and a payload) as one
 * Serializable object, and setExtraData caps the extra list it stores.
 */
package com.tencent.wegame.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ChatProps implements Serializable {

    public String userId;
    public String friendId;
    public Scene scene;
    public long groupId;
    public Serializable data;
    private Serializable extraData;
    public boolean onFistCreateEnter = false;

    /**
     * Keeps at most the last 700 elements. A 1000-element list gives startIndex 300 and copies
     * indices 300 to 999 into a new list, while null or shorter lists are stored as passed.
     */
    public void setExtraData(ArrayList extraData) {
        this.extraData = extraData;
        if (extraData != null && extraData.size() > 700) {
            int startIndex = extraData.size() - 700;
            ArrayList arrayList = new ArrayList();
            for (int i = startIndex; i < extraData.size(); i++) {
                arrayList.add(extraData.get(i));
            }

            this.extraData = arrayList;
        }
    }

    public Serializable getExtraData() {
        return extraData;
    }

    //是否重新进入房间
    public boolean reIn = false;

    @Override
    public String toString() {
        return "userId=" + userId +
                ";friendId=" + friendId +
                ";scene= " + scene;
    }
}
