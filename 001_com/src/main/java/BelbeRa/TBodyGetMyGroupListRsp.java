package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetMyGroupListRsp extends JceStruct {

    static ArrayList<TGroupBriefInfo> cache_createdGroups;
    static ArrayList<TGroupBriefInfo> cache_joinedGroups;

    public ArrayList<TGroupBriefInfo> createdGroups = null;

    public ArrayList<TGroupBriefInfo> joinedGroups = null;

    public String nextBatch = "";

    public TBodyGetMyGroupListRsp() {
    }

    public void writeTo(JceOutputStream _os) {
        if (createdGroups != null) {
            _os.write(createdGroups, 0);
        }
        if (joinedGroups != null) {
            _os.write(joinedGroups, 1);
        }
        if (nextBatch != null) {
            _os.write(nextBatch, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_createdGroups == null) {
            cache_createdGroups = new ArrayList<TGroupBriefInfo>();
            cache_createdGroups.add(new TGroupBriefInfo());
        }
        createdGroups = (ArrayList<TGroupBriefInfo>) _is.read(cache_createdGroups, 0, false);
        if (cache_joinedGroups == null) {
            cache_joinedGroups = new ArrayList<TGroupBriefInfo>();
            cache_joinedGroups.add(new TGroupBriefInfo());
        }
        joinedGroups = (ArrayList<TGroupBriefInfo>) _is.read(cache_joinedGroups, 1, false);
        nextBatch = _is.readString(2, false);
    }
}
