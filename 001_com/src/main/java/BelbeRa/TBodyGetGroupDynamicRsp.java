package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGroupDynamicRsp extends JceStruct {

    static ArrayList<TelreZo.TUserDynamic> cache_userDynamicList;

    public String context = "";

    public ArrayList<TelreZo.TUserDynamic> userDynamicList = null;

    public TBodyGetGroupDynamicRsp() {
    }

    public void writeTo(JceOutputStream _os) {
        if (context != null) {
            _os.write(context, 0);
        }
        if (userDynamicList != null) {
            _os.write(userDynamicList, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        context = _is.readString(0, false);
        if (cache_userDynamicList == null) {
            cache_userDynamicList = new ArrayList<TelreZo.TUserDynamic>();
            cache_userDynamicList.add(new TelreZo.TUserDynamic());
        }
        userDynamicList = (ArrayList<TelreZo.TUserDynamic>) _is.read(cache_userDynamicList, 1, false);
    }
}
