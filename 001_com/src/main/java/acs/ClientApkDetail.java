/*
 * Holds one package report sent by a client and converts it to and from the Jce tagged binary
 * format. writeTo and readFrom use the same tag numbers, 0 to 3, for packageName, manifestMd5,
 * pkgId4NewVersion and apkDetail, so a tag changed on one side breaks decoding on the other.
 * display and displaySimple render the same four fields as text.
 */
package acs;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 * 客户端上报的包信息
 * </pre>
 * */
public final class ClientApkDetail extends JceStruct implements Cloneable {

	public String className() {
		return "acs.ClientApkDetail";
	}

	public String fullClassName() {
		return "acs.ClientApkDetail";
	}

	/**
	 * 包名
	 */
	public String packageName = "";

	/**
	 * APK MANIFEST.MF的MD5
	 */
	public String manifestMd5 = "";

	/**
	 * 新版本的软件id
	 */
	public long pkgId4NewVersion = 0L;

	/**
	 * Optional map under tag 3; writeTo skips the tag entirely while this is null.
	 */
	public Map apkDetail = null;

	/**
	 * Shared sample map with a single entry, a String key and a Long value, that tells the decoder
	 * which key and value types to build for apkDetail; it is created on the first readFrom and
	 * then reused by every instance.
	 */
	static Map cache_apkDetail;

	public ClientApkDetail() {
	}

	public ClientApkDetail(String packageName, String manifestMd5, long pkgId4NewVersion, Map apkDetail) {

		this.packageName = packageName;
		this.manifestMd5 = manifestMd5;
		this.pkgId4NewVersion = pkgId4NewVersion;
		this.apkDetail = apkDetail;
	}


	public String getPackageName() {
		return this.packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getManifestMd5() {
		return this.manifestMd5;
	}

	public void setManifestMd5(String manifestMd5) {
		this.manifestMd5 = manifestMd5;
	}

	public long getPkgId4NewVersion() {
		return this.pkgId4NewVersion;
	}

	public void setPkgId4NewVersion(long pkgId4NewVersion) {
		this.pkgId4NewVersion = pkgId4NewVersion;
	}

	public Map getApkDetail() {
		return this.apkDetail;
	}

	public void setApkDetail(Map apkDetail) {
		this.apkDetail = apkDetail;
	}


	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		ClientApkDetail t = (ClientApkDetail) o;
		return (
				JceUtil.equals(this.packageName, t.packageName) &&
				JceUtil.equals(this.manifestMd5, t.manifestMd5) &&
				JceUtil.equals(this.pkgId4NewVersion, t.pkgId4NewVersion) &&
				JceUtil.equals(this.apkDetail, t.apkDetail));
	}

	public int hashCode() {
		try {
			throw new Exception ("Need define key first!");
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			// Object.clone copies field references only, so the copy shares the same apkDetail map
			// with the original.
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.packageName, 0);
		_os.write(this.manifestMd5, 1);
		_os.write(this.pkgId4NewVersion, 2);

		// Only apkDetail is optional on the wire; the three scalar fields are always written.
		if (null != this.apkDetail) {
			_os.write(this.apkDetail, 3);
		}

	}

	public void readFrom(JceInputStream _is)
	{
		// The first three tags are read as required, so a stream lacking any of them fails to
		// decode; tag 3 alone is read as optional.
		this.packageName = _is.readString(0, true);
		this.manifestMd5 = _is.readString(1, true);
		this.pkgId4NewVersion = _is.read(this.pkgId4NewVersion, 2, true);

		if (cache_apkDetail == null) {
			cache_apkDetail = new HashMap();
			Long sampleValue = 0L;
			cache_apkDetail.put("", sampleValue);
		}
		this.apkDetail = (Map) _is.read(cache_apkDetail , 3, false);

	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.packageName, "packageName");
		_ds.display(this.manifestMd5, "manifestMd5");
		_ds.display(this.pkgId4NewVersion, "pkgId4NewVersion");
		_ds.display(this.apkDetail, "apkDetail");
	}

	/**
	 * Writes values without field names, passing false only for the last field so no separator
	 * follows it.
	 */
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.packageName, true);
		_ds.displaySimple(this.manifestMd5, true);
		_ds.displaySimple(this.pkgId4NewVersion, true);
		_ds.displaySimple(this.apkDetail, false);

	}
}
