/*
 * Carries an app's package name and version string, writing them under JCE tags 0 and 1 and
 * reading both back as required fields.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TAppInfo extends JceStruct {

    public java.lang.String appPkgName = "";
    public java.lang.String appVer = "";

    public TAppInfo() {
    }

    public TAppInfo(java.lang.String appPkgName, java.lang.String appVer) {
        this.appPkgName = appPkgName;
        this.appVer = appVer;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(appPkgName, 0);
        _os.write(appVer, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        appPkgName = _is.readString(0, true);
        appVer = _is.readString(1, true);
    }
}
