/*
 * A plain holder for a named, typed group of SimpleGameInfo entries.
 */
package com.tencent.gamejoy.model.channel;

import java.util.ArrayList;

public class ChannelGameSection {
    public int sectionType;
    public String sectionName;
    public ArrayList<SimpleGameInfo> games;
}
