/*
 * Carries a group id and a list of ids as a JCE struct at tags 0 and 1. readFrom decodes both as
 * required fields and passes the stream a static one-element prototype list, which tells it that
 * the list elements are Long values. writeTo and readFrom must keep the same tags and order for
 * the data to decode.
 */
package BelbeRa;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TBodyDelGroupMemberReq extends JceStruct
    implements Cloneable
{

    public TBodyDelGroupMemberReq()
    {
        groupId = 0L;
        idList = null;
    }

    /**
     * The first two assignments set the defaults, and the arguments then replace them; the list is
     * stored by reference, not copied.
     */
    public TBodyDelGroupMemberReq(long groupId, ArrayList idList)
    {
        this.groupId = 0L;
        this.idList = null;
        this.groupId = groupId;
        this.idList = idList;
    }

    public String className()
    {
        return "BelbeRa.TBodyDelGroupMemberReq";
    }

    public String fullClassName()
    {
        return "BelbeRa.TBodyDelGroupMemberReq";
    }

    public long getGroupId()
    {
        return groupId;
    }

    public void setGroupId(long groupId)
    {
        this.groupId = groupId;
    }

    public ArrayList getIdList()
    {
        return idList;
    }

    public void setIdList(ArrayList idList)
    {
        this.idList = idList;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        TBodyDelGroupMemberReq req = (TBodyDelGroupMemberReq)obj;
        // groupId is compared by value and idList through JceUtil.equals; a non-null argument of
        // another class makes the cast throw ClassCastException.
        return JceUtil.equals(groupId, req.groupId) && JceUtil.equals(idList, req.idList);
    }

    public int hashCode()
    {
        // Prints a stack trace on every call and returns 0 for every instance.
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
        stream.write(idList, 1);
    }

    public void readFrom(JceInputStream stream)
    {
        groupId = stream.read(groupId, 0, true);
        // Builds the prototype only on the first decode and keeps it in a static field shared by
        // all instances; its single Long 0 only marks the element type.
        if(cache_idList == null)
        {
            cache_idList = new ArrayList();
            Long sampleId = Long.valueOf(0L);
            cache_idList.add(sampleId);
        }
        idList = (ArrayList)stream.read(cache_idList, 1, true);
    }

    public void display(StringBuilder builder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.display(groupId, "groupId");
        displayer.display(idList, "idList");
    }

    public void displaySimple(StringBuilder builder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.displaySimple(groupId, true);
        displayer.displaySimple(idList, false);
    }

    static ArrayList cache_idList;
    public long groupId;
    public ArrayList idList;
}
