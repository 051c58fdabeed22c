package IxneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyQmiGetChatterInfoReq extends JceStruct implements Cloneable {

    static ArrayList<Long> cache_uidList;

    public ArrayList<Long> uidList = null;

    public TBodyQmiGetChatterInfoReq() {
    }

    public TBodyQmiGetChatterInfoReq(ArrayList<Long> uidList) {
        this.uidList = uidList;
    }

    public void writeTo(JceOutputStream _os) {
        if (uidList != null) {
            _os.write(uidList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_uidList == null) {
            cache_uidList = new ArrayList<Long>();
            cache_uidList.add(0L);
        }
        uidList = (ArrayList<Long>) _is.read(cache_uidList, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uidList, "uidList");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(uidList, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TBodyQmiGetChatterInfoReq t = (TBodyQmiGetChatterInfoReq) o;
        return JceUtil.equals(this.uidList, t.uidList);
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
            assert false;
        }
        return o;
    }

    public String className() {
        return "IxneTia.TBodyQmiGetChatterInfoReq";
    }

    public String fullClassName() {
        return "IxneTia.TBodyQmiGetChatterInfoReq";
    }
}
