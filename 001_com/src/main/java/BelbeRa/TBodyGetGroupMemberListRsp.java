package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGroupMemberListRsp extends JceStruct {

    static ArrayList<TGroupUserInfo> cache_memberList;

    public ArrayList<TGroupUserInfo> memberList = null;

    public int nextBatch = 0;

    public TBodyGetGroupMemberListRsp() {
    }

    public void writeTo(JceOutputStream _os) {
        if (memberList != null) {
            _os.write(memberList, 0);
        }
        _os.write(nextBatch, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_memberList == null) {
            cache_memberList = new ArrayList<TGroupUserInfo>();
            cache_memberList.add(new TGroupUserInfo());
        }
        memberList = (ArrayList<TGroupUserInfo>) _is.read(cache_memberList, 0, false);
        nextBatch = _is.read(nextBatch, 1, false);
    }
}
