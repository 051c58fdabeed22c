/*
 * Request body answering a friend request: the friend's uin (long, tag 0) and the operate code
 * (int, tag 1), both written in order and required on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyConfirmFriendReq extends JceStruct {

    /**
    好友qq号
     */
    public long friendUin = 0L;
    /**
    0接受，1拒绝
     */
    public int operate = 0;

    public TBodyConfirmFriendReq() {
    }

    public TBodyConfirmFriendReq(long friendUin, int operate) {
        this.friendUin = friendUin;
        this.operate = operate;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(friendUin, 0);
        _os.write(operate, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        friendUin = (long)_is.read(friendUin, 0, true);
        // The code is stored as sent, with no check against the two listed values.
        operate = (int)_is.read(operate, 1, true);
    }
}
