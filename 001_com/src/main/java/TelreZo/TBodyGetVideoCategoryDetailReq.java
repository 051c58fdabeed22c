/*
 * Holds a request with a package name string, a long position and an int count, encoded as JCE
 * tags 0, 1 and 2. writeTo and readFrom must use the same tag numbers, or a peer will decode the
 * fields into the wrong slots.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetVideoCategoryDetailReq extends JceStruct
{
    public String runPkgName;
    public long index;
    public int count;

    public TBodyGetVideoCategoryDetailReq()
    {
        runPkgName = "";
        index = 0L;
        count = 0;
    }

    public TBodyGetVideoCategoryDetailReq(String runPkgName, long index, int count)
    {
        this.runPkgName = "";
        this.index = 0L;
        this.count = 0;
        this.runPkgName = runPkgName;
        this.index = index;
        this.count = count;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(runPkgName, 0);
        _os.write(index, 1);
        _os.write(count, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        // All three tags are read as required, so input that lacks any of them fails here instead
        // of leaving a default value in place.
        runPkgName = _is.readString(0, true);
        index = _is.read(index, 1, true);
        count = _is.read(count, 2, true);
    }

}
