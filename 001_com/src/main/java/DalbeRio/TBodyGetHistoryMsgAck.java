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
public final class TBodyGetHistoryMsgAck extends JceStruct implements Cloneable {

    static ArrayList<TMsg> cache_msgList;

    public ArrayList<TMsg> msgList = null;

    public TBodyGetHistoryMsgAck() {
    }

    public void writeTo(JceOutputStream _os) {
        if (msgList != null) {
            _os.write(msgList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_msgList == null) {
            cache_msgList = new ArrayList<TMsg>();
            cache_msgList.add(new TMsg());
        }
        msgList = (ArrayList<TMsg>) _is.read(cache_msgList, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(msgList, "msgList");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(msgList, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TBodyGetHistoryMsgAck t = (TBodyGetHistoryMsgAck) o;
        return JceUtil.equals(this.msgList, t.msgList);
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
        return "DalbeRio.TBodyGetHistoryMsgAck";
    }

    public String fullClassName() {
        return "DalbeRio.TBodyGetHistoryMsgAck";
    }
}
