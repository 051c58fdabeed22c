/*
 * Wraps one nested UserInfo, with ID, icon, gender and name, as a DataExt payload.
 */
package com.tencent.wegame.gamevoice.chat.entity.extra;

import com.tencent.wegame.greendao.model.DataExt;

import java.io.Serializable;

public class ReqMicExt extends DataExt {
    private static final long serialVersionUID = 1775110303887767517L;
    public UserInfo user_info;

    /**
     * Implements Serializable because Java serialization of the outer object needs every
     * non-transient field to be serializable too.
     */
    public static class UserInfo implements Serializable {
        private static final long serialVersionUID = -7313517945446034080L;
        public String user_id;
        public String user_icon;
        public int gender;
        public String user_name;
    }
}
