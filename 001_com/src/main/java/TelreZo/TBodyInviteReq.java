/*
 * Encodes an invite request as three JCE tags: friendUin at 0, skey at 1 and inviteType at 2.
 * writeTo and readFrom use the same tag order.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyInviteReq extends JceStruct {

	public long friendUin = 0;
	public String skey = "";
	public int inviteType = 0;

	public TBodyInviteReq() {
	}

	public TBodyInviteReq(long friendUin, String skey, int inviteType) {
		this.friendUin = friendUin;
		this.skey = skey;
		this.inviteType = inviteType;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.friendUin, 0);
		_os.write(this.skey, 1);		
		_os.write(this.inviteType, 2);

	}

	public void readFrom(JceInputStream _is) {
		this.friendUin = _is.read(this.friendUin, 0, true);
		this.skey = _is.readString(1, true);
		// inviteType is the only optional tag here. If tag 2 is absent, read returns the default
		// it was given, the field's current value, so a fresh object keeps 0.
		this.inviteType = _is.read(this.inviteType, 2, false);
	}
}
