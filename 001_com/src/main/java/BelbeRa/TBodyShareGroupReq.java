/*
 * Carries a group id and an optional description as a JCE struct, with the id at tag 0 and the
 * description at tag 1. writeTo leaves out tag 1 when desc is null, and readFrom reads that tag as
 * not required. A null description is therefore sent as a missing field that readFrom accepts.
 */
package BelbeRa;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TBodyShareGroupReq extends JceStruct
    implements Cloneable
{

    public TBodyShareGroupReq()
    {
        groupId = 0L;
        desc = "";
    }

    /**
     * Defaults are set and then overwritten by the arguments; a null desc is accepted here and
     * handled later in writeTo.
     */
    public TBodyShareGroupReq(long groupId, String desc)
    {
        this.groupId = 0L;
        this.desc = "";
        this.groupId = groupId;
        this.desc = desc;
    }

    public String className()
    {
        return "BelbeRa.TBodyShareGroupReq";
    }

    public String fullClassName()
    {
        return "BelbeRa.TBodyShareGroupReq";
    }

    public long getGroupId()
    {
        return groupId;
    }

    public void setGroupId(long groupId)
    {
        this.groupId = groupId;
    }

    public String getDesc()
    {
        return desc;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        // Compares the id and the description; a non-null argument of another class throws
        // ClassCastException at the cast.
        TBodyShareGroupReq req = (TBodyShareGroupReq)obj;
        return JceUtil.equals(groupId, req.groupId) && JceUtil.equals(desc, req.desc);
    }

    public int hashCode()
    {
        // Only prints a stack trace and returns 0 for every instance.
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream stream)
    {
        stream.write(groupId, 0);
        // The null check lets the optional field be skipped instead of passing null to the stream.
        if(desc != null)
            stream.write(desc, 1);
    }

    public void readFrom(JceInputStream stream)
    {
        groupId = stream.read(groupId, 0, true);
        desc = stream.readString(1, false);
    }

    public void display(StringBuilder builder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.display(groupId, "groupId");
        displayer.display(desc, "desc");
    }

    public void displaySimple(StringBuilder builder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.displaySimple(groupId, true);
        displayer.displaySimple(desc, false);
    }

    public long groupId;
    public String desc;
}
