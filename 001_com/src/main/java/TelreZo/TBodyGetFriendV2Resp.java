/*
 * Carries a friend count under tag 0 and a list of TFriendInfoV2 entries under tag 1 for JCE
 * transfer, and readFrom requires both. The static cache_friendList is built once with a single
 * prototype element so the reader can decode the list's element type. It is shared by all
 * instances.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGetFriendV2Resp extends JceStruct
{

    public TBodyGetFriendV2Resp()
    {
        total = 0;
        friendList = null;
    }

    public TBodyGetFriendV2Resp(short total, ArrayList friendList)
    {
        this.total = 0;
        this.friendList = null;
        this.total = total;
        this.friendList = friendList;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(total, 0);
        _os.write(friendList, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        total = _is.read(total, 0, true);
        if(cache_friendList == null)
        {
            cache_friendList = new ArrayList();
            TFriendInfoV2 friendInfo = new TFriendInfoV2();
            cache_friendList.add(friendInfo);
        }
        friendList = (ArrayList)_is.read(cache_friendList, 1, true);
    }

    public short total;
    public ArrayList friendList;
    static ArrayList cache_friendList;
}
