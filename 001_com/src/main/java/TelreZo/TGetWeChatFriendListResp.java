/*
 * Jce response wrapping one list of TWeChatFriendInfo at tag 0, which readFrom requires and
 * writeTo always writes.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetWeChatFriendListResp extends JceStruct {

	public ArrayList friendList;
	static ArrayList cache_friendList;

	public TGetWeChatFriendListResp() {
		friendList = null;
	}

	public TGetWeChatFriendListResp(ArrayList friendList) {
		this.friendList = friendList;
	}

	@Override
	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(friendList, 0);
	}

	@Override
	public void readFrom(JceInputStream jceinputstream) {
		// The shared static prototype is created on the first read only; its one sample element
		// tells the decoder to build TWeChatFriendInfo entries.
		if (cache_friendList == null) {
			cache_friendList = new ArrayList();
			TWeChatFriendInfo tweixinfriendinfo = new TWeChatFriendInfo();
			cache_friendList.add(tweixinfriendinfo);
		}
		friendList = (ArrayList) jceinputstream.read(cache_friendList, 0, true);
	}

}
