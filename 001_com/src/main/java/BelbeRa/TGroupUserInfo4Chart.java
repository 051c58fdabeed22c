/*
 * Wraps a group member's profile with an int position, an int score type and a score string for
 * JCE serialization, using tags 0 to 3 in both directions; every tag is required on read.
 */
package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGroupUserInfo4Chart extends JceStruct
{
    /**
     * Shared by all instances and created on the first readFrom; it is handed to the stream as the
     * type of the nested struct at tag 0.
     */
    static TGroupUserInfo cache_groupUserInfo;
    public TGroupUserInfo groupUserInfo = null;

    public int order = 0;

    public int scoreType = 0;

    public String score = "";

    public TGroupUserInfo4Chart()
    {
    }

    public TGroupUserInfo4Chart(TGroupUserInfo groupUserInfo, int order, int scoreType, String score)
    {
        this.groupUserInfo = groupUserInfo;
        this.order = order;
        this.scoreType = scoreType;
        this.score = score;
    }

    public void writeTo(JceOutputStream stream)
    {
        // groupUserInfo is null until it is set or read, and all four fields are written
        // unconditionally.
        stream.write(this.groupUserInfo, 0);
        stream.write(this.order, 1);
        stream.write(this.scoreType, 2);
        stream.write(this.score, 3);
    }

    public void readFrom(JceInputStream stream)
    {
        if (cache_groupUserInfo == null)
            cache_groupUserInfo = new TGroupUserInfo();
        this.groupUserInfo = ((TGroupUserInfo)stream.read(cache_groupUserInfo, 0, true));
        this.order = stream.read(this.order, 1, true);
        this.scoreType = stream.read(this.scoreType, 2, true);
        this.score = stream.readString(3, true);
    }
}
