/*
 * Request body with a list of TAppInfo at tag 0 and two integer options at tags 1 and 2. On
 * decode, a static one-element template list tells the stream which element type to build. Only
 * the list is required; a missing option keeps its current value.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyCheckInstallGameReq extends JceStruct {
    static ArrayList cache_appList;
    public ArrayList appList = null;
    public int supportedUrlType = 0;
    public int checkAppType = 0;

    public TBodyCheckInstallGameReq() {

    }

    public TBodyCheckInstallGameReq(ArrayList appList, int supportedUrlType, int checkAppType) {
        this.appList = appList;
        this.supportedUrlType = supportedUrlType;
        this.checkAppType = checkAppType;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(appList, 0);
        jceoutputstream.write(supportedUrlType, 1);
        jceoutputstream.write(checkAppType, 2);
    }

    public void readFrom(JceInputStream jceinputstream) {
        // Built once and shared by every instance, its single TAppInfo is a prototype for element
        // decoding, not data.
        if (cache_appList == null) {
            cache_appList = new ArrayList();
            TAppInfo tappinfo = new TAppInfo();
            cache_appList.add(tappinfo);
        }
        appList = (ArrayList) jceinputstream.read(cache_appList, 0, true);
        supportedUrlType = jceinputstream.read(supportedUrlType, 1, false);
        checkAppType = jceinputstream.read(checkAppType, 2, false);
    }
}
