/*
 * Encodes and decodes a game search request: a keyword at tag 0, plus a page number and a page
 * size at tags 1 and 2. writeTo emits all three, but readFrom requires only the keyword. A stream
 * holding just tag 0 therefore leaves pageNumber and pageSize at their current values, 0 on a
 * fresh instance.
 */
package IxneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TBodySearchGameReq extends JceStruct implements Cloneable {
    /**
     * Defaults to the empty string; readFrom always overwrites it because tag 0 is required.
     */
    public String keyWord = "";

    public int pageNumber = 0;

    public int pageSize = 0;

    /**
     * Constructor
     */
    public TBodySearchGameReq() {
    }

    public String className() {
        return "TelreZo.TBodySearchGameReq";
    }

    public String fullClassName() {
        return "TelreZo.TBodySearchGameReq";
    }

    /**
     * Stores the three values as given; nothing checks that pageNumber or pageSize is positive.
     */
    public TBodySearchGameReq(String keyWord, int pageNumber, int pageSize) {
        this.keyWord = keyWord;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    public String getKeyWord() {
        return this.keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public int getPageNumber() {
        return this.pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TBodySearchGameReq t = (TBodySearchGameReq) o;
        return (JceUtil.equals(this.keyWord, t.keyWord))
                && (JceUtil.equals(this.pageNumber, t.pageNumber))
                && (JceUtil.equals(this.pageSize, t.pageSize));
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    /**
     * Order and tag numbers match readFrom; changing a tag here without changing it there would
     * mix up the fields on decode.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.keyWord, 0);
        _os.write(this.pageNumber, 1);
        _os.write(this.pageSize, 2);
    }

    public void readFrom(JceInputStream _is) {
        // readString with required set to true makes the keyword the one field a stream must
        // contain.
        this.keyWord = _is.readString(0, true);
        // Passing the current field as the default means an absent tag leaves the value unchanged.
        // For example, a request set to page 3 keeps 3 if tag 1 is missing.
        this.pageNumber = _is.read(this.pageNumber, 1, false);
        this.pageSize = _is.read(this.pageSize, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.keyWord, "keyWord");
        _ds.display(this.pageNumber, "pageNumber");
        _ds.display(this.pageSize, "pageSize");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.keyWord, true);
        _ds.displaySimple(this.pageNumber, true);
        _ds.displaySimple(this.pageSize, false);
    }

}
