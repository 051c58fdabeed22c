/*
 * Record of a position, the sPicUrl and sDesc strings and a nested TJumpActionInfo, written as JCE
 * tags 0 to 3 and read back from the same tags. All four are read as required.
 */
package LandaLor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TZhuanLanRecord extends JceStruct{

	public int iPos = 0;

	public String sPicUrl = "";

	public String sDesc = "";

	public TJumpActionInfo stJumpActionInfo = null;

	public TZhuanLanRecord(){
	}

	public TZhuanLanRecord(int iPos, String sPicUrl, String sDesc, TJumpActionInfo stJumpActionInfo){
		this.iPos = iPos;
		this.sPicUrl = sPicUrl;
		this.sDesc = sDesc;
		this.stJumpActionInfo = stJumpActionInfo;
	}

	public void writeTo(JceOutputStream _os){
		_os.write(iPos, 0);
		_os.write(sPicUrl, 1);
		_os.write(sDesc, 2);
		_os.write(stJumpActionInfo, 3);
	}

	/**
	 * Built once on the first readFrom and shared by all instances, this object is passed to read
	 * to give the type decoded at tag 3.
	 */
	static TJumpActionInfo cache_stJumpActionInfo;

	public void readFrom(JceInputStream _is){
		this.iPos = _is.read(iPos, 0, true);
		this.sPicUrl = _is.readString(1, true);
		this.sDesc = _is.readString(2, true);
		if (null == cache_stJumpActionInfo){
			cache_stJumpActionInfo = new TJumpActionInfo();
		}
		this.stJumpActionInfo = (TJumpActionInfo) _is.read(cache_stJumpActionInfo, 3, true);
	}
}
