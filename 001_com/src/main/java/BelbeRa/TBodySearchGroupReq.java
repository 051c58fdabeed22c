/*
 * Carries a search keyword with a page number and a page size as a JCE struct at tags 0, 1 and 2.
 * writeTo always writes all three fields. readFrom requires only the keyword and reads both page
 * fields as optional, so a message without them still decodes. display and displaySimple print the
 * same three fields as text.
 */
package BelbeRa;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TBodySearchGroupReq extends JceStruct
    implements Cloneable
{

    public TBodySearchGroupReq()
    {
        keyWord = "";
        pageNumber = 0;
        pageSize = 0;
    }

    /**
     * The fields are set to defaults and then overwritten by the arguments; no range check is
     * made, so zero or negative page values pass through unchanged.
     */
    public TBodySearchGroupReq(String keyWord, int pageNumber, int pageSize)
    {
        this.keyWord = "";
        this.pageNumber = 0;
        this.pageSize = 0;
        this.keyWord = keyWord;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    public String className()
    {
        return "BelbeRa.TBodySearchGroupReq";
    }

    public String fullClassName()
    {
        return "BelbeRa.TBodySearchGroupReq";
    }

    public String getKeyWord()
    {
        return keyWord;
    }

    public void setKeyWord(String keyWord)
    {
        this.keyWord = keyWord;
    }

    public int getPageNumber()
    {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber)
    {
        this.pageNumber = pageNumber;
    }

    public int getPageSize()
    {
        return pageSize;
    }

    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        // Compares all three fields; a non-null argument of another class throws
        // ClassCastException at the cast.
        TBodySearchGroupReq req = (TBodySearchGroupReq)obj;
        return JceUtil.equals(keyWord, req.keyWord) && JceUtil.equals(pageNumber, req.pageNumber) && JceUtil.equals(pageSize, req.pageSize);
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
        stream.write(keyWord, 0);
        stream.write(pageNumber, 1);
        stream.write(pageSize, 2);
    }

    public void readFrom(JceInputStream stream)
    {
        keyWord = stream.readString(0, true);
        // The current field value is passed as the default, so a field keeps what it held when tag
        // 1 or 2 is absent; on a fresh instance, for example, pageNumber stays 0.
        pageNumber = stream.read(pageNumber, 1, false);
        pageSize = stream.read(pageSize, 2, false);
    }

    public void display(StringBuilder builder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.display(keyWord, "keyWord");
        displayer.display(pageNumber, "pageNumber");
        displayer.display(pageSize, "pageSize");
    }

    public void displaySimple(StringBuilder builder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(builder, i);
        // Every field except pageSize passes true for the separator flag; the last field passes
        // false.
        displayer.displaySimple(keyWord, true);
        displayer.displaySimple(pageNumber, true);
        displayer.displaySimple(pageSize, false);
    }

    public String keyWord;
    public int pageNumber;
    public int pageSize;
}
