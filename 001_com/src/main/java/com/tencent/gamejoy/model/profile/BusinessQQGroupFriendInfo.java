/*
 * Pairs a group id, which is the primary key, with one member's TSimpleUserInfo so the pair can be
 * stored as a database row.
 */
package com.tencent.gamejoy.model.profile;

import TelreZo.TSimpleUserInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Encrypt;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

/**
 * QQ群里的好友信息
 *
 */
@Table(version = 1)
public class BusinessQQGroupFriendInfo
{
    /**
     * 群ID，主键
     */
    @Id(strategy = 1)
    @Encrypt
    public int groupID;
    
    @Column
    @Encrypt
    public TSimpleUserInfo info = new TSimpleUserInfo();
    
    public BusinessQQGroupFriendInfo()
    {
    }
    
    public BusinessQQGroupFriendInfo(TSimpleUserInfo info, int groupID)
    {
        this.groupID = groupID;
        // A null info keeps the empty TSimpleUserInfo created at declaration, so info is never
        // null after this constructor.
        if (null != info)
        {
            this.info = info;
        }
        
    }
}
