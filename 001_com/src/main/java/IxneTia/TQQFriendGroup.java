/*
 * Describes one friend group as a JCE struct of three required fields: groupId at tag 0,
 * groupSortId at tag 1 and groupName at tag 2. writeTo writes all three with no null checks, and
 * readFrom reads them back in the same tag order with the required flag set, so a stream missing
 * any of them fails to decode.
 */
package IxneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

// QQ friend group info
public final class TQQFriendGroup extends JceStruct implements Cloneable {

    public int groupId;
    public int groupSortId;
    public String groupName;

    /**
     * Numbers default to 0 and the name to an empty string, so a fresh instance encodes all three
     * tags with those values.
     */
    public TQQFriendGroup() {
        this.groupId = 0;
        this.groupSortId = 0;
        this.groupName = "";
    }

    /**
     * The defaults are overwritten at once, so a null groupName stays null rather than becoming
     * empty.
     */
    public TQQFriendGroup(int groupId, int groupSortId, String groupName) {
        this.groupId = 0;
        this.groupSortId = 0;
        this.groupName = "";
        this.groupId = groupId;
        this.groupSortId = groupSortId;
        this.groupName = groupName;
    }

    public String className() {
        return "TelreZo.TQQFriendGroup";
    }

    public String fullClassName() {
        return "TelreZo.TQQFriendGroup";
    }

    public int getGroupId() {
        return this.groupId;
    }

    public void setGroupId(int _groupId) {
        this.groupId = _groupId;
    }

    public int getGroupSortId() {
        return this.groupSortId;
    }

    public void setGroupSortId(int _groupSortId) {
        this.groupSortId = _groupSortId;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setGroupName(String _groupName) {
        this.groupName = _groupName;
    }

    /**
     * Equal only when groupId, groupSortId and groupName all match through JceUtil.equals; a null
     * argument returns false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            TQQFriendGroup t = (TQQFriendGroup) o;
            return JceUtil.equals(this.groupId, t.groupId) && JceUtil.equals(this.groupSortId, t.groupSortId) && JceUtil.equals(this.groupName, t.groupName);
        }
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances share one hash code.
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
     * If the superclass clone throws CloneNotSupportedException, the assert stops only when
     * assertions are enabled, and null is returned otherwise.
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
     * The tags written here must match those read in readFrom: 0 for groupId, 1 for groupSortId, 2
     * for groupName.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.groupId, 0);
        _os.write(this.groupSortId, 1);
        _os.write(this.groupName, 2);
    }

    public void readFrom(JceInputStream _is) {
        // The current field value is passed as the fallback, but because the tag is required, a
        // missing tag fails rather than falling back.
        this.groupId = _is.read((int) this.groupId, 0, true);
        this.groupSortId = _is.read((int) this.groupSortId, 1, true);
        this.groupName = _is.readString(2, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.groupId, "groupId");
        _ds.display(this.groupSortId, "groupSortId");
        _ds.display(this.groupName, "groupName");
    }

    /**
     * Values are listed without names, with a separator after each one except groupName.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.groupId, true);
        _ds.displaySimple(this.groupSortId, true);
        _ds.displaySimple(this.groupName, false);
    }
}
