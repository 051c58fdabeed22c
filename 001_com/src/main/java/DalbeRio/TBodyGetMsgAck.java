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
public final class TBodyGetMsgAck extends JceStruct implements Cloneable {

    static ArrayList<TMsg> cache_msgList;

    public ArrayList<TMsg> msgList = null;

    public boolean isContinue = false;

    public TBodyGetMsgAck() {
    }

    public void writeTo(JceOutputStream _os) {
        if (msgList != null) {
            _os.write(msgList, 0);
        }
        _os.write(isContinue, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_msgList == null) {
            cache_msgList = new ArrayList<TMsg>();
            cache_msgList.add(new TMsg());
        }
        msgList = (ArrayList<TMsg>) _is.read(cache_msgList, 0, false);
        isContinue = _is.read(isContinue, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(msgList, "msgList");
        _ds.display(isContinue, "isContinue");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(msgList, true);
        _ds.displaySimple(isContinue, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TBodyGetMsgAck t = (TBodyGetMsgAck) o;
        return JceUtil.equals(this.msgList, t.msgList)
                && JceUtil.equals(this.isContinue, t.isContinue);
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
        return "DalbeRio.TBodyGetMsgAck";
    }

    public String fullClassName() {
        return "DalbeRio.TBodyGetMsgAck";
    }
}
