package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetRecGroupListByGameRsp extends JceStruct {

    static ArrayList<TGroupBriefInfo> cache_recommendGroups;

    public ArrayList<TGroupBriefInfo> recommendGroups = null;

    public int total = 0;

    public int index = 0;

    public String matchInfo = "";

    public TBodyGetRecGroupListByGameRsp() {
    }

    public void writeTo(JceOutputStream _os) {
        if (recommendGroups != null) {
            _os.write(recommendGroups, 0);
        }
        _os.write(total, 1);
        _os.write(index, 2);
        if (matchInfo != null) {
            _os.write(matchInfo, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_recommendGroups == null) {
            cache_recommendGroups = new ArrayList<TGroupBriefInfo>();
            cache_recommendGroups.add(new TGroupBriefInfo());
        }
        recommendGroups = (ArrayList<TGroupBriefInfo>) _is.read(cache_recommendGroups, 0, false);
        total = _is.read(total, 1, false);
        index = _is.read(index, 2, false);
        matchInfo = _is.readString(3, false);
    }
}
