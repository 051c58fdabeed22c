package acs;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Jce struct with tags 0 to 8, in the order of the fields below; every tag is optional on read.
 */
public final class UpdatePatch extends JceStruct implements Cloneable {

	public String lowerVersionFileMd5 = "";

	public long diffId = 0L;

	public String diffFileUrl = "";

	public long pkgSize = 0L;

	public String gameCurHash = "";

	public long gameId = 0L;

	public int diffFileSize = 0;

	public int fingerPrint = 0;

	public int lowerVersionFileSize = 0;

	public UpdatePatch() {
	}

	public UpdatePatch(String lowerVersionFileMd5, long diffId, String diffFileUrl, long pkgSize, String gameCurHash, long gameId) {
		this.lowerVersionFileMd5 = lowerVersionFileMd5;
		this.diffId = diffId;
		this.diffFileUrl = diffFileUrl;
		this.pkgSize = pkgSize;
		this.gameCurHash = gameCurHash;
		this.gameId = gameId;
	}

	public void writeTo(JceOutputStream _os) {
		if (lowerVersionFileMd5 != null) {
			_os.write(lowerVersionFileMd5, 0);
		}
		_os.write(diffId, 1);
		if (diffFileUrl != null) {
			_os.write(diffFileUrl, 2);
		}
		_os.write(pkgSize, 3);
		if (gameCurHash != null) {
			_os.write(gameCurHash, 4);
		}
		_os.write(gameId, 5);
		_os.write(diffFileSize, 6);
		_os.write(fingerPrint, 7);
		_os.write(lowerVersionFileSize, 8);
	}

	public void readFrom(JceInputStream _is) {
		lowerVersionFileMd5 = _is.readString(0, false);
		diffId = _is.read(diffId, 1, false);
		diffFileUrl = _is.readString(2, false);
		pkgSize = _is.read(pkgSize, 3, false);
		gameCurHash = _is.readString(4, false);
		gameId = _is.read(gameId, 5, false);
		diffFileSize = _is.read(diffFileSize, 6, false);
		fingerPrint = _is.read(fingerPrint, 7, false);
		lowerVersionFileSize = _is.read(lowerVersionFileSize, 8, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lowerVersionFileMd5, "lowerVersionFileMd5");
		_ds.display(diffId, "diffId");
		_ds.display(diffFileUrl, "diffFileUrl");
		_ds.display(pkgSize, "pkgSize");
		_ds.display(gameCurHash, "gameCurHash");
		_ds.display(gameId, "gameId");
		_ds.display(diffFileSize, "diffFileSize");
		_ds.display(fingerPrint, "fingerPrint");
		_ds.display(lowerVersionFileSize, "lowerVersionFileSize");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(lowerVersionFileMd5, true);
		_ds.displaySimple(diffId, true);
		_ds.displaySimple(diffFileUrl, true);
		_ds.displaySimple(pkgSize, true);
		_ds.displaySimple(gameCurHash, true);
		_ds.displaySimple(gameId, true);
		_ds.displaySimple(diffFileSize, true);
		_ds.displaySimple(fingerPrint, true);
		_ds.displaySimple(lowerVersionFileSize, false);
	}

	public boolean equals(Object o) {
		if (null == o) {
			return false;
		}
		UpdatePatch t = (UpdatePatch) o;
		return JceUtil.equals(this.lowerVersionFileMd5, t.lowerVersionFileMd5)
				&& JceUtil.equals(this.diffId, t.diffId)
				&& JceUtil.equals(this.diffFileUrl, t.diffFileUrl)
				&& JceUtil.equals(this.pkgSize, t.pkgSize)
				&& JceUtil.equals(this.gameCurHash, t.gameCurHash)
				&& JceUtil.equals(this.gameId, t.gameId)
				&& JceUtil.equals(this.diffFileSize, t.diffFileSize)
				&& JceUtil.equals(this.fingerPrint, t.fingerPrint)
				&& JceUtil.equals(this.lowerVersionFileSize, t.lowerVersionFileSize);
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
		return "acs.UpdatePatch";
	}

	public String fullClassName() {
		return "acs.UpdatePatch";
	}
}
