/*
 * Wraps a ChannelBean with an int tag; toString prints both, delegating to the bean's own
 * toString.
 */
package com.tencent.wegame.bean;

import com.tencent.wegame.common.miscellaneous.NonProguard;

import java.io.Serializable;

public class ChannelItem implements NonProguard, Serializable {
    public ChannelBean base_info;
    public int tag;


    @Override
    public String toString() {
        return "ChannelItem{" +
                "base_info=" + base_info +
                ", tag=" + tag +
                '}';
    }
}
