/*
 * A named section of contacts together with its member list.
 */
package com.tencent.qqgame.chatgame.ui.friend.select;

import java.util.ArrayList;
import java.util.List;

public class ContactGroupInfo {
    private String name;
    private List members;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Creates the list on first use, so it never returns null and callers add members directly
     * into it.
     */
    public List getMembers() {
        if(members == null)
        {
            members = new ArrayList();
        }
        return members;
    }
}
