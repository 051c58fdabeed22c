/*
 * Carries the list of strings in vGamePkgName at required tag 0. writeTo and readFrom must agree
 * on that tag for the two sides to interoperate.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyDiscernGamePkgReq extends JceStruct
{

    static ArrayList cache_vGamePkgName;
    public ArrayList vGamePkgName;

    public TBodyDiscernGamePkgReq()
    {
        vGamePkgName = null;
    }

    public TBodyDiscernGamePkgReq(ArrayList vGamePkgName)
    {
        this.vGamePkgName = null;
        this.vGamePkgName = vGamePkgName;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(vGamePkgName, 0);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // One empty string in the shared sample marks the element type as String. The sample is
        // made on the first decode and reused after that.
        if (cache_vGamePkgName == null)
        {
            cache_vGamePkgName = new ArrayList();
            cache_vGamePkgName.add("");
        }
        vGamePkgName = (ArrayList)jceinputstream.read(cache_vGamePkgName, 0, true);
    }
}
