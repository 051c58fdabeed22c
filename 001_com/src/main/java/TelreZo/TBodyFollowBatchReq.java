package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyFollowBatchReq extends JceStruct {

	static ArrayList<Long> cache_users;

	public ArrayList<Long> users = null;

	public TBodyFollowBatchReq() {
	}

	public TBodyFollowBatchReq(ArrayList<Long> users) {
		this.users = users;
	}

	public void writeTo(JceOutputStream _os) {
		if (users != null) {
			_os.write(users, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_users == null) {
			cache_users = new ArrayList<Long>();
			cache_users.add(0L);
		}
		users = (ArrayList<Long>) _is.read(cache_users, 0, false);
	}
}
