package DalbeRio;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 6, in the order of the fields below; every tag is optional on read.
 */
public final class TDialogBaseInfo extends JceStruct {

	static ArrayList<TDialogUserInfo> cache_memberList;
	static ArrayList cache_AdminIdList;

	public ArrayList<TDialogUserInfo> memberList = null;

	public int dialogType = 0;

	public String dialogName = "";

	public String dialogId = "";

	public ArrayList AdminIdList = null;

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
			cache_AdminIdList = new ArrayList();
			cache_AdminIdList.add("");
		}
		AdminIdList = (ArrayList) _is.read(cache_AdminIdList, 4, false);
		maxMemberNum = _is.read(maxMemberNum, 5, false);
		dialogFace = _is.readString(6, false);
	}
}
