/*
 * Holds a group name and its contact list, creating the list lazily so getContacts never returns
 * null.
 */
package com.tencent.gamejoy.model.profile;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人分组信息
 *
 */
public class ContactGroupInfo {

    private String groupName;

    private List contacts;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List getContacts() {
        if(contacts==null){
            contacts = new ArrayList();
        }
        return contacts;
    }
}
