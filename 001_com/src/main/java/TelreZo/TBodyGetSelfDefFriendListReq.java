/*
 * Wraps one short range value as JCE tag 0, which is read back as optional.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetSelfDefFriendListReq extends JceStruct
{

    public short getFriendListRange = 0;

    public TBodyGetSelfDefFriendListReq()
    {
    }

    public TBodyGetSelfDefFriendListReq(short getFriendListRange)
    {
        this.getFriendListRange = getFriendListRange;
    }

    public void writeTo(JceOutputStream os)
    {
        os.write(this.getFriendListRange, 0);
    }

    public void readFrom(JceInputStream is)
    {
        // When tag 0 is absent the field keeps its current value, so a fresh instance ends up with
        // range 0 and no error.
        this.getFriendListRange = is.read(this.getFriendListRange, 0, false);
    }
}
