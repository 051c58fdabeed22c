/*
 * Carries one friend group's id, sort id and name as a JCE struct. writeTo emits them under tags
 * 0, 1 and 2, and readFrom reads the same tags back, so both methods must keep the same tag for
 * each field.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TQQFriendGroup extends JceStruct {

    public int groupId = 0;	//组ID
    public int groupSortId = 0;	//组排序ID
	public String groupName = "";	//组名

    public TQQFriendGroup() {
    }
    public TQQFriendGroup(int groupId, int groupSortId,
            String groupName) {
        this.groupId = groupId;
        this.groupSortId = groupSortId;
        this.groupName = groupName;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(groupId, 0);
        _os.write(groupSortId, 1);
        _os.write(groupName, 2);
    }

    public void readFrom(JceInputStream _is) {
        // All three tags are read as required, and the current field value is passed in as the
        // fallback for the primitive read.
        groupId = _is.read(groupId, 0, true);
        groupSortId = _is.read(groupSortId, 1, true);
        groupName = _is.readString(2, true);
    }
}
