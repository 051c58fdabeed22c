/*
 * Records a channel membership change: the acting user, the affected member's ID and name, and
 * add_or_not.
 */
package com.tencent.wegame.gamevoice.chat.entity.extra;

import com.tencent.wegame.greendao.model.DataExt;

public class MemberChangeExt extends DataExt {
    private static final long serialVersionUID = -6904949143603097673L;
    public long channel_id;
    public String user_id;
    public int add_or_not;
    public String member_user_id;
    public String member_user_name;
}
