/*
 * Describes the client device in a request header extension. It holds the model, OS and SDK
 * versions, firmware, screen density, device and subscriber identifiers, CPU, memory and OpenGL
 * version, then three int flags and ids. Only the model at tag 0 is required on read, and tags 1
 * to 13 are optional. On write, the ten strings after the model are each skipped when null, while
 * the model and the three ints are always written.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPkgReqExtHead extends JceStruct {

	/**
	 * Every string starts empty, so a default instance writes all eleven string tags rather than
	 * skipping any.
	 */
	public TPkgReqExtHead() {
		this.model = "";
		this.osVer = "";
		this.sdkVer = "";
		this.fwVer = "";
		this.dpi = "";
		this.imei = "";
		this.mac = "";
		this.imsi = "";
		this.cpu = "";
		this.mem = "";
		this.openGLVer = "";
	}

	public String model;
	public String osVer;
	public String sdkVer;
	public String fwVer;
	public String dpi;
	public String imei;
	public String mac;
	public String imsi;
	public String cpu;
	public String mem;
	public String openGLVer;
	public int rootFlag = 0;
	public int moduleType = 0;
	public int moduleId = 0;

	public TPkgReqExtHead(String model, String osVer, String sdkVer, String fwVer, String dpi, String imei, String mac,
			String imsi, String cpu, String mem, String openGLVer, int rootFlag, int moduleType, int moduleId) {
		this.model = model;
		this.osVer = osVer;
		this.sdkVer = sdkVer;
		this.fwVer = fwVer;
		this.dpi = dpi;
		this.imei = imei;
		this.mac = mac;
		this.imsi = imsi;
		this.cpu = cpu;
		this.mem = mem;
		this.openGLVer = openGLVer;
		this.rootFlag = rootFlag;
		this.moduleType = moduleType;
		this.moduleId = moduleId;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(model, 0);
		if (null != osVer) {
			_os.write(osVer, 1);
		}
		if (null != sdkVer) {
			_os.write(sdkVer, 2);
		}
		if (null != fwVer) {
			_os.write(fwVer, 3);
		}
		if (null != dpi) {
			_os.write(dpi, 4);
		}
		if (null != imei) {
			_os.write(imei, 5);
		}
		if (null != mac) {
			_os.write(mac, 6);
		}
		if (null != imsi) {
			_os.write(imsi, 7);
		}
		if (null != cpu) {
			_os.write(cpu, 8);
		}
		if (null != mem) {
			_os.write(mem, 9);
		}
		if (null != openGLVer) {
			_os.write(openGLVer, 10);
		}
		_os.write(rootFlag, 11);
		_os.write(moduleType, 12);
		_os.write(moduleId, 13);
	}

	public void readFrom(JceInputStream _is) {
		model = _is.readString(0, true);
		osVer = _is.readString(1, false);
		sdkVer = _is.readString(2, false);
		fwVer = _is.readString(3, false);
		dpi = _is.readString(4, false);
		imei = _is.readString(5, false);
		mac = _is.readString(6, false);
		imsi = _is.readString(7, false);
		cpu = _is.readString(8, false);
		mem = _is.readString(9, false);
		openGLVer = _is.readString(10, false);
		// Missing optional ints keep whatever value the instance already held, since that value is
		// passed as the default.
		rootFlag = _is.read(rootFlag, 11, false);
		moduleType = _is.read(moduleType, 12, false);
		moduleId = _is.read(moduleId, 13, false);
	}
}
