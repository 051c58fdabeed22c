/*
 * Carries the server's reply to a client package check: patch details to apply, package names the
 * server has no details for, and packages it advises against updating. All three lists are
 * optional Jce fields under tags 0, 1 and 2. writeTo omits any null list, and readFrom decodes
 * each tag against its own static sample list so the decoder knows the element type.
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
 * 客户端校验返回的结构
 * </pre>
 * */
public final class ResCheckApkPatch extends JceStruct implements Cloneable {

	public String className() {
		return "acs.ResCheckApkPatch";
	}

	public String fullClassName() {
		return "acs.ResCheckApkPatch";
	}

	/**
	 * 需要更新的包列表
	 */
	public ArrayList patchDetailList = null;

	/**
	 * ACS中找不到包相关信息的包名列表
	 */
	public ArrayList packageNameListWithoutApkDetail = null;

	/**
	 * 不建议执行更新的软件列表
	 */
	public ArrayList genPatchingList = null;

	/**
	 * Sample list holding one ApkPatchDetail, so the decoder builds ApkPatchDetail elements for
	 * tag 0.
	 */
	static ArrayList cache_patchDetailList;

	/**
	 * This and the next sample list each hold one String element, so tags 1 and 2 decode as lists
	 * of strings.
	 */
	static ArrayList cache_packageNameListWithoutApkDetail;

	static ArrayList cache_genPatchingList;

	public ResCheckApkPatch() {
	}

	public ResCheckApkPatch(ArrayList patchDetailList, ArrayList packageNameListWithoutApkDetail, ArrayList genPatchingList) {

		this.patchDetailList = patchDetailList;
		this.packageNameListWithoutApkDetail = packageNameListWithoutApkDetail;
		this.genPatchingList = genPatchingList;
	}


	public ArrayList getPatchDetailList() {
		return this.patchDetailList;
	}

	public void setPatchDetailList(ArrayList patchDetailList) {
		this.patchDetailList = patchDetailList;
	}

	public ArrayList getPackageNameListWithoutApkDetail() {
		return this.packageNameListWithoutApkDetail;
	}

	public void setPackageNameListWithoutApkDetail(ArrayList packageNameListWithoutApkDetail) {
		this.packageNameListWithoutApkDetail = packageNameListWithoutApkDetail;
	}

	public ArrayList getGenPatchingList() {
		return this.genPatchingList;
	}

	public void setGenPatchingList(ArrayList genPatchingList) {
		this.genPatchingList = genPatchingList;
	}


	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		ResCheckApkPatch t = (ResCheckApkPatch) o;
		return (
				JceUtil.equals(this.patchDetailList, t.patchDetailList) &&
				JceUtil.equals(this.packageNameListWithoutApkDetail, t.packageNameListWithoutApkDetail) &&
				JceUtil.equals(this.genPatchingList, t.genPatchingList));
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
			// Object.clone copies references, so the clone shares all three lists with the
			// original.
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}

	/**
	 * Each list is written only when non-null, so a reply may carry any subset of the three; tags
	 * must stay matched with readFrom.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.patchDetailList) {
			_os.write(this.patchDetailList, 0);
		}

		if (null != this.packageNameListWithoutApkDetail) {
			_os.write(this.packageNameListWithoutApkDetail, 1);
		}

		if (null != this.genPatchingList) {
			_os.write(this.genPatchingList, 2);
		}

	}

	public void readFrom(JceInputStream _is)
	{
		// Sample lists are built lazily on the first read and then shared by all instances; each
		// read passes false for required, so a reply missing a tag still decodes.
		if (cache_patchDetailList == null) {
			cache_patchDetailList = new ArrayList();
			ApkPatchDetail sampleDetail = new ApkPatchDetail();
			cache_patchDetailList.add(sampleDetail);
		}
		this.patchDetailList = (ArrayList) _is.read(cache_patchDetailList , 0, false);

		if (cache_packageNameListWithoutApkDetail == null) {
			cache_packageNameListWithoutApkDetail = new ArrayList();
			String samplePackageName = "";
			cache_packageNameListWithoutApkDetail.add(samplePackageName);
		}
		this.packageNameListWithoutApkDetail = (ArrayList) _is.read(cache_packageNameListWithoutApkDetail , 1, false);

		if (cache_genPatchingList == null) {
			cache_genPatchingList = new ArrayList();
			String samplePackage = "";
			cache_genPatchingList.add(samplePackage);
		}
		this.genPatchingList = (ArrayList) _is.read(cache_genPatchingList , 2, false);

	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.patchDetailList, "patchDetailList");
		_ds.display(this.packageNameListWithoutApkDetail, "packageNameListWithoutApkDetail");
		_ds.display(this.genPatchingList, "genPatchingList");
	}

	/**
	 * Values are written without names; only the last field passes false, so no separator follows
	 * it.
	 */
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.patchDetailList, true);
		_ds.displaySimple(this.packageNameListWithoutApkDetail, true);
		_ds.displaySimple(this.genPatchingList, false);
	}
}
