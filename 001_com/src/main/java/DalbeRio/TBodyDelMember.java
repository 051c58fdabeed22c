package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyDelMember extends JceStruct implements Cloneable {

    static ArrayList<Long> cache_uidList;

    public String dialogId = "";

    public ArrayList<Long> uidList = null;

    public TBodyDelMember() {
    }

    public TBodyDelMember(String dialogId, ArrayList<Long> uidList) {
        this.dialogId = dialogId;
        this.uidList = uidList;
    }

    public void writeTo(JceOutputStream _os) {
        if (dialogId != null) {
            _os.write(dialogId, 0);
        }
        if (uidList != null) {
            _os.write(uidList, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        dialogId = _is.readString(0, false);
        if (cache_uidList == null) {
            cache_uidList = new ArrayList<Long>();
            cache_uidList.add(0L);
        }
        uidList = (ArrayList<Long>) _is.read(cache_uidList, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(dialogId, "dialogId");
        _ds.display(uidList, "uidList");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(dialogId, true);
        _ds.displaySimple(uidList, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TBodyDelMember t = (TBodyDelMember) o;
        return JceUtil.equals(this.dialogId, t.dialogId)
                && JceUtil.equals(this.uidList, t.uidList);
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
        return "DalbeRio.TBodyDelMember";
    }

    public String fullClassName() {
        return "DalbeRio.TBodyDelMember";
    }
}
