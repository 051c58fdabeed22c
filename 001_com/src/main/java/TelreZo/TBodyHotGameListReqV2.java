/*
 * Holds a request with an int category and an int batch under JCE tags 0 and 1. Both are always
 * written and both are required on read, so the encoder and decoder must agree on these tag
 * numbers.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyHotGameListReqV2 extends JceStruct
{

    public int gameCategory;
    public int batch;

    public TBodyHotGameListReqV2()
    {
        gameCategory = 0;
        batch = 0;
    }

    public TBodyHotGameListReqV2(int gameCategory, int batch)
    {
        this.gameCategory = 0;
        this.batch = 0;
        this.gameCategory = gameCategory;
        this.batch = batch;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(gameCategory, 0);
        _os.write(batch, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        gameCategory = _is.read(gameCategory, 0, true);
        batch = _is.read(batch, 1, true);
    }

}
