/*
 * Builds a request with the same three tags as the base-info request. Tag 0 is a required list of
 * Long ids, tag 1 an optional list of TGameVerInfo and tag 2 an optional int.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGameDetailInfoReq extends JceStruct
{

    static ArrayList cache_gameIdList;
    static ArrayList cache_installedGame;
    public ArrayList gameIdList;
    public ArrayList installedGame;
    public int supportedUrlType;

    public TBodyGameDetailInfoReq()
    {
        gameIdList = null;
        installedGame = null;
        supportedUrlType = 0;
    }

    public TBodyGameDetailInfoReq(ArrayList gameIdList, ArrayList installedGame, int supportedUrlType)
    {
        this.gameIdList = null;
        this.installedGame = null;
        this.supportedUrlType = 0;
        this.gameIdList = gameIdList;
        this.installedGame = installedGame;
        this.supportedUrlType = supportedUrlType;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(gameIdList, 0);
        // installedGame is written only when non-null. Because readFrom treats tag 1 as optional,
        // leaving it out still yields a decodable message.
        if (installedGame != null)
            jceoutputstream.write(installedGame, 1);
        jceoutputstream.write(supportedUrlType, 2);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // A Long sample element fixes the id elements as 64-bit values, and the list is built only
        // on the first decode.
        if (cache_gameIdList == null)
        {
            cache_gameIdList = new ArrayList();
            Long gameId = Long.valueOf(0L);
            cache_gameIdList.add(gameId);
        }
        gameIdList = (ArrayList)jceinputstream.read(cache_gameIdList, 0, true);
        if (cache_installedGame == null)
        {
            cache_installedGame = new ArrayList();
            TGameVerInfo verInfo = new TGameVerInfo();
            cache_installedGame.add(verInfo);
        }
        installedGame = (ArrayList)jceinputstream.read(cache_installedGame, 1, false);
        // When tag 2 is missing the reader returns the value passed in, so supportedUrlType keeps
        // its prior value, which is 0 for a fresh object.
        supportedUrlType = jceinputstream.read(supportedUrlType, 2, false);
    }
}
