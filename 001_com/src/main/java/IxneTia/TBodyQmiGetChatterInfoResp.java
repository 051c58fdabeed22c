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
public final class TBodyQmiGetChatterInfoResp extends JceStruct implements Cloneable {

    static ArrayList<TChatterInfo> cache_chatterInfos;

    public ArrayList<TChatterInfo> chatterInfos = null;

    public TBodyQmiGetChatterInfoResp() {
    }

    public void writeTo(JceOutputStream _os) {
        if (chatterInfos != null) {
            _os.write(chatterInfos, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_chatterInfos == null) {
            cache_chatterInfos = new ArrayList<TChatterInfo>();
            cache_chatterInfos.add(new TChatterInfo());
        }
        chatterInfos = (ArrayList<TChatterInfo>) _is.read(cache_chatterInfos, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(chatterInfos, "chatterInfos");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(chatterInfos, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TBodyQmiGetChatterInfoResp t = (TBodyQmiGetChatterInfoResp) o;
        return JceUtil.equals(this.chatterInfos, t.chatterInfos);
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
        return "IxneTia.TBodyQmiGetChatterInfoResp";
    }

    public String fullClassName() {
        return "IxneTia.TBodyQmiGetChatterInfoResp";
    }
}
