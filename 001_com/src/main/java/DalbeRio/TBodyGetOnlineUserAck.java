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
public final class TBodyGetOnlineUserAck extends JceStruct implements Cloneable {

    static ArrayList<TOnlineUserInfo> cache_onlineUserList;

    public int totalNum = 0;

    public ArrayList<TOnlineUserInfo> onlineUserList = null;

    public TBodyGetOnlineUserAck() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(totalNum, 0);
        if (onlineUserList != null) {
            _os.write(onlineUserList, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        totalNum = _is.read(totalNum, 0, false);
        if (cache_onlineUserList == null) {
            cache_onlineUserList = new ArrayList<TOnlineUserInfo>();
            cache_onlineUserList.add(new TOnlineUserInfo());
        }
        onlineUserList = (ArrayList<TOnlineUserInfo>) _is.read(cache_onlineUserList, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(totalNum, "totalNum");
        _ds.display(onlineUserList, "onlineUserList");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(totalNum, true);
        _ds.displaySimple(onlineUserList, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TBodyGetOnlineUserAck t = (TBodyGetOnlineUserAck) o;
        return JceUtil.equals(this.totalNum, t.totalNum)
                && JceUtil.equals(this.onlineUserList, t.onlineUserList);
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
        return "DalbeRio.TBodyGetOnlineUserAck";
    }

    public String fullClassName() {
        return "DalbeRio.TBodyGetOnlineUserAck";
    }
}
