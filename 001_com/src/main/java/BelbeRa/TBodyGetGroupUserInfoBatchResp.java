package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGroupUserInfoBatchResp extends JceStruct {

    static ArrayList<TGroupUserInfo> cache_vUserInfo;

    public ArrayList<TGroupUserInfo> vUserInfo = null;

    public TBodyGetGroupUserInfoBatchResp() {
    }

    public void writeTo(JceOutputStream _os) {
        if (vUserInfo != null) {
            _os.write(vUserInfo, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vUserInfo == null) {
            cache_vUserInfo = new ArrayList<TGroupUserInfo>();
            cache_vUserInfo.add(new TGroupUserInfo());
        }
        vUserInfo = (ArrayList<TGroupUserInfo>) _is.read(cache_vUserInfo, 0, false);
    }
}
