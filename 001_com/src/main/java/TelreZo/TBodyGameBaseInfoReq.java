/*
 * Encodes a list of Long ids, an optional list of TGameVerInfo structs and an int, under tags 0, 1
 * and 2. Only the id list is required when reading, so the other two may be missing from the
 * stream.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGameBaseInfoReq extends JceStruct
{

    static ArrayList cache_gameIdList;
    static ArrayList cache_installedGame;
    public ArrayList gameIdList;
    public ArrayList installedGame;
    public int supportedUrlType;

    public TBodyGameBaseInfoReq()
    {
        gameIdList = null;
        installedGame = null;
        supportedUrlType = 0;
    }

    public TBodyGameBaseInfoReq(ArrayList gameIdList, ArrayList installedGame, int supportedUrlType)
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
        // A null installedGame is left out of the stream entirely, which readFrom allows because
        // it reads tag 1 as optional.
        if (installedGame != null)
            jceoutputstream.write(installedGame, 1);
        jceoutputstream.write(supportedUrlType, 2);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if (cache_gameIdList == null)
        {
            cache_gameIdList = new ArrayList();
            // A Long sample element makes the decoder read each id as a 64-bit value.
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
        // The current value, 0 on a new object, is passed as the default and is returned when tag
        // 2 is absent.
        supportedUrlType = jceinputstream.read(supportedUrlType, 2, false);
    }
}
