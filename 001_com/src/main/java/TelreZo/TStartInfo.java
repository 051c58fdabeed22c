/*
 * Describes startup and upgrade instructions: the upgrade type and target version, the package
 * type, a download descriptor, small and big resource base URLs, an upgrade message, and further
 * optional data. That optional data is a name, an extension struct, a patch download descriptor,
 * the current package hash and a mirrored resource path. Tags 0 to 5 are always written and are
 * required on read; tags 6 to 11 are written only when non-null and are read as optional.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TStartInfo extends JceStruct {

	public int upgradeType = 0;	//升级类型
	public String upgradeVer = "";	//需要升级到的版本
	public int pkgType = 0;	//包类型
	public TPkgDownInfo downInfo = null;
	public String smallResBaseUrl = "";	//小资源下载Url
	public String bigResBaseUrl = "";	//大资源下载Url
	public String upgradeMsg = "";	//升级内容描述
	public String reserveAppName = "";
	public TStartExtInfo startExtInfo = null;
	public TPkgDownInfo patchInfo = null;	//补丁包的信息
	public String appCurHash = "";	//当前版本包Hash值
	public String mappedScrRes = "";	//镜像资源路径

    public TStartInfo() {
    }
    public TStartInfo(int upgradeType, String upgradeVer,
            int pkgType, TPkgDownInfo downInfo, String smallResBaseUrl, String bigResBaseUrl, String upgradeMsg, String reserveAppName, TStartExtInfo startExtInfo, TPkgDownInfo patchInfo, String appCurHash, String mappedScrRes) {
        this.upgradeType = upgradeType;
        this.upgradeVer = upgradeVer;
        this.pkgType = pkgType;
        this.downInfo = downInfo;
        this.smallResBaseUrl = smallResBaseUrl;
        this.bigResBaseUrl = bigResBaseUrl;
        this.upgradeMsg = upgradeMsg;
        this.reserveAppName = reserveAppName;
        this.startExtInfo = startExtInfo;
        this.patchInfo = patchInfo;
        this.appCurHash = appCurHash;
        this.mappedScrRes = mappedScrRes;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(upgradeType, 0);
        _os.write(upgradeVer, 1);
        _os.write(pkgType, 2);
        // Tag 3 is written without a null check because readFrom requires it.
        _os.write(downInfo, 3);
        _os.write(smallResBaseUrl, 4);
        _os.write(bigResBaseUrl, 5);
	// Each optional field from here on is skipped when null, so its tag is left out of the stream.
	if(null != upgradeMsg)
        {
            _os.write(upgradeMsg, 6);
	}
	if(null != reserveAppName)
        {
            _os.write(reserveAppName, 7);
	}
	if(null != startExtInfo)
        {
            _os.write(startExtInfo, 8);
	}
	if(null != patchInfo)
        {
            _os.write(patchInfo, 9);
	}
	if(null != appCurHash)
        {
            _os.write(appCurHash, 10);
	}
	if(null != mappedScrRes)
        {
            _os.write(mappedScrRes, 11);
	}
    }

    /**
     * Shared prototypes, each built on first use, that tell read which struct to decode at tags 3,
     * 8 and 9; downInfo and patchInfo use separate instances of the same type.
     */
    static TPkgDownInfo cache_downInfo;
    static TStartExtInfo cache_startExtInfo;
    static TPkgDownInfo cache_patchInfo;
    public void readFrom(JceInputStream _is) {
        upgradeType = _is.read(upgradeType, 0, true);
        upgradeVer = _is.readString(1, true);
        pkgType = _is.read(pkgType, 2, true);
        if (null == cache_downInfo) {
            cache_downInfo = new TPkgDownInfo();
        }
        downInfo = (TPkgDownInfo) _is.read(cache_downInfo, 3, true);
        smallResBaseUrl = _is.readString(4, true);
        bigResBaseUrl = _is.readString(5, true);
        upgradeMsg = _is.readString(6, false);
        reserveAppName = _is.readString(7, false);
        if (null == cache_startExtInfo) {
            cache_startExtInfo = new TStartExtInfo();
        }
        // Tags 8 and 9 are read as optional, matching writeTo, which skips them when null.
        startExtInfo = (TStartExtInfo) _is.read(cache_startExtInfo, 8, false);
        if (null == cache_patchInfo) {
            cache_patchInfo = new TPkgDownInfo();
        }
        patchInfo = (TPkgDownInfo) _is.read(cache_patchInfo, 9, false);
        appCurHash = _is.readString(10, false);
        mappedScrRes = _is.readString(11, false);
    }
}
