package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce struct with tags 0 to 8, in the order of the fields below; every tag is optional on read.
 */
public final class TOnlineUserInfo extends JceStruct implements Cloneable {

    public long uid = 0L;

    public String face = "";

    public String nickName = "";

    public int gender = 0;

    public int age = 0;

    public String mood = "";

    public String city = "";

    public int friendFlag = 0;

    public int constellation = 0;

    public TOnlineUserInfo() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(uid, 0);
        if (face != null) {
            _os.write(face, 1);
        }
        if (nickName != null) {
            _os.write(nickName, 2);
        }
        _os.write(gender, 3);
        _os.write(age, 4);
        if (mood != null) {
            _os.write(mood, 5);
        }
        if (city != null) {
            _os.write(city, 6);
        }
        _os.write(friendFlag, 7);
        _os.write(constellation, 8);
    }

    public void readFrom(JceInputStream _is) {
        uid = _is.read(uid, 0, false);
        face = _is.readString(1, false);
        nickName = _is.readString(2, false);
        gender = _is.read(gender, 3, false);
        age = _is.read(age, 4, false);
        mood = _is.readString(5, false);
        city = _is.readString(6, false);
        friendFlag = _is.read(friendFlag, 7, false);
        constellation = _is.read(constellation, 8, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(face, "face");
        _ds.display(nickName, "nickName");
        _ds.display(gender, "gender");
        _ds.display(age, "age");
        _ds.display(mood, "mood");
        _ds.display(city, "city");
        _ds.display(friendFlag, "friendFlag");
        _ds.display(constellation, "constellation");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(uid, true);
        _ds.displaySimple(face, true);
        _ds.displaySimple(nickName, true);
        _ds.displaySimple(gender, true);
        _ds.displaySimple(age, true);
        _ds.displaySimple(mood, true);
        _ds.displaySimple(city, true);
        _ds.displaySimple(friendFlag, true);
        _ds.displaySimple(constellation, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TOnlineUserInfo t = (TOnlineUserInfo) o;
        return JceUtil.equals(this.uid, t.uid)
                && JceUtil.equals(this.face, t.face)
                && JceUtil.equals(this.nickName, t.nickName)
                && JceUtil.equals(this.gender, t.gender)
                && JceUtil.equals(this.age, t.age)
                && JceUtil.equals(this.mood, t.mood)
                && JceUtil.equals(this.city, t.city)
                && JceUtil.equals(this.friendFlag, t.friendFlag)
                && JceUtil.equals(this.constellation, t.constellation);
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
        return "DalbeRio.TOnlineUserInfo";
    }

    public String fullClassName() {
        return "DalbeRio.TOnlineUserInfo";
    }
}
