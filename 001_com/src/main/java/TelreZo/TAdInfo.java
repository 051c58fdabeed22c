/*
 * Holds one advertisement record and converts it to and from the tagged JCE binary form. writeTo
 * emits each field under a fixed numeric tag from 0 to 11, and readFrom pulls the same tags back
 * into the same fields. Tags 0 through 9 are marked required on read, while clickDisappear (tag
 * 10) and iconUrl (tag 11) are optional, so shorter payloads still decode.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TAdInfo extends JceStruct {

    public int id = 0;
    public java.lang.String content = "";
    public java.lang.String adAction = "";
    public int adType = 0;
    public int power = 0;
    public java.lang.String picUrl = "";
    public int playStyle = 0;
    public int actionType = 0;
    public int startTime = 0;
    public int endTime = 0;
    public boolean clickDisappear = true;
    public java.lang.String iconUrl = "";

    public TAdInfo() {
    }

    public TAdInfo(int id, java.lang.String content, java.lang.String adAction, int adType, int power, java.lang.String picUrl, int playStyle, int actionType, int startTime, int endTime, boolean clickDisappear, java.lang.String iconUrl) {
        this.id = id;
        this.content = content;
        this.adAction = adAction;
        this.adType = adType;
        this.power = power;
        this.picUrl = picUrl;
        this.playStyle = playStyle;
        this.actionType = actionType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.clickDisappear = clickDisappear;
        this.iconUrl = iconUrl;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(id, 0);
        _os.write(content, 1);
        _os.write(adAction, 2);
        _os.write(adType, 3);
        _os.write(power, 4);
        _os.write(picUrl, 5);
        _os.write(playStyle, 6);
        _os.write(actionType, 7);
        _os.write(startTime, 8);
        _os.write(endTime, 9);
        _os.write(clickDisappear, 10);
        // iconUrl is written only when it is non-null, leaving tag 11 absent on the wire; readFrom
        // reads that tag as optional, which matches the gap.
        if (null != iconUrl) {
            _os.write(iconUrl, 11);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        id = (int)_is.read(id, 0, true);
        content = _is.readString(1, true);
        adAction = _is.readString(2, true);
        adType = (int)_is.read(adType, 3, true);
        power = (int)_is.read(power, 4, true);
        picUrl = _is.readString(5, true);
        playStyle = (int)_is.read(playStyle, 6, true);
        actionType = (int)_is.read(actionType, 7, true);
        startTime = (int)_is.read(startTime, 8, true);
        endTime = (int)_is.read(endTime, 9, true);
        // The current value is passed as the fallback, so when tag 10 is missing a freshly built
        // object keeps its default of true.
        clickDisappear = _is.read(clickDisappear, 10, false);
        iconUrl = _is.readString(11, false);
    }
}
