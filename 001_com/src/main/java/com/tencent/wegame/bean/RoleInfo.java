/*
 * Serializable record tying a user to a role in a zone, with the role name, info and online flag.
 */
package com.tencent.wegame.bean;

import com.tencent.wegame.common.miscellaneous.NonProguard;

import java.io.Serializable;

public class RoleInfo implements NonProguard, Serializable {
    public String user_id;
    public long zone_id;
    public String role_name;
    public String role_info;
    public int is_online;
}
