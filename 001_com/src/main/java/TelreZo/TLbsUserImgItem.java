/*
 * Adds a distance string and latitude and longitude doubles to a nested TUserImgItem, serialized
 * as JCE tags 0 to 3; only the nested item is required on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TLbsUserImgItem extends JceStruct {
    static TUserImgItem cache_userImgItem;
    public TUserImgItem userImgItem = null;
    public String distance = "";
    public double latitude = 0.0d;
    public double longitude = 0.0d;

    public TLbsUserImgItem() {
    }

    public TLbsUserImgItem(TUserImgItem userImgItem, String distance, double latitude, double longitude) {
        this.userImgItem = userImgItem;
        this.distance = distance;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.userImgItem, 0);
        // distance is the only string here and is skipped when null, so tag 1 is then absent from
        // the output.
        if (this.distance != null) {
            _os.write(this.distance, 1);
        }
        _os.write(this.latitude, 2);
        _os.write(this.longitude, 3);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_userImgItem == null) {
            cache_userImgItem = new TUserImgItem();
        }
        this.userImgItem = (TUserImgItem) _is.read(cache_userImgItem, 0, true);
        this.distance = _is.readString(1, false);
        // The coordinates fall back to their current values, 0.0 on a new instance, when tag 2 or
        // tag 3 is absent.
        this.latitude = _is.read(this.latitude, 2, false);
        this.longitude = _is.read(this.longitude, 3, false);
    }
}
