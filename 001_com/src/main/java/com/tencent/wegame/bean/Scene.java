/*
 * Lists chat scenes with numeric codes, and get finds a scene from its code by linear search.
 */
package com.tencent.wegame.bean;

public enum  Scene {

    EMPTY(-1),
    CHAT_PRIVATE(0),
    CHAT_VOICE_ROOM(1);

    public int value;

    Scene(int value) {
        this.value = value;
    }

    /**
     * Unknown codes such as 7 return EMPTY, as does -1.
     */
    public static Scene get(int type) {
        for(Scene scene : Scene.values()) {
            if(scene.value == type) {
                return scene;
            }
        }
        return EMPTY;
    }
}
