/*
 * Holds one friend's profile and recent activity as a JCE struct that can be encoded to and
 * decoded from a tagged binary stream. writeTo puts each field under a fixed numeric tag from 0 to
 * 11, and readFrom reads the same tags back in the same ascending order, so the tag numbers act as
 * the wire format and must stay paired on both sides. Tags 0 to 6 are read as required and tags 7
 * to 11 as optional, and the four collection fields are left out of the output when null. Decoding
 * the collections relies on class-wide prototype containers that readFrom builds on first use and
 * then shares with every later decode.
 */
package IxneTia;

import RalvoMex.TRecentPlayGameInfo;
import TelreZo.TRecentVistorInfo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Info of Friend
 */
public final class TFriendInfoV2 extends JceStruct implements Cloneable {

    /**
     * Fields are public as well as exposed through getters and setters, and they are declared in
     * tag order, starting with uin at tag 0.
     */
    public long uin;
    public String qqNickName;
    public int gender;
    public int age;
    public String face;

    public int level;

    public int gameVipType;

    /**
     * Tag 7: readFrom decodes this as a map of Integer keys to String values, following the shape
     * of its prototype; null means the tag is not written at all.
     */
    public java.util.Map<Integer, String> fieldValues;

    /**
     * Tag 8: a raw list whose elements readFrom decodes as strings, because its prototype holds a
     * single empty string.
     */
    public java.util.ArrayList recentGames;

    /**
     * Tag 9: elements are decoded using a fresh TRecentPlayGameInfo as the element prototype.
     */
    public java.util.ArrayList<TRecentPlayGameInfo> recentGameInfos;

    /**
     * Tag 10: elements are decoded using a fresh TRecentVistorInfo as the element prototype.
     */
    public java.util.ArrayList<TRecentVistorInfo> recentVistorInfo;
    public int relationType;

    /**
     * Strings start empty and collections start null, so a fresh instance writes empty strings at
     * tags 1 and 4 and skips tags 7 to 10.
     */
    public TFriendInfoV2() {
        this.uin = 0L;
        this.qqNickName = "";
        this.gender = 0;
        this.age = 0;
        this.face = "";
        this.level = 0;
        this.gameVipType = 0;
        this.fieldValues = null;
        this.recentGames = null;
        this.recentGameInfos = null;
        this.recentVistorInfo = null;
        this.relationType = 0;
    }

    /**
     * The defaults are assigned and then at once overwritten, so every argument, null included,
     * ends up in its field; a null string passed here is not replaced by an empty one.
     */
    public TFriendInfoV2(long uin, String qqNickName, int gender, int age, String face, int level, int gameVipType, Map fieldValues, ArrayList recentGames, ArrayList recentGameInfos, ArrayList recentVistorInfo, int relationType) {
        this.uin = 0L;
        this.qqNickName = "";
        this.gender = 0;
        this.age = 0;
        this.face = "";
        this.level = 0;
        this.gameVipType = 0;
        this.fieldValues = null;
        this.recentGames = null;
        this.recentGameInfos = null;
        this.recentVistorInfo = null;
        this.relationType = 0;
        this.uin = uin;
        this.qqNickName = qqNickName;
        this.gender = gender;
        this.age = age;
        this.face = face;
        this.level = level;
        this.gameVipType = gameVipType;
        this.fieldValues = fieldValues;
        this.recentGames = recentGames;
        this.recentGameInfos = recentGameInfos;
        this.recentVistorInfo = recentVistorInfo;
        this.relationType = relationType;
    }

    public String className() {
        return "TFriendInfoV2";
    }

    public String fullClassName() {
        return "TFriendInfoV2";
    }

    public long getUin() {
        return this.uin;
    }

    public void setUin(long _uin) {
        this.uin = _uin;
    }

    public String getQqNickName() {
        return this.qqNickName;
    }

    public void setQqNickName(String _qqNickName) {
        this.qqNickName = _qqNickName;
    }

    public int getGender() {
        return this.gender;
    }

    public void setGender(int _gender) {
        this.gender = _gender;
    }

    public int getAge() {
        return this.age;
    }

    public void setAge(int _age) {
        this.age = _age;
    }

    public String getFace() {
        return this.face;
    }

    public void setFace(String _face) {
        this.face = _face;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int _level) {
        this.level = _level;
    }

    public int getGameVipType() {
        return this.gameVipType;
    }

    public void setGameVipType(int _gameVipType) {
        this.gameVipType = _gameVipType;
    }

    public Map getFieldValues() {
        return this.fieldValues;
    }

    public void setFieldValues(Map _fieldValues) {
        this.fieldValues = _fieldValues;
    }

    public ArrayList getRecentGames() {
        return this.recentGames;
    }

    public void setRecentGames(ArrayList _recentGames) {
        this.recentGames = _recentGames;
    }

    public ArrayList getRecentGameInfos() {
        return this.recentGameInfos;
    }

    public void setRecentGameInfos(ArrayList _recentGameInfos) {
        this.recentGameInfos = _recentGameInfos;
    }

    public ArrayList getRecentVistorInfo() {
        return this.recentVistorInfo;
    }

    public void setRecentVistorInfo(ArrayList _recentVistorInfo) {
        this.recentVistorInfo = _recentVistorInfo;
    }

    public int getRelationType() {
        return this.relationType;
    }

    public void setRelationType(int _relationType) {
        this.relationType = _relationType;
    }

    /**
     * Compares all twelve fields through JceUtil.equals, so two instances are equal only when
     * every field matches, collections included; a null argument returns false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            TFriendInfoV2 t = (TFriendInfoV2) o;
            return JceUtil.equals(this.uin, t.uin) && JceUtil.equals(this.qqNickName, t.qqNickName) && JceUtil.equals(this.gender, t.gender) && JceUtil.equals(this.age, t.age) && JceUtil.equals(this.face, t.face) && JceUtil.equals(this.level, t.level) && JceUtil.equals(this.gameVipType, t.gameVipType) && JceUtil.equals(this.fieldValues, t.fieldValues) && JceUtil.equals(this.recentGames, t.recentGames) && JceUtil.equals(this.recentGameInfos, t.recentGameInfos) && JceUtil.equals(this.recentVistorInfo, t.recentVistorInfo) && JceUtil.equals(this.relationType, t.relationType);
        }
    }

    /**
     * Throws and catches its own exception, so every call prints a stack trace and returns 0, and
     * all instances share one hash code.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Delegates to the superclass clone; if that throws CloneNotSupportedException, the assert
     * stops execution only when assertions are enabled, and otherwise null is returned.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return o;
    }

    /**
     * Each write pairs a value with its tag; readFrom must use the same tag for each field, so
     * renumbering one side alone breaks decoding.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uin, 0);
        _os.write(this.qqNickName, 1);
        _os.write(this.gender, 2);
        _os.write(this.age, 3);
        _os.write(this.face, 4);
        _os.write(this.level, 5);
        _os.write(this.gameVipType, 6);
        // The collections are optional on the wire: a null field is left out, and readFrom reads
        // tags 7 to 10 as not required, so both cases round-trip.
        if (null != this.fieldValues) {
            _os.write(this.fieldValues, 7);
        }

        if (null != this.recentGames) {
            _os.write(this.recentGames, 8);
        }

        if (null != this.recentGameInfos) {
            _os.write(this.recentGameInfos, 9);
        }

        if (null != this.recentVistorInfo) {
            _os.write(this.recentVistorInfo, 10);
        }

        // relationType is always written, while readFrom treats tag 11 as optional, so streams
        // without it still decode.
        _os.write(this.relationType, 11);
    }

    /**
     * Static prototypes shared by all instances: each stays null until the first readFrom fills it
     * with one sample element, and later decodes reuse it unchanged.
     */
    static Map cache_fieldValues;
    static ArrayList cache_recentGames;
    static ArrayList cache_recentGameInfos;
    static ArrayList cache_recentVistorInfo;

    /**
     * Reads tags in ascending order, matching writeTo. Primitive reads pass the field's current
     * value as the fallback, and the true flag on tags 0 to 6 marks them required, so a stream
     * missing any of them fails to decode.
     */
    public void readFrom(JceInputStream _is) {
        this.uin = _is.read((long) this.uin, 0, true);
        this.qqNickName = _is.readString(1, true);
        this.gender = _is.read((int) this.gender, 2, true);
        this.age = _is.read((int) this.age, 3, true);
        this.face = _is.readString(4, true);
        this.level = _is.read((int) this.level, 5, true);
        this.gameVipType = _is.read((int) this.gameVipType, 6, true);
        // prototype instances tell the stream which element types to decode
        if (cache_fieldValues == null) {
            cache_fieldValues = new HashMap();
            Integer _k = 0;
            cache_fieldValues.put(_k, "");
        }
        // The returned object is cast back to Map; the sample entry with key 0 and value "" is
        // what makes entries decode as Integer to String.
        this.fieldValues = (Map) _is.read(cache_fieldValues, 7, false);
        if (cache_recentGames == null) {
            cache_recentGames = new ArrayList();
            cache_recentGames.add("");
        }
        this.recentGames = (ArrayList) _is.read(cache_recentGames, 8, false);
        if (cache_recentGameInfos == null) {
            cache_recentGameInfos = new ArrayList();
            TRecentPlayGameInfo _tmp = new TRecentPlayGameInfo();
            cache_recentGameInfos.add(_tmp);
        }
        this.recentGameInfos = (ArrayList) _is.read(cache_recentGameInfos, 9, false);
        if (cache_recentVistorInfo == null) {
            cache_recentVistorInfo = new ArrayList();
            TRecentVistorInfo _tmp = new TRecentVistorInfo();
            cache_recentVistorInfo.add(_tmp);
        }
        this.recentVistorInfo = (ArrayList) _is.read(cache_recentVistorInfo, 10, false);
        // For example, decoding into a fresh instance a stream that lacks tag 11 keeps
        // relationType at 0, the value passed as fallback.
        this.relationType = _is.read((int) this.relationType, 11, false);
    }

    /**
     * Appends every field with its name through JceDisplayer at indent level _level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uin, "uin");
        _ds.display(this.qqNickName, "qqNickName");
        _ds.display(this.gender, "gender");
        _ds.display(this.age, "age");
        _ds.display(this.face, "face");
        _ds.display(this.level, "level");
        _ds.display(this.gameVipType, "gameVipType");
        _ds.display(this.fieldValues, "fieldValues");
        _ds.display(this.recentGames, "recentGames");
        _ds.display(this.recentGameInfos, "recentGameInfos");
        _ds.display(this.recentVistorInfo, "recentVistorInfo");
        _ds.display(this.relationType, "relationType");
    }

    /**
     * Lists values without names; every call but the last passes true, so a separator follows each
     * value except relationType.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple((long) this.uin, true);
        _ds.displaySimple(this.qqNickName, true);
        _ds.displaySimple(this.gender, true);
        _ds.displaySimple(this.age, true);
        _ds.displaySimple(this.face, true);
        _ds.displaySimple(this.level, true);
        _ds.displaySimple(this.gameVipType, true);
        _ds.displaySimple(this.fieldValues, true);
        _ds.displaySimple(this.recentGames, true);
        _ds.displaySimple(this.recentGameInfos, true);
        _ds.displaySimple(this.recentVistorInfo, true);
        _ds.displaySimple(this.relationType, false);
    }
}
