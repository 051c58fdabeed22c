/*
 * Describes one image entry as seven JCE tags (0 to 6), with accessors, value equality, cloning
 * and text display. Only uid and url are required on decode. desc and hash are written only when
 * non-null and read as optional, while the three ints fall back to their current values when their
 * tags are absent. equals and hashCode are defined separately and do not depend on each other.
 */
package TelreZo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Bean-style getters and setters expose the same public fields that writeTo and readFrom use
 * directly.
 */
public final class TBodyLbsImgItem extends JceStruct implements Cloneable {

	public long uid = 0;
	public String url = "";
	public String desc = "";
	public int viewCnt = 0;
	public int likeNum = 0;
	public int time = 0;
	public String hash = "";

	public TBodyLbsImgItem() {
	}

	public TBodyLbsImgItem(long uid, String url, String desc, int viewCnt,
			int likeNum, int time, String hash) {
		this.uid = uid;
		this.url = url;
		this.desc = desc;
		this.viewCnt = viewCnt;
		this.likeNum = likeNum;
		this.time = time;
		this.hash = hash;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getViewCnt() {
		return viewCnt;
	}

	public void setViewCnt(int viewCnt) {
		this.viewCnt = viewCnt;
	}

	public int getLikeNum() {
		return likeNum;
	}

	public void setLikeNum(int likeNum) {
		this.likeNum = likeNum;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public String getHash() {
		return hash;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}

	@Override
	public boolean equals(Object o) {
		// A null argument fails the instanceof test, so equals(null) returns false without a cast.
		if (!(o instanceof TBodyLbsImgItem))
			return false;
		TBodyLbsImgItem tmp = (TBodyLbsImgItem) o;
		// All seven fields must match, compared through JceUtil.equals in tag order.
		return (JceUtil.equals(this.uid, tmp.uid)
				&& JceUtil.equals(this.url, tmp.url)
				&& JceUtil.equals(this.desc, tmp.desc)
				&& JceUtil.equals(this.viewCnt, tmp.viewCnt)
				&& JceUtil.equals(this.likeNum, tmp.likeNum)
				&& JceUtil.equals(this.time, tmp.time) && JceUtil.equals(
				this.hash, tmp.hash));
	}

	@Override
	public int hashCode() {
		// Every call prints a stack trace and returns 0. All instances therefore share one hash
		// code, whatever their fields hold.
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// The class implements Cloneable, so Object.clone does not throw here. The copy is
			// shallow, but every field is a primitive or an immutable String.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false; // impossible
		}
		return o;
	}

	/**
	 * Both className and fullClassName return the same package-qualified name.
	 */
	public String className() {
		return "TelreZo.TBodyLbsImgItem";
	}

	public String fullClassName() {
		return "TelreZo.TBodyLbsImgItem";
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.uid, 0);
		_os.write(this.url, 1);
		// A null desc is simply left out of the output. readFrom reads tag 2 as optional, so such
		// a message still decodes.
		if (null != this.desc) {
			_os.write(this.desc, 2);
		}
		_os.write(this.viewCnt, 3);
		_os.write(this.likeNum, 4);
		_os.write(this.time, 5);
		// Like desc, a null hash is omitted, and tag 6 is optional on decode.
		if (null != this.hash) {
			_os.write(this.hash, 6);
		}
	}

	public void readFrom(JceInputStream _is) {
		// Tags 0 and 1 are required. Every later tag is optional, so a message holding only uid
		// and url decodes and leaves the ints at their prior values.
		this.uid = _is.read(this.uid, 0, true);
		this.url = _is.readString(1, true);
		this.desc = _is.readString(2, false);
		this.viewCnt = _is.read(this.viewCnt, 3, false);
		this.likeNum = _is.read(this.likeNum, 4, false);
		this.time = _is.read(this.time, 5, false);
		this.hash = _is.readString(6, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.uid, "uid");
		_ds.display(this.url, "url");
		_ds.display(this.desc, "desc");
		_ds.display(this.viewCnt, "viewCnt");
		_ds.display(this.likeNum, "likeNum");
		_ds.display(this.time, "time");
		_ds.display(this.hash, "hash");

	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.uid, true);
		_ds.displaySimple(this.url, true);
		_ds.displaySimple(this.desc, true);
		_ds.displaySimple(this.viewCnt, true);
		_ds.displaySimple(this.likeNum, true);
		_ds.displaySimple(this.time, true);
		// The trailing flag is true for every field except hash, the last one written.
		_ds.displaySimple(this.hash, false);
	}

}
