/*
 * Builds a picture upload request. It holds a user id, several identifiers and a file name, a
 * digest string, the total picture size, the start offset of this chunk and the chunk bytes
 * themselves, plus an optional description, package name and group id. Fields map to tags 0
 * through 11 in declaration order. Tags 0 to 8 are written unconditionally and read as required.
 * Tags 9 to 11 are skipped on write when null and read as optional.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPicUploadReq extends JceStruct {

    /**
     * A one-byte array created on the first decode and shared by all instances; it acts as the
     * type template for reading the slice at tag 8.
     */
    static byte[] cache_picSlice;
    /**
     * Every string field gets a non-null value and bid gets a fixed non-empty default, so a fresh
     * instance has values in all the required string tags.
     */
    public TPicUploadReq() {
        this.bid = "gqq_photo";
        this.parentid = "";
        this.fileid = "";
        this.fileName = "";
        this.picMd5sum = "";
        this.picSlice = null;
        this.sPicDsec = "";
        this.pkgName = "";
        this.groupId = "";
    }

    public long uid = 0;
    public String bid;
    public String parentid;
    public String fileid;
    public String fileName;
    public String picMd5sum;
    public int picSize = 0;
    public int sliceStartPos = 0;
    public byte[] picSlice;
    public String sPicDsec;
    public String pkgName;
    public String groupId;

    public TPicUploadReq( long uid, String bid, String parentid, String fileid, String fileName, String picMd5sum, int picSize, int sliceStartPos, byte[] picSlice, String sPicDsec, String pkgName, String groupId ) {
        this.uid = uid;
        this.bid = bid;
        this.parentid = parentid;
        this.fileid = fileid;
        this.fileName = fileName;
        this.picMd5sum = picMd5sum;
        this.picSize = picSize;
        this.sliceStartPos = sliceStartPos;
        this.picSlice = picSlice;
        this.sPicDsec = sPicDsec;
        this.pkgName = pkgName;
        this.groupId = groupId;
    }
    @Override
    public void writeTo( com.qq.taf.jce.JceOutputStream os )
    {
        os.write(this.uid, 0);

        os.write(this.bid, 1);

        os.write(this.parentid, 2);

        os.write(this.fileid, 3);

        os.write(this.fileName, 4);

        os.write(this.picMd5sum, 5);

        os.write(this.picSize, 6);

        os.write(this.sliceStartPos, 7);

        os.write(this.picSlice, 8);

        if ( this.sPicDsec != null ) {
            os.write(this.sPicDsec, 9);
        }

        if ( this.pkgName != null ) {
            os.write(this.pkgName, 10);
        }

        if ( this.groupId != null ) {
            os.write(this.groupId, 11);
        }
    }

    @Override
    public void readFrom( com.qq.taf.jce.JceInputStream is )
    {
        this.uid = is.read( this.uid, 0, true);

        this.bid = is.readString( 1, true);

        this.parentid = is.readString( 2, true);

        this.fileid = is.readString( 3, true);

        this.fileName = is.readString( 4, true);

        this.picMd5sum = is.readString( 5, true);

        // Both picSize and sliceStartPos are required ints; their current values are passed only
        // because the read method needs a default of that type.
        this.picSize = is.read( this.picSize, 6, true);

        this.sliceStartPos = is.read( this.sliceStartPos, 7, true);

        if ( cache_picSlice == null )
        {
            cache_picSlice = new byte[] { 0 };
        }
        this.picSlice = is.read( cache_picSlice, 8, true);

        this.sPicDsec = is.readString( 9, false);

        this.pkgName = is.readString( 10, false);

        this.groupId = is.readString( 11, false);
    }

}
