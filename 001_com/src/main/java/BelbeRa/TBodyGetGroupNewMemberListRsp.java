package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGroupNewMemberListRsp extends JceStruct {

    static ArrayList<TGroupUserInfo> cache_newMemberList;

    public ArrayList<TGroupUserInfo> newMemberList = null;

    public TBodyGetGroupNewMemberListRsp() {
    }

    public void writeTo(JceOutputStream _os) {
        if (newMemberList != null) {
            _os.write(newMemberList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_newMemberList == null) {
            cache_newMemberList = new ArrayList<TGroupUserInfo>();
            cache_newMemberList.add(new TGroupUserInfo());
        }
        newMemberList = (ArrayList<TGroupUserInfo>) _is.read(cache_newMemberList, 0, false);
    }
}
