/*
 * Plain mutable holder with no logic that bundles a message's text, integer type, user and
 * extension data.
 */
package com.tencent.wegame.gamevoice.chat.props;

import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.greendao.model.DataExt;

public class MsgModel {

    public String content;

    public int type;

    public UserServiceProtocol.User user;

    public DataExt dataExt;
}
