package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 5, in the order of the fields below; every tag is optional on read.
 */
public final class TPersonalRankTotalGameBriefInfo extends JceStruct {

    static ArrayList<TPersonalRankUserInfo> cache_personalRankGameBriefList;

    public String gameName = "";

    public String gameModeName = "";

    public ArrayList<TPersonalRankUserInfo> personalRankGameBriefList = null;

    public String gamePkgName = "";

    public int gameMode = 0;

    public int showFlag = 0;

    public TPersonalRankTotalGameBriefInfo() {
    }

    public void writeTo(JceOutputStream _os) {
        if (gameName != null) {
            _os.write(gameName, 0);
        }
        if (gameModeName != null) {
            _os.write(gameModeName, 1);
        }
        if (personalRankGameBriefList != null) {
            _os.write(personalRankGameBriefList, 2);
        }
        if (gamePkgName != null) {
            _os.write(gamePkgName, 3);
        }
        _os.write(gameMode, 4);
        _os.write(showFlag, 5);
    }

    public void readFrom(JceInputStream _is) {
        gameName = _is.readString(0, false);
        gameModeName = _is.readString(1, false);
        if (cache_personalRankGameBriefList == null) {
            cache_personalRankGameBriefList = new ArrayList<TPersonalRankUserInfo>();
            cache_personalRankGameBriefList.add(new TPersonalRankUserInfo());
        }
        personalRankGameBriefList = (ArrayList<TPersonalRankUserInfo>) _is.read(cache_personalRankGameBriefList, 2, false);
        gamePkgName = _is.readString(3, false);
        gameMode = _is.read(gameMode, 4, false);
        showFlag = _is.read(showFlag, 5, false);
    }
}
