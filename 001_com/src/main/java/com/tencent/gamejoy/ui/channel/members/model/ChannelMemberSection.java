/*
 * Groups channel members under a display title and a section type, which matchesType tests by
 * plain equality.
 */
package com.tencent.gamejoy.ui.channel.members.model;

import java.util.List;

public class ChannelMemberSection {
    public String title = "";
    public int sectionType;
    public List<ChannelMemberInfo> members;
    
    public boolean matchesType(int type) {
        return sectionType == type;
    }
}
