/*
 * Holds one gift prize record and converts it to and from the JCE tagged binary format, each field
 * under a fixed tag from 0 to 16. writeTo and readFrom must give each field the same tag and type,
 * so a new field needs an unused tag on both sides. When reading, tags 0, 1, 2, 3, 5 and 6 are
 * required and the other eleven are optional.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGiftPrizeInfo extends JceStruct {
    public String gameName;
    public String nextActTxt;
    public String packageBackPicUrl;
    public String prizeDesc;
    public long prizeCount = 0;
    public String prizeName = "";
    public String prizeDetail = "";
    public String prizePicUrl = "";
    public int targetValue = 0;
    public int redirectType = 0;
    public String redirectInfo = "";
    public int showMode = 0;
    public int useEndTime = 0;
    public int prizeLimitType = 0;
    public int prizeLimitCount = 0;
    public String prizeSource = "";
    public long relatedPrizeId = 0;

    /**
     * Sets the four strings that have no initializer to empty strings rather than null, so writeTo
     * on a fresh instance writes every tag.
     */
    public TGiftPrizeInfo() {
        this.packageBackPicUrl = "";
        this.prizeDesc = "";
        this.nextActTxt = "";
        this.gameName = "";
    }

    /**
     * Arguments follow tag order, from prizeName at tag 0 to relatedPrizeId at tag 16. The
     * empty-string defaults set first are all overwritten, so passing null for nextActTxt,
     * redirectInfo, gameName or prizeSource drops that tag from writeTo's output.
     */
    public TGiftPrizeInfo(String prizeName, long prizeCount, String packageBackPicUrl, String prizeDesc, String nextActTxt, String prizeDetail, String prizePicUrl, int targetValue, int redirectType, String redirectInfo, int showMode, String gameName, int useEndTime, int prizeLimitType, int prizeLimitCount, String prizeSource, long relatedPrizeId) {
        this.packageBackPicUrl = "";
        this.prizeDesc = "";
        this.nextActTxt = "";
        this.gameName = "";
        this.prizeName = prizeName;
        this.prizeCount = prizeCount;
        this.packageBackPicUrl = packageBackPicUrl;
        this.prizeDesc = prizeDesc;
        this.nextActTxt = nextActTxt;
        this.prizeDetail = prizeDetail;
        this.prizePicUrl = prizePicUrl;
        this.targetValue = targetValue;
        this.redirectType = redirectType;
        this.redirectInfo = redirectInfo;
        this.showMode = showMode;
        this.gameName = gameName;
        this.useEndTime = useEndTime;
        this.prizeLimitType = prizeLimitType;
        this.prizeLimitCount = prizeLimitCount;
        this.prizeSource = prizeSource;
        this.relatedPrizeId = relatedPrizeId;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.prizeName, 0);
        _os.write(this.prizeCount, 1);
        _os.write(this.packageBackPicUrl, 2);
        _os.write(this.prizeDesc, 3);
        // Tags 4, 9, 11 and 15 are exactly the optional string tags, and each is written only when
        // non-null. Required strings such as prizeDesc at tag 3 are written without a check.
        if (this.nextActTxt != null) {
            _os.write(this.nextActTxt, 4);
        }
        _os.write(this.prizeDetail, 5);
        _os.write(this.prizePicUrl, 6);
        _os.write(this.targetValue, 7);
        _os.write(this.redirectType, 8);
        if (this.redirectInfo != null) {
            _os.write(this.redirectInfo, 9);
        }
        _os.write(this.showMode, 10);
        if (this.gameName != null) {
            _os.write(this.gameName, 11);
        }
        _os.write(this.useEndTime, 12);
        _os.write(this.prizeLimitType, 13);
        _os.write(this.prizeLimitCount, 14);
        if (this.prizeSource != null) {
            _os.write(this.prizeSource, 15);
        }
        _os.write(this.relatedPrizeId, 16);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Reads in ascending tag order, the same order writeTo uses. In each read the number is
        // the tag and the boolean says whether the tag must be present.
        this.prizeName = _is.readString(0, true);
        this.prizeCount = _is.read(this.prizeCount, 1, true);
        this.packageBackPicUrl = _is.readString(2, true);
        this.prizeDesc = _is.readString(3, true);
        this.nextActTxt = _is.readString(4, false);
        this.prizeDetail = _is.readString(5, true);
        this.prizePicUrl = _is.readString(6, true);
        // Optional numeric reads pass the field's current value as the fallback, so an absent tag
        // 7 leaves targetValue at its default of 0.
        this.targetValue = _is.read(this.targetValue, 7, false);
        this.redirectType = _is.read(this.redirectType, 8, false);
        this.redirectInfo = _is.readString(9, false);
        this.showMode = _is.read(this.showMode, 10, false);
        this.gameName = _is.readString(11, false);
        this.useEndTime = _is.read(this.useEndTime, 12, false);
        this.prizeLimitType = _is.read(this.prizeLimitType, 13, false);
        this.prizeLimitCount = _is.read(this.prizeLimitCount, 14, false);
        this.prizeSource = _is.readString(15, false);
        this.relatedPrizeId = _is.read(this.relatedPrizeId, 16, false);
    }
}
