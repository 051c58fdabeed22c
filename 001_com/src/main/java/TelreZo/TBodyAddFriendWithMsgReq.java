/*
 * Request body for a friend request that also carries a verification message and a source label,
 * encoded as JCE tags 0 to 2 with the first two required on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 好友相关协议请求
 */
public final class TBodyAddFriendWithMsgReq extends JceStruct {

    /**
    好友qq号
     */
    public long friendUin = 0L;
    /**
    好友请求的验证消息
     */
    public java.lang.String confirmMsg = "";
    /**
    记录请求来源功能等信息
     */
    public java.lang.String addSource = "";

    public TBodyAddFriendWithMsgReq() {
    }

    public TBodyAddFriendWithMsgReq(long friendUin, java.lang.String confirmMsg, java.lang.String addSource) {
        this.friendUin = friendUin;
        this.confirmMsg = confirmMsg;
        this.addSource = addSource;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(friendUin, 0);
        _os.write(confirmMsg, 1);
        // addSource is skipped when null, so tag 2 is left out; readFrom reads it as optional,
        // matching this.
        if (null != addSource) {
            _os.write(addSource, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        friendUin = (long)_is.read(friendUin, 0, true);
        confirmMsg = _is.readString(1, true);
        addSource = _is.readString(2, false);
    }
}
