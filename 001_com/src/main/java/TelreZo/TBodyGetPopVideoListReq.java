/*
 * Holds a package name string, a 64-bit index and an int count as required JCE tags 0 to 2.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetPopVideoListReq extends JceStruct
{

    public String runPkgName = "";

    public long index = 0;

    public int count = 0;

    public TBodyGetPopVideoListReq()
    {
    }

    public TBodyGetPopVideoListReq(String runPkgName, long index, int count)
    {
        this.runPkgName = runPkgName;
        this.index = index;
        this.count = count;
    }

    public void writeTo(JceOutputStream os)
    {
        os.write(this.runPkgName, 0);
        // The index is a long while count is an int, and readFrom's matching read overloads depend
        // on these declared types.
        os.write(this.index, 1);
        os.write(this.count, 2);
    }

    public void readFrom(JceInputStream is)
    {
        this.runPkgName = is.readString(0, true);
        this.index = is.read(this.index, 1, true);
        this.count = is.read(this.count, 2, true);
    }
}
