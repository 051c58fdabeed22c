/*
 * Encodes and decodes a user search request made of a single string, searchId, at JCE tag 0, which
 * readFrom requires.
 */
package IxneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TBodySearchUserInfoReq extends JceStruct implements Cloneable {
    /**
     * Defaults to the empty string; readFrom always replaces it, since tag 0 must be present.
     */
    public String searchId = "";

    public TBodySearchUserInfoReq() {
    }

    public String className() {
        return "TelreZo.TBodySearchUserInfoReq";
    }

    public String fullClassName() {
        return "TelreZo.TBodySearchUserInfoReq";
    }

    /**
     * Stores the id as given; nothing checks it for null or empty.
     */
    public TBodySearchUserInfoReq(String searchId) {
        this.searchId = searchId;
    }

    public String getSearchId() {
        return this.searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TBodySearchUserInfoReq t = (TBodySearchUserInfoReq) o;
        return (JceUtil.equals(this.searchId, t.searchId));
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

    /**
     * super.clone succeeds because the class implements Cloneable, and the copy shares the
     * immutable searchId String.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.searchId, 0);
    }

    /**
     * Reading tag 0 as required keeps decoding in step with writeTo, which always writes searchId
     * at tag 0.
     */
    public void readFrom(JceInputStream _is) {
        this.searchId = _is.readString(0, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.searchId, "searchId");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // There is only one field, so the separator flag is false.
        _ds.displaySimple(this.searchId, false);
    }

}
