package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 6, in the order of the fields below; every tag is optional on read.
 */
public final class TDialogBaseInfo extends JceStruct implements Cloneable {

    static ArrayList<TDialogUserInfo> cache_memberList;
    static ArrayList<Long> cache_AdminIdList;

    public ArrayList<TDialogUserInfo> memberList = null;

    public int dialogType = 0;

    public String dialogName = "";

    public String dialogId = "";

    public ArrayList<Long> AdminIdList = null;

    public int maxMemberNum = 0;

    public String dialogFace = "";

    public TDialogBaseInfo() {
    }

    public void writeTo(JceOutputStream _os) {
        if (memberList != null) {
            _os.write(memberList, 0);
        }
        _os.write(dialogType, 1);
        if (dialogName != null) {
            _os.write(dialogName, 2);
        }
        if (dialogId != null) {
            _os.write(dialogId, 3);
        }
        if (AdminIdList != null) {
            _os.write(AdminIdList, 4);
        }
        _os.write(maxMemberNum, 5);
        if (dialogFace != null) {
            _os.write(dialogFace, 6);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_memberList == null) {
            cache_memberList = new ArrayList<TDialogUserInfo>();
            cache_memberList.add(new TDialogUserInfo());
        }
        memberList = (ArrayList<TDialogUserInfo>) _is.read(cache_memberList, 0, false);
        dialogType = _is.read(dialogType, 1, false);
        dialogName = _is.readString(2, false);
        dialogId = _is.readString(3, false);
        if (cache_AdminIdList == null) {
            cache_AdminIdList = new ArrayList<Long>();
            cache_AdminIdList.add(0L);
        }
        AdminIdList = (ArrayList<Long>) _is.read(cache_AdminIdList, 4, false);
        maxMemberNum = _is.read(maxMemberNum, 5, false);
        dialogFace = _is.readString(6, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(memberList, "memberList");
        _ds.display(dialogType, "dialogType");
        _ds.display(dialogName, "dialogName");
        _ds.display(dialogId, "dialogId");
        _ds.display(AdminIdList, "AdminIdList");
        _ds.display(maxMemberNum, "maxMemberNum");
        _ds.display(dialogFace, "dialogFace");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(memberList, true);
        _ds.displaySimple(dialogType, true);
        _ds.displaySimple(dialogName, true);
        _ds.displaySimple(dialogId, true);
        _ds.displaySimple(AdminIdList, true);
        _ds.displaySimple(maxMemberNum, true);
        _ds.displaySimple(dialogFace, false);
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        TDialogBaseInfo t = (TDialogBaseInfo) o;
        return JceUtil.equals(this.memberList, t.memberList)
                && JceUtil.equals(this.dialogType, t.dialogType)
                && JceUtil.equals(this.dialogName, t.dialogName)
                && JceUtil.equals(this.dialogId, t.dialogId)
                && JceUtil.equals(this.AdminIdList, t.AdminIdList)
                && JceUtil.equals(this.maxMemberNum, t.maxMemberNum)
                && JceUtil.equals(this.dialogFace, t.dialogFace);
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
        return "DalbeRio.TDialogBaseInfo";
    }

    public String fullClassName() {
        return "DalbeRio.TDialogBaseInfo";
    }
}
