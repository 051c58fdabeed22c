package BelbeRa;

import TelreZo.TUnitBaseInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * The games a group is associated with, at tag 0 (optional on read).
 */
public final class TBodyGetGroupAssociatedGameListRsp extends JceStruct {

    static ArrayList<TUnitBaseInfo> cache_gameList;

    public ArrayList<TUnitBaseInfo> gameList = null;

    public TBodyGetGroupAssociatedGameListRsp() {
    }

    public void writeTo(JceOutputStream _os) {
        if (gameList != null) {
            _os.write(gameList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_gameList == null) {
            cache_gameList = new ArrayList<TUnitBaseInfo>();
            cache_gameList.add(new TUnitBaseInfo());
        }
        gameList = (ArrayList<TUnitBaseInfo>) _is.read(cache_gameList, 0, false);
    }
}
