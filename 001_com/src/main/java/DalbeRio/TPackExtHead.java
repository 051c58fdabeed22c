/*
 * Holds the extension header of a packet and converts it to and from the Jce tagged binary format.
 * writeTo emits the nine fields under tags 0 to 8 and readFrom reads the same tags back, so the
 * tag numbers in both methods must stay paired; display and displaySimple render the same fields
 * in the same order. Fields are public and also reachable through plain getters and setters, and
 * clone gives a shallow copy.
 */
package DalbeRio;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TPackExtHead extends JceStruct implements Cloneable {

    public short platform = 0;

    public String channel = "";

    public long appId = 0;

    public String appVer = "";

    public short svcType = 0;

    /**
     * sign and encData may be null; writeTo leaves their tags out of the stream in that case.
     */
    public byte[] sign = null;

    public byte[] encData = null;

    public short TokenType = 0;

    /**
     * Defaults to the empty string; Token is written only when non-null, so setting it to null
     * drops tag 8 from the output.
     */
    public String Token = "";

    public TPackExtHead() {
    }

    public TPackExtHead(short platform, String channel, long appId, String appVer, short svcType, byte[] sign
                        , byte[] encData, short TokenType, String Token) {
        this.platform = platform;
        this.channel = channel;
        this.appId = appId;
        this.appVer = appVer;
        this.svcType = svcType;
        this.sign = sign;
        this.encData = encData;
        this.TokenType = TokenType;
        this.Token = Token;
    }

    public short getPlatform() {
        return platform;
    }

    public void setPlatform(short platform) {
        this.platform = platform;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public String getAppVer() {
        return appVer;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public short getSvcType() {
        return svcType;
    }

    public void setSvcType(short svcType) {
        this.svcType = svcType;
    }

    public byte[] getSign() {
        return sign;
    }

    /**
     * Setters store the reference they are given, so a caller that later changes an array passed
     * to setSign or setEncData changes this header too.
     */
    public void setSign(byte[] sign) {
        this.sign = sign;
    }

    public byte[] getEncData() {
        return encData;
    }

    public void setEncData(byte[] encData) {
        this.encData = encData;
    }

    public short getTokenType() {
        return TokenType;
    }

    public void setTokenType(short TokenType) {
        this.TokenType = TokenType;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    @Override
    public boolean equals(Object obj) {
        // Every one of the nine fields takes part in the comparison through JceUtil.equals; a null
        // argument gives false.
        TPackExtHead other = (TPackExtHead) obj;
        if (other != null)
            return (
                   JceUtil.equals(this.platform, other.platform) &&
                    JceUtil.equals(this.channel, other.channel) &&
                    JceUtil.equals(this.appId, other.appId) &&
                    JceUtil.equals(this.appVer, other.appVer) &&
                    JceUtil.equals(this.svcType, other.svcType) &&
                    JceUtil.equals(this.sign, other.sign) &&
                    JceUtil.equals(this.encData, other.encData) &&
                    JceUtil.equals(this.TokenType, other.TokenType) &&
                    JceUtil.equals(this.Token, other.Token)
            );
        return false;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies field values only, so the clone shares the sign and encData
            // arrays and the strings with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 4 are always written, using whatever values the fields hold, which are 0 or
        // the empty string when nothing was set.
        _os.write(platform, 0);
        _os.write(channel, 1);
        _os.write(appId, 2);
        _os.write(appVer, 3);
        _os.write(svcType, 4);
        if (null != this.sign) {

            _os.write(sign, 5);
        }
        if (null != this.encData) {

            _os.write(encData, 6);
        }
        _os.write(TokenType, 7);
        if (null != this.Token) {

            _os.write(Token, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 to 3 are read with the required flag set, so a stream lacking any of them fails
        // to decode; tags 4 to 8 are read as optional.
        this.platform = (short) _is.read(this.platform, 0, true);
        this.channel = _is.readString(1, true);
        this.appId = (long) _is.read(this.appId, 2, true);
        this.appVer = _is.readString(3, true);
        this.svcType = (short) _is.read(this.svcType, 4, false);
        // cache_sign is the one-byte array handed to read so that the byte-array overload is used
        // for tag 5; it is static, built on the first readFrom and then shared by every instance,
        // and cache_encData works the same way for tag 6.
        if (cache_sign == null) {
            cache_sign = new byte[1];
            cache_sign[0] = 0;
        }
        this.sign = (byte[]) _is.read(cache_sign, 5, false);
        if (cache_encData == null) {
            cache_encData = new byte[1];
            cache_encData[0] = 0;
        }
        this.encData = (byte[]) _is.read(cache_encData, 6, false);
        this.TokenType = (short) _is.read(this.TokenType, 7, false);
        this.Token = _is.readString(8, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(platform, "platform");
        _ds.display(channel, "channel");
        _ds.display(appId, "appId");
        _ds.display(appVer, "appVer");
        _ds.display(svcType, "svcType");
        _ds.display(sign, "sign");
        _ds.display(encData, "encData");
        _ds.display(TokenType, "TokenType");
        _ds.display(Token, "Token");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The flag is true for every field except Token, the last one, which closes the one-line
        // form.
        _ds.displaySimple(platform, true);
        _ds.displaySimple(channel, true);
        _ds.displaySimple(appId, true);
        _ds.displaySimple(appVer, true);
        _ds.displaySimple(svcType, true);
        _ds.displaySimple(sign, true);
        _ds.displaySimple(encData, true);
        _ds.displaySimple(TokenType, true);
        _ds.displaySimple(Token, false);
    }


    /**
     * Both name methods return the same package-qualified name.
     */
    public String className() {
        return "DalbeRio.TPackExtHead";
    }

    public String fullClassName() {
        return "DalbeRio.TPackExtHead";
    }

    static byte[] cache_sign;
    static byte[] cache_encData;

}
