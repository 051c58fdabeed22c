/*
 * Request that reports a list of TGameActionInfo entries, written under tag 0 and read back as
 * required. readFrom assigns the decoded list to the field, using a static one-element prototype
 * list to tell the stream the element type. The prototype is built on the first call and reused
 * afterwards.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 用来接收从Jce结构或流中读入的数据
 */
public final class TBodyReportGameActionV2Req extends JceStruct {

    public ArrayList gameActionInfos = null;

    public TBodyReportGameActionV2Req() {
    }

    public TBodyReportGameActionV2Req(ArrayList gameActionInfos) {
        this.gameActionInfos = gameActionInfos;
    }


    public void writeTo(JceOutputStream _os) {
        _os.write(gameActionInfos, 0);

    }

    static ArrayList gameActionInfosCache;

    public void readFrom(JceInputStream _is) {
        if (null == gameActionInfosCache) {
            gameActionInfosCache = new ArrayList();
            TGameActionInfo info = new TGameActionInfo();

            gameActionInfosCache.add(info);

        }
        gameActionInfos = (ArrayList) _is.read(gameActionInfosCache, 0, true);

    }

}
