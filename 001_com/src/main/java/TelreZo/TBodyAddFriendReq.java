/*
 * Request body naming one friend to add: a single long uin written and read under JCE tag 0, which
 * readFrom marks as required.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 好友相关协议请求
 */
public final class TBodyAddFriendReq extends JceStruct {

    /**
    好友qq号
     */
    public long friendUin = 0L;

    public TBodyAddFriendReq() {
    }

    public TBodyAddFriendReq(long friendUin) {
        this.friendUin = friendUin;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(friendUin, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        friendUin = (long)_is.read(friendUin, 0, true);
    }
}
