/*
 * Carries one page of group search results as a JCE struct: a list of group entries at tag 0, the
 * total record count at tag 1 and the total page count at tag 2. readFrom decodes all three as
 * required. It passes the stream a static prototype list holding one TGroupBriefInfo, which gives
 * the list's element type. writeTo emits the same tags in the same order.
 */
package BelbeRa;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TBodySearchGroupRsp extends JceStruct
    implements Cloneable
{

    public TBodySearchGroupRsp()
    {
        groupList = null;
        totalRecords = 0;
        totalPageSize = 0;
    }

    /**
     * The list is stored by reference; totalRecords and totalPageSize are taken as given, with no
     * check that they match the list size.
     */
    public TBodySearchGroupRsp(ArrayList groupList, int totalRecords, int totalPageSize)
    {
        this.groupList = null;
        this.totalRecords = 0;
        this.totalPageSize = 0;
        this.groupList = groupList;
        this.totalRecords = totalRecords;
        this.totalPageSize = totalPageSize;
    }

    public String className()
    {
        return "BelbeRa.TBodySearchGroupRsp";
    }

    public String fullClassName()
    {
        return "BelbeRa.TBodySearchGroupRsp";
    }

    public ArrayList getGroupList()
    {
        return groupList;
    }

    public void setGroupList(ArrayList groupList)
    {
        this.groupList = groupList;
    }

    public int getTotalRecords()
    {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords)
    {
        this.totalRecords = totalRecords;
    }

    public int getTotalPageSize()
    {
        return totalPageSize;
    }

    public void setTotalPageSize(int totalPageSize)
    {
        this.totalPageSize = totalPageSize;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        // Compares the lists through JceUtil.equals and the two counts by value; a non-null
        // argument of another class makes the cast throw ClassCastException.
        TBodySearchGroupRsp rsp = (TBodySearchGroupRsp)obj;
        return JceUtil.equals(groupList, rsp.groupList) && JceUtil.equals(totalRecords, rsp.totalRecords) && JceUtil.equals(totalPageSize, rsp.totalPageSize);
    }

    public int hashCode()
    {
        // Only prints a stack trace and returns 0, so every instance has the same hash code.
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
            // The copy is shallow, so the clone shares the same groupList object and a change to
            // that list shows in both.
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
        stream.write(groupList, 0);
        stream.write(totalRecords, 1);
        stream.write(totalPageSize, 2);
    }

    public void readFrom(JceInputStream stream)
    {
        // Creates the prototype only on the first decode and keeps it in a static field for all
        // later reads; its single default TGroupBriefInfo is the element template passed to the
        // stream.
        if(cache_groupList == null)
        {
            cache_groupList = new ArrayList();
            TGroupBriefInfo info = new TGroupBriefInfo();
            cache_groupList.add(info);
        }
        groupList = (ArrayList)stream.read(cache_groupList, 0, true);
        // The counts are read after the list, in the tag order writeTo uses, and their current
        // values are passed as the read defaults.
        totalRecords = stream.read(totalRecords, 1, true);
        totalPageSize = stream.read(totalPageSize, 2, true);
    }

    public void display(StringBuilder builder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.display(groupList, "groupList");
        displayer.display(totalRecords, "totalRecords");
        displayer.display(totalPageSize, "totalPageSize");
    }

    public void displaySimple(StringBuilder builder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.displaySimple(groupList, true);
        displayer.displaySimple(totalRecords, true);
        displayer.displaySimple(totalPageSize, false);
    }

    static ArrayList cache_groupList;
    public ArrayList groupList;
    public int totalRecords;
    public int totalPageSize;
}
