/*
 * Holds the single-byte body of a push report response and moves it through the JCE stream format
 * as one field at tag 0. writeTo and readFrom must keep that tag in step, and equals compares only
 * this byte.
 */
package com.tencent.android.tpush.service.channel.protocol;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TpnsPushCommReportRsp extends JceStruct implements Cloneable {

	public String className() {
		return "TPNS_CLIENT_PROTOCOL.TpnsPushCommReportRsp";
	}
	
	public String fullClassName() {
		return "com.tencent.android.tpush.service.channel.protocol.TpnsPushCommReportRsp";
	}
	/**
	 * Defaults to zero and is the only field written or read, always at tag 0.
	 */
	public byte padding = (byte)0;
	
	public TpnsPushCommReportRsp() {
	}
	public TpnsPushCommReportRsp(byte padding){
		this.padding = padding;
	}

	/**
	 * @return the padding
	 */
	public byte getPadding() {
		return padding;
	}

	/**
	 * @param padding the padding to set
	 */
	public void setPadding(byte padding) {
		this.padding = padding;
	}

	public boolean equals(Object o) {
		if (!(o instanceof TpnsPushCommReportRsp))
			return false;

		TpnsPushCommReportRsp object = (TpnsPushCommReportRsp) o;
		return JceUtil.equals(padding, object.padding);
	}

	public int hashCode() {
		try {
			// The exception is thrown and caught at once just to print a stack trace, so every
			// instance returns hash code 0.
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			// Object.clone copies the fields, and since padding is a primitive the copy does not
			// share it.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // 不会走到这里
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(padding, 0);
	}

	public void readFrom(JceInputStream _is) {
		// The true flag marks tag 0 as required, and the current padding is passed as the default
		// value.
		padding = _is.read(padding, 0, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(padding, "padding");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(padding, false);
	}
}
