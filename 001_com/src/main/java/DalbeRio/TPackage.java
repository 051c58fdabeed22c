/*
 * Holds one package record (a user id, package id and type, a flag, a sequence number, a list of
 * extension headers, a raw byte body, and a result code with its text) and converts it to and from
 * the JCE tagged binary format. writeTo emits the fields under tags 0 to 8 in declaration order,
 * and readFrom reads them back under the same tags, so the tag numbers in the two methods must
 * stay matched. readFrom relies on two static template objects, created on the first read and
 * shared by all instances, to tell the stream which element types to decode. display and
 * displaySimple render the same fields as text.
 */
package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TPackage
        extends JceStruct
        implements Cloneable {
    /**
     * Template that tells readFrom to decode tag 6 as a byte array; because it is static, one
     * instance is built on the first read and reused by every later read.
     */
    static byte[] cache_pkgBody;
    /**
     * Template that tells readFrom tag 5 is a list whose elements decode as TPackExtHead; it is
     * built once with a single sample element and shared across all instances.
     */
    static ArrayList cache_extHead;
    public boolean equals(Object o) {
        if (null == o) return false;
        TPackage t = (TPackage) o;
        return (
                JceUtil.equals(this.uid, t.uid)

                &&
                JceUtil.equals(this.pkgId, t.pkgId)

                &&
                JceUtil.equals(this.pkgType, t.pkgType)

                &&
                JceUtil.equals(this.pkgFlag, t.pkgFlag)

                &&
                JceUtil.equals(this.sequence, t.sequence)

                &&
                JceUtil.equals(this.extHead, t.extHead)

                &&
                JceUtil.equals(this.pkgBody, t.pkgBody)

                &&
                JceUtil.equals(this.resultID, t.resultID)

                &&
                JceUtil.equals(this.resultDesc, t.resultDesc)

        );
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public String className() {
        return "DalbeRio.TPackage";
    }

    public String fullClassName() {
        return "DalbeRio.TPackage";
    }

    public TPackage() {

    }

    public TPackage(long uid, short pkgId, short pkgType, int pkgFlag, int sequence, ArrayList extHead, byte[] pkgBody, int resultID, String resultDesc) {
        this.uid = uid;
        this.pkgId = pkgId;
        this.pkgType = pkgType;
        this.pkgFlag = pkgFlag;
        this.sequence = sequence;
        this.extHead = extHead;
        this.pkgBody = pkgBody;
        this.resultID = resultID;
        this.resultDesc = resultDesc;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
        _os.write(this.pkgId, 1);
        _os.write(this.pkgType, 2);
        _os.write(this.pkgFlag, 3);
        _os.write(this.sequence, 4);
        _os.write(this.extHead, 5);
        _os.write(this.pkgBody, 6);
        _os.write(this.resultID, 7);
        // resultDesc is optional tag 8, so a null value just leaves the tag out of the stream;
        // readFrom matches this by reading it with required set to false.
        if (null != this.resultDesc) {
            _os.write(this.resultDesc, 8);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Tags 0 to 6 are required, so the read fails if any of them is missing; the current field
        // value is passed only to select the overload for its type.
        this.uid = _is.read(this.uid, 0, true);
        this.pkgId = _is.read(this.pkgId, 1, true);
        this.pkgType = _is.read(this.pkgType, 2, true);
        this.pkgFlag = _is.read(this.pkgFlag, 3, true);
        this.sequence = _is.read(this.sequence, 4, true);
        // The list template is built only on first use; the null check keeps this to a single
        // allocation for the class.
        if (null == this.cache_extHead) {
            this.cache_extHead = new ArrayList();
            TPackExtHead head = new TPackExtHead();
            this.cache_extHead.add(head);
        }
        this.extHead = ((ArrayList) _is.read(this.cache_extHead, 5, true));
        if (null == this.cache_pkgBody) {
            this.cache_pkgBody = (byte[]) new byte[1];
            ((byte[]) this.cache_pkgBody)[0] = 0;
        }
        this.pkgBody = ((byte[]) _is.read(this.cache_pkgBody, 6, true));
        // Tags 7 and 8 are optional; the current resultID is passed as the default, so a stream
        // without tag 7 leaves it unchanged, which is 0 on a fresh instance.
        this.resultID = _is.read(this.resultID, 7, false);
        this.resultDesc = _is.readString(8, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.pkgId, "pkgId");
        _ds.display(this.pkgType, "pkgType");
        _ds.display(this.pkgFlag, "pkgFlag");
        _ds.display(this.sequence, "sequence");


        _ds.display(this.extHead, "extHead");
        _ds.display(this.pkgBody, "pkgBody");
        _ds.display(this.resultID, "resultID");
        _ds.display(this.resultDesc, "resultDesc");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Every field except the last passes true as the separator flag, so the values come out in
        // tag order with no separator after resultDesc.
        _ds.displaySimple(this.uid, true);
        _ds.displaySimple(this.pkgId, true);
        _ds.displaySimple(this.pkgType, true);
        _ds.displaySimple(this.pkgFlag, true);
        _ds.displaySimple(this.sequence, true);
        _ds.displaySimple(this.extHead, true);
        _ds.displaySimple(this.pkgBody, true);
        _ds.displaySimple(this.resultID, true);
        _ds.displaySimple(this.resultDesc, false);
    }

    public long uid = 0L;

    public short pkgId = 0;

    public short pkgType = 0;

    public int pkgFlag = 0;

    public int sequence = 0;

    /**
     * Neither the list nor the body has a default; they stay null until readFrom, the
     * nine-argument constructor or a setter fills them.
     */
    public ArrayList extHead = null;

    public byte[] pkgBody = null;

    public int resultID = 0;

    /**
     * The default is empty rather than null, so a freshly built instance still writes tag 8; only
     * an explicit null drops it.
     */
    public String resultDesc = "";

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public short getPkgId() {
        return this.pkgId;
    }

    public void setPkgId(short pkgId) {
        this.pkgId = pkgId;
    }

    public short getPkgType() {
        return this.pkgType;
    }

    public void setPkgType(short pkgType) {
        this.pkgType = pkgType;
    }

    public int getPkgFlag() {
        return this.pkgFlag;
    }

    public void setPkgFlag(int pkgFlag) {
        this.pkgFlag = pkgFlag;
    }

    public int getSequence() {
        return this.sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public ArrayList getExtHead() {
        return this.extHead;
    }

    public void setExtHead(ArrayList extHead) {
        this.extHead = extHead;
    }

    public byte[] getPkgBody() {
        return this.pkgBody;
    }

    public void setPkgBody(byte[] pkgBody) {
        this.pkgBody = pkgBody;
    }

    public int getResultID() {
        return this.resultID;
    }

    public void setResultID(int resultID) {
        this.resultID = resultID;
    }

    public String getResultDesc() {
        return this.resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }
}
