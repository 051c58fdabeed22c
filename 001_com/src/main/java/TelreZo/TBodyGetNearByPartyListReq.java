/*
 * Bundles a location record, a game id and a play-type string as JCE tags 0 to 2, and all three
 * are required when reading.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取附近派对列表请求
 */
public final class TBodyGetNearByPartyListReq extends JceStruct
{

    /**
     * lbs地理位置信息
     */
    public TLocationInfo locInfo = null;

    /**
     * 游戏id
     */
    public int iGameId = 0;

    /**
     * 玩法
     */
    public String sPlayType = "";

    public TBodyGetNearByPartyListReq()
    {
    }

    public TBodyGetNearByPartyListReq(TLocationInfo locInfo, int iGameId, String sPlayType)
    {
        this.locInfo = locInfo;
        this.iGameId = iGameId;
        this.sPlayType = sPlayType;
    }

    public void writeTo(JceOutputStream os)
    {
        os.write(this.locInfo, 0);
        os.write(this.iGameId, 1);
        os.write(this.sPlayType, 2);
    }

    /**
     * Shared template for decoding tag 0, created on the first readFrom and reused by every later
     * read.
     */
    static TLocationInfo cache_locInfo;

    public void readFrom(JceInputStream is)
    {
        if (null == cache_locInfo)
        {
            cache_locInfo = new TLocationInfo();
        }
        this.locInfo = (TLocationInfo)is.read(cache_locInfo, 0, true);
        this.iGameId = is.read(this.iGameId, 1, true);
        // Because the string is read as required, a stream lacking tag 2 fails to decode instead
        // of falling back to the empty default.
        this.sPlayType = is.readString(2, true);
    }
}
