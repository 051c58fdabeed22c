/*
 * Holds a request listing TGiftPkgTimeInfo entries under JCE tag 0. The list is written as it is
 * and is required on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGiftConfInfoReq extends JceStruct
{

    /**
     * This template list is created on the first decode and shared by all instances. Its
     * TGiftPkgTimeInfo element tells the stream what to build for each entry.
     */
    static ArrayList cache_packageTimestamps;
    public ArrayList packageTimestamps;

    public TBodyGiftConfInfoReq()
    {
        packageTimestamps = null;
    }

    public TBodyGiftConfInfoReq(ArrayList packageTimestamps)
    {
        this.packageTimestamps = null;
        this.packageTimestamps = packageTimestamps;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(packageTimestamps, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        if(cache_packageTimestamps == null)
        {
            cache_packageTimestamps = new ArrayList();
            TGiftPkgTimeInfo tmpv = new TGiftPkgTimeInfo();
            cache_packageTimestamps.add(tmpv);
        }
        packageTimestamps = (ArrayList)_is.read(cache_packageTimestamps, 0, true);
    }

}
