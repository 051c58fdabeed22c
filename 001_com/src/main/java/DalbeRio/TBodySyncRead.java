package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodySyncRead extends JceStruct implements Cloneable {

    static ArrayList<TDialogNotRead> cache_notReadList;

    public ArrayList<TDialogNotRead> notReadList = null;

    public TBodySyncRead() {
    }

    public TBodySyncRead(ArrayList<TDialogNotRead> notReadList) {
        this.notReadList = notReadList;
    }

    public void writeTo(JceOutputStream _os) {
        if (notReadList != null) {
            _os.write(notReadList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_notReadList == null) {
            cache_notReadList = new ArrayList<TDialogNotRead>();
            cache_notReadList.add(new TDialogNotRead());
        }
        notReadList = (ArrayList<TDialogNotRead>) _is.read(cache_notReadList, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(notReadList, "notReadList");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(notReadList, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TBodySyncRead t = (TBodySyncRead) o;
        return JceUtil.equals(this.notReadList, t.notReadList);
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
        return "DalbeRio.TBodySyncRead";
    }

    public String fullClassName() {
        return "DalbeRio.TBodySyncRead";
    }
}
