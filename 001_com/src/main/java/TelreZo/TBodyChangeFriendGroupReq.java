/*
 * Request body moving a friend into another group: the friend's uin (long, tag 0) and the target
 * group id (int, tag 1), both written in order and required when read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyChangeFriendGroupReq extends JceStruct {

    /**
    好友qq号
     */
    public long friendUin = 0L;
    /**
    所要移到的分组ID
     */
    public int friendGroup = 0;

    public TBodyChangeFriendGroupReq() {
    }

    public TBodyChangeFriendGroupReq(long friendUin, int friendGroup) {
        this.friendUin = friendUin;
        this.friendGroup = friendGroup;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(friendUin, 0);
        _os.write(friendGroup, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        friendUin = (long)_is.read(friendUin, 0, true);
        friendGroup = (int)_is.read(friendGroup, 1, true);
    }
}
