package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGroupRoleListRsp extends JceStruct {

	static ArrayList cache_groupRoleInfoList;
	static Map<Long, String> cache_roleMemberList;

	public ArrayList groupRoleInfoList = null;

	public Map<Long, String> roleMemberList = null;

	public TBodyGetGroupRoleListRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (groupRoleInfoList != null) {
			_os.write(groupRoleInfoList, 0);
		}
		if (roleMemberList != null) {
			_os.write(roleMemberList, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_groupRoleInfoList == null) {
			cache_groupRoleInfoList = new ArrayList();
			cache_groupRoleInfoList.add("");
		}
		groupRoleInfoList = (ArrayList) _is.read(cache_groupRoleInfoList, 0, false);
		if (cache_roleMemberList == null) {
			cache_roleMemberList = new HashMap<Long, String>();
			cache_roleMemberList.put(0L, "");
		}
		roleMemberList = (Map<Long, String>) _is.read(cache_roleMemberList, 1, false);
	}
}
