/*
 * Carries a picture upload for a group as a JCE struct: the group id at tag 0, a picture type code
 * at tag 1 and the raw picture bytes at tag 2. readFrom decodes all three as required. It passes a
 * static one-byte prototype array, which makes the stream read tag 2 as a byte array. writeTo
 * writes the same tags in the same order.
 */
package BelbeRa;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TBodyUploadGroupPicReq extends JceStruct
    implements Cloneable
{

    public TBodyUploadGroupPicReq()
    {
        groupId = 0L;
        picType = 0;
        picData = null;
    }

    /**
     * The array is stored by reference, so later changes to the caller's array also change this
     * request's data.
     */
    public TBodyUploadGroupPicReq(long groupId, int picType, byte picData[])
    {
        this.groupId = 0L;
        this.picType = 0;
        this.picData = null;
        this.groupId = groupId;
        this.picType = picType;
        this.picData = picData;
    }

    public String className()
    {
        return "BelbeRa.TBodyUploadGroupPicReq";
    }

    public String fullClassName()
    {
        return "BelbeRa.TBodyUploadGroupPicReq";
    }

    public long getGroupId()
    {
        return groupId;
    }

    public void setGroupId(long groupId)
    {
        this.groupId = groupId;
    }

    public int getPicType()
    {
        return picType;
    }

    public void setPicType(int picType)
    {
        this.picType = picType;
    }

    public byte[] getPicData()
    {
        return picData;
    }

    public void setPicData(byte picData[])
    {
        this.picData = picData;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        TBodyUploadGroupPicReq req = (TBodyUploadGroupPicReq)obj;
        // Compares the id and type by value and picData through JceUtil.equals; a non-null
        // argument of another class throws ClassCastException.
        return JceUtil.equals(groupId, req.groupId) && JceUtil.equals(picType, req.picType) && JceUtil.equals(picData, req.picData);
    }

    public int hashCode()
    {
        try
        {
            // Only prints a stack trace and returns 0 for every instance.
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
            // The copy is shallow, so the clone and the original share one picData array.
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
        stream.write(picType, 1);
        stream.write(picData, 2);
    }

    public void readFrom(JceInputStream stream)
    {
        groupId = stream.read(groupId, 0, true);
        picType = stream.read(picType, 1, true);
        // The prototype is made only on the first decode and shared through a static field; its
        // single zero byte is only a type template, not the decoded value.
        if(cache_picData == null)
        {
            cache_picData = new byte[1];
            cache_picData[0] = 0;
        }
        picData = (byte[])stream.read(cache_picData, 2, true);
    }

    public void display(StringBuilder builder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.display(groupId, "groupId");
        displayer.display(picType, "picType");
        displayer.display(picData, "picData");
    }

    public void displaySimple(StringBuilder builder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.displaySimple(groupId, true);
        displayer.displaySimple(picType, true);
        displayer.displaySimple(picData, false);
    }

    static byte cache_picData[];
    public long groupId;
    public int picType;
    public byte picData[];
}
