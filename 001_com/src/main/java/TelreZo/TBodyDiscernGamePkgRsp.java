/*
 * Carries a list of TGameType structs under required tag 0, written by writeTo and rebuilt by
 * readFrom.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyDiscernGamePkgRsp extends JceStruct
{

    static ArrayList cache_vGameType;
    public ArrayList vGameType;

    public TBodyDiscernGamePkgRsp()
    {
        vGameType = null;
    }

    public TBodyDiscernGamePkgRsp(ArrayList vGameType)
    {
        this.vGameType = null;
        this.vGameType = vGameType;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(vGameType, 0);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The sample holds a default TGameType so the decoder can create one such struct per
        // element. It is built once and shared across instances.
        if (cache_vGameType == null)
        {
            cache_vGameType = new ArrayList();
            TGameType gameType = new TGameType();
            cache_vGameType.add(gameType);
        }
        vGameType = (ArrayList)jceinputstream.read(cache_vGameType, 0, true);
    }
}
