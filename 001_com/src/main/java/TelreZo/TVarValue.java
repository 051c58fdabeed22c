/*
 * Pairs a game id with a map of variables for JCE transfer; writeTo emits tags 0 and 1, and
 * readFrom requires both.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class TVarValue extends JceStruct
{

    public long gameId;
    public Map vars;

    public TVarValue()
    {
        gameId = 0L;
        vars = null;
    }

    public TVarValue(long gameId, Map vars)
    {
        this.gameId = gameId;
        this.vars = vars;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(gameId, 0);
        jceoutputstream.write(vars, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        gameId = jceinputstream.read(gameId, 0, true);
        // The shared prototype map holds one String key and one String value so the decoder reads
        // entries as String-to-String; it is created on the first read only.
        if(cache_vars == null)
        {
            cache_vars = new HashMap();
            cache_vars.put("", "");
        }
        vars = (Map)jceinputstream.read(cache_vars, 1, true);
    }

    static Map cache_vars;
}
