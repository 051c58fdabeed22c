/*
 * Mutable holder for one group-creation access setting: an enabled flag plus a level and a type,
 * printed as comma-separated values.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.bean;

public class CreateGroupAccessBean {
    public boolean enabled;
    public int accessLevel;
    public int accessType;

    public CreateGroupAccessBean(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        return enabled + "," + accessLevel + "," + accessType;
    }
}
