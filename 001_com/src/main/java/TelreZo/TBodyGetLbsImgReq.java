/*
 * Encodes a coordinate pair and two viewing flags as JCE tags 0 to 3, in the order writeTo emits
 * and readFrom expects.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetLbsImgReq extends JceStruct
{

    /**
     * 纬度
     */
    public double latitude = 0;

    /**
     * 经度
     */
    public double longitude = 0;

    /**
     * 是否观看女性照
     */
    public boolean viewImgOfGirl = true;

    /**
     * 是否观看男性照
     */
    public boolean viewImgOfBoy = true;

    public TBodyGetLbsImgReq()
    {
    }

    public TBodyGetLbsImgReq(double latitude, double longitude, boolean viewImgOfGirl, boolean viewImgOfBoy)
    {
        this.latitude = latitude;
        this.longitude = longitude;
        this.viewImgOfGirl = viewImgOfGirl;
        this.viewImgOfBoy = viewImgOfBoy;
    }

    public void writeTo(JceOutputStream os)
    {
        // The doubles go out under tags 0 and 1, and swapping these two tags would exchange
        // latitude and longitude on the decoding side.
        os.write(this.latitude, 0);
        os.write(this.longitude, 1);
        os.write(this.viewImgOfGirl, 2);
        os.write(this.viewImgOfBoy, 3);
    }

    public void readFrom(JceInputStream is)
    {
        this.latitude = is.read(this.latitude, 0, true);
        this.longitude = is.read(this.longitude, 1, true);
        // The two flags are optional, so when tag 2 or 3 is missing each keeps its current value,
        // which is true on a freshly built instance.
        this.viewImgOfGirl = is.read(this.viewImgOfGirl, 2, false);
        this.viewImgOfBoy = is.read(this.viewImgOfBoy, 3, false);
    }
}
