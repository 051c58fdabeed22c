/*
 * Stores a member uid and two further long values, written and read under tags 0 to 2 of a JCE
 * stream.
 */
package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TRoleMember extends JceStruct
{
    public long memberUid = 0L;
    public long appointTime = 0L;
    public long appointerUid = 0L;

    public TRoleMember()
    {
    }

    public TRoleMember(long memberUid, long appointTime, long appointerUid)
    {
        this.memberUid = memberUid;
        this.appointTime = appointTime;
        this.appointerUid = appointerUid;
    }

    public void writeTo(JceOutputStream stream)
    {
        stream.write(this.memberUid, 0);
        stream.write(this.appointTime, 1);
        stream.write(this.appointerUid, 2);
    }

    public void readFrom(JceInputStream stream)
    {
        // Only tag 0 is required; when tag 1 or 2 is absent, the current value is kept, which is 0
        // on a fresh instance.
        this.memberUid = stream.read(this.memberUid, 0, true);
        this.appointTime = stream.read(this.appointTime, 1, false);
        this.appointerUid = stream.read(this.appointerUid, 2, false);
    }
}
