/*
 * Holds a response with two lists of TConfirmInfo entries, confirmInfos at tag 0 and
 * haveProcessInfos at tag 1, and moves them to and from a JCE stream. To know the element type of
 * each list, readFrom needs a sample list for each tag. It builds that list lazily in a static
 * field shared by every instance and reuses it on later calls. Both list fields start null and are
 * set only by the constructor, the setters or readFrom.
 */
package IxneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TBodyGetFriendConfirmResp
        extends JceStruct implements Cloneable {

    public String className() {
        return "TBodyGetFriendConfirmResp";
    }

    public String fullClassName() {
        return "TBodyGetFriendConfirmResp";
    }

    public TBodyGetFriendConfirmResp() {
        this.confirmInfos = null;
        this.haveProcessInfos = null;
    }

    public TBodyGetFriendConfirmResp(ArrayList<TConfirmInfo> confirmInfos, ArrayList<TConfirmInfo> haveProcessInfos) {
        this.confirmInfos = confirmInfos;
        this.haveProcessInfos = haveProcessInfos;
    }

    public ArrayList<TConfirmInfo> getConfirmInfos() {
        return this.confirmInfos;
    }

    public void setConfirmInfos(ArrayList<TConfirmInfo> confirmInfos) {
        this.confirmInfos = confirmInfos;
    }

    public ArrayList<TConfirmInfo> getHaveProcessInfos() {
        return this.haveProcessInfos;
    }

    public void setHaveProcessInfos(ArrayList<TConfirmInfo> haveProcessInfos) {
        this.haveProcessInfos = haveProcessInfos;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TBodyGetFriendConfirmResp t = (TBodyGetFriendConfirmResp) o;
        return (JceUtil.equals(this.confirmInfos, t.confirmInfos))
                && (JceUtil.equals(this.haveProcessInfos, t.haveProcessInfos));
    }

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

    public void writeTo(JceOutputStream _os) {
        // The lists are written in tag order, 0 then 1, matching the tags that readFrom expects.
        _os.write(this.confirmInfos, 0);
        _os.write(this.haveProcessInfos, 1);
    }

    /**
     * This template list holds one empty TConfirmInfo, and the reader uses that element as a type
     * sample for each decoded entry; the field is assigned whatever list the reader returns.
     */
    static ArrayList<TConfirmInfo> cache_confirmInfos;

    /**
     * This is the matching template for tag 1, built the same way as cache_confirmInfos.
     */
    static ArrayList<TConfirmInfo> cache_haveProcessInfos;

    public void readFrom(JceInputStream _is) {
        // The template is built only on the first read, and later calls reuse the same static
        // list.
        if (cache_confirmInfos == null) {
            cache_confirmInfos = new ArrayList();
            TConfirmInfo v0 = new TConfirmInfo();
            cache_confirmInfos.add(v0);
        }
        // Tag 0 is required, so a response without it fails to decode. The raw ArrayList cast is
        // unchecked, and the element type comes only from the sample entry.
        this.confirmInfos = ((ArrayList) _is.read(cache_confirmInfos, 0, true));

        if (cache_haveProcessInfos == null) {
            cache_haveProcessInfos = new ArrayList();
            TConfirmInfo v1 = new TConfirmInfo();
            cache_haveProcessInfos.add(v1);
        }
        // Tag 1 is required too, so a sender must include the haveProcessInfos list even when it
        // is empty.
        this.haveProcessInfos = ((ArrayList) _is.read(cache_haveProcessInfos, 1, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.confirmInfos, "confirmInfos");
        _ds.display(this.haveProcessInfos, "haveProcessInfos");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // true puts a separator after the first list; false leaves none after the last.
        _ds.displaySimple(this.confirmInfos, true);
        _ds.displaySimple(this.haveProcessInfos, false);
    }

    public ArrayList<TConfirmInfo> confirmInfos = null;

    public ArrayList<TConfirmInfo> haveProcessInfos = null;
}
