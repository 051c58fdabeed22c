package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetOnlineUser extends JceStruct implements Cloneable {

    public String dialogId = "";

    public int startIndex = 0;

    public int pageSize = 0;

    public TBodyGetOnlineUser() {
    }

    public TBodyGetOnlineUser(String dialogId, int startIndex, int pageSize) {
        this.dialogId = dialogId;
        this.startIndex = startIndex;
        this.pageSize = pageSize;
    }

    public void writeTo(JceOutputStream _os) {
        if (dialogId != null) {
            _os.write(dialogId, 0);
        }
        _os.write(startIndex, 1);
        _os.write(pageSize, 2);
    }

    public void readFrom(JceInputStream _is) {
        dialogId = _is.readString(0, false);
        startIndex = _is.read(startIndex, 1, false);
        pageSize = _is.read(pageSize, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(dialogId, "dialogId");
        _ds.display(startIndex, "startIndex");
        _ds.display(pageSize, "pageSize");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(dialogId, true);
        _ds.displaySimple(startIndex, true);
        _ds.displaySimple(pageSize, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TBodyGetOnlineUser t = (TBodyGetOnlineUser) o;
        return JceUtil.equals(this.dialogId, t.dialogId)
                && JceUtil.equals(this.startIndex, t.startIndex)
                && JceUtil.equals(this.pageSize, t.pageSize);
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
        return "DalbeRio.TBodyGetOnlineUser";
    }

    public String fullClassName() {
        return "DalbeRio.TBodyGetOnlineUser";
    }
}
