// Stand-in for the video download component's API (com.tencent.httpproxy.api): one item of user data
// the player hands the component, its type (0 text, 1 number), key and value.
package com.tencent.httpproxy.api;

public class UserDataClass {
    public final int type;
    public final String key;
    public final String value;

    public UserDataClass(int type, String key, String value) {
        this.type = type;
        this.key = key;
        this.value = value;
    }
}
