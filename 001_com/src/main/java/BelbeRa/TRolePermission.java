/*
 * Pairs a long permission bit with a name string for JCE serialization under tags 0 and 1.
 */
package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TRolePermission extends JceStruct
{
    public long permissionBit = 0L;

    public String permissionName = "";

    public TRolePermission()
    {
    }

    public TRolePermission(long permissionBit, String permissionName)
    {
        this.permissionBit = permissionBit;
        this.permissionName = permissionName;
    }

    public void writeTo(JceOutputStream stream)
    {
        stream.write(this.permissionBit, 0);
        if (this.permissionName != null)
            stream.write(this.permissionName, 1);
    }

    public void readFrom(JceInputStream stream)
    {
        // Both tags are optional here, so a stream without tag 0 leaves permissionBit at its
        // current value; the name is written only when it is non-null.
        this.permissionBit = stream.read(this.permissionBit, 0, false);
        this.permissionName = stream.readString(1, false);
    }
}
