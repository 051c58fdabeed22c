/*
 * Carries the reply to an upload of package details: a single optional list of ApkPatchDetail
 * entries under Jce tag 0. writeTo omits the tag when the list is null, and readFrom reads it as
 * optional, using a static sample list to learn the element type.
 */
package acs;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * <pre>
 * 上传返回的info
 * </pre>
 * */
public final class ResUploadApkDetail extends JceStruct implements Cloneable {

	public String className() {
		return "acs.ResUploadApkDetail";
	}

	public String fullClassName() {
		return "acs.ResUploadApkDetail";
	}

	/**
	 * 需要更新的包列表
	 */
	public ArrayList patchDetailList = null;

	/**
	 * Holds one ApkPatchDetail; built on the first readFrom and shared by all instances.
	 */
	static ArrayList cache_patchDetailList;

	public ResUploadApkDetail() {
	}

	public ResUploadApkDetail(ArrayList patchDetailList) {

		this.patchDetailList = patchDetailList;
	}


	public ArrayList getPatchDetailList() {
		return this.patchDetailList;
	}

	public void setPatchDetailList(ArrayList patchDetailList) {
		this.patchDetailList = patchDetailList;
	}


	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		ResUploadApkDetail t = (ResUploadApkDetail) o;
		return (
				JceUtil.equals(this.patchDetailList, t.patchDetailList));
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
			// Object.clone copies the reference, so the clone shares patchDetailList with the
			// original.
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != this.patchDetailList) {
			_os.write(this.patchDetailList, 0);
		}

	}

	public void readFrom(JceInputStream _is)
	{
		if (cache_patchDetailList == null) {
			cache_patchDetailList = new ArrayList();
			ApkPatchDetail sampleDetail = new ApkPatchDetail();
			cache_patchDetailList.add(sampleDetail);
		}
		this.patchDetailList = (ArrayList) _is.read(cache_patchDetailList , 0, false);

	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.patchDetailList, "patchDetailList");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The only field passes false, as the last field does in the other structs, so no
		// separator follows it.
		_ds.displaySimple(this.patchDetailList, false);
	}
}
