package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetPersonalRankSingleGameListReq extends JceStruct {

    public String gamePkgName = "";

    public int gameMode = 0;

    public String pageContext = "";

    public TBodyGetPersonalRankSingleGameListReq() {
    }

    public void writeTo(JceOutputStream _os) {
        if (gamePkgName != null) {
            _os.write(gamePkgName, 0);
        }
        _os.write(gameMode, 1);
        if (pageContext != null) {
            _os.write(pageContext, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        gamePkgName = _is.readString(0, false);
        gameMode = _is.read(gameMode, 1, false);
        pageContext = _is.readString(2, false);
    }
}
