/*
 * Holds a list of THotwordInfo entries under JCE tag 0. The list is always written and is required
 * on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyHotwordResp extends JceStruct
{

    /**
     * This template is created lazily and shared. Its single THotwordInfo instance tells the
     * decoder the element type, and the decoded list is then stored in hotwords.
     */
    static ArrayList cache_hotwords;
    public ArrayList hotwords;

    public TBodyHotwordResp()
    {
        hotwords = null;
    }

    public TBodyHotwordResp(ArrayList hotwords)
    {
        this.hotwords = null;
        this.hotwords = hotwords;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(hotwords, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        if(cache_hotwords == null)
        {
            cache_hotwords = new ArrayList();
            THotwordInfo tmpv = new THotwordInfo();
            cache_hotwords.add(tmpv);
        }
        hotwords = (ArrayList)_is.read(cache_hotwords, 0, true);
    }

}
