/*
 * Carries client startup settings, namely three intervals, a control flag, a danmu boolean and a
 * run of URL strings, in the tagged JCE format under tags 0 to 20. Every field is optional in both
 * directions. writeTo leaves out any string that is null, and readFrom passes false for every tag,
 * so a stream missing a tag still decodes. Fields are matched between the two methods by tag
 * number alone, so a new field needs the same unused tag in both methods.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TStartExtInfo extends JceStruct {

    public int keepAliveInterval = 0;
    public int reportInterval = 0;
    public int msgRefreshInterval = 0;
    public String helpUrl = "";
    public String websiteUrl = "";
    public String bbsUrl = "";
    public String feedbackUrl = "";
    public String appRecommendUrl = "";
    public String gameVipUrl = "";
    public String weixinUrl = "";
    public String flashPlayerUrl = "";
    public int controlFlag = 0;
    public String activeUrl = "";
    public String findModuleUrl = "";
    public String wechatInviteUrl = "";
    public String myGiftUrl = "";
    public String groupLevelUrl = "";
    public String groupGiftUrl = "";
    /**
     * Defaults to true, unlike the other non-string fields, which default to zero; readFrom keeps
     * this value when tag 18 is absent.
     */
    public boolean openVideoDanmuFlag = true;
    public String groupSignUrl = "";
    public String giftMainPageUrl = "";

    public TStartExtInfo() {}

    /**
     * Parameters are in tag order, so the zero-based position of each argument equals its tag
     * number, from keepAliveInterval at 0 to giftMainPageUrl at 20.
     */
    public TStartExtInfo( int keepAliveInterval, int reportInterval, int msgRefreshInterval, String helpUrl, String websiteUrl, String bbsUrl, String feedbackUrl, String appRecommendUrl, String gameVipUrl, String weixinUrl, String flashPlayerUrl, int controlFlag, String activeUrl, String findModuleUrl, String wechatInviteUrl, String myGiftUrl, String groupLevelUrl, String groupGiftUrl, boolean openVideoDanmuFlag, String groupSignUrl, String giftMainPageUrl ) {
        this.keepAliveInterval = keepAliveInterval;
        this.reportInterval = reportInterval;
        this.msgRefreshInterval = msgRefreshInterval;
        this.helpUrl = helpUrl;
        this.websiteUrl = websiteUrl;
        this.bbsUrl = bbsUrl;
        this.feedbackUrl = feedbackUrl;
        this.appRecommendUrl = appRecommendUrl;
        this.gameVipUrl = gameVipUrl;
        this.weixinUrl = weixinUrl;
        this.flashPlayerUrl = flashPlayerUrl;
        this.controlFlag = controlFlag;
        this.activeUrl = activeUrl;
        this.findModuleUrl = findModuleUrl;
        this.wechatInviteUrl = wechatInviteUrl;
        this.myGiftUrl = myGiftUrl;
        this.groupLevelUrl = groupLevelUrl;
        this.groupGiftUrl = groupGiftUrl;
        this.openVideoDanmuFlag = openVideoDanmuFlag;
        this.groupSignUrl = groupSignUrl;
        this.giftMainPageUrl = giftMainPageUrl;
    }

/**
 * Primitive fields are written every time, even when zero or false. Each string is written only
 * when it is non-null, so a null string field makes its tag disappear from the output.
 */
public void writeTo(JceOutputStream _os) {
        _os.write(this.keepAliveInterval, 0);
        _os.write(this.reportInterval, 1);
        _os.write(this.msgRefreshInterval, 2);
        if (this.helpUrl != null) {
            _os.write(this.helpUrl, 3);
        }
        if (this.websiteUrl != null) {
            _os.write(this.websiteUrl, 4);
        }
        if (this.bbsUrl != null) {
            _os.write(this.bbsUrl, 5);
        }
        if (this.feedbackUrl != null) {
            _os.write(this.feedbackUrl, 6);
        }
        if (this.appRecommendUrl != null) {
            _os.write(this.appRecommendUrl, 7);
        }
        if (this.gameVipUrl != null) {
            _os.write(this.gameVipUrl, 8);
        }
        if (this.weixinUrl != null) {
            _os.write(this.weixinUrl, 9);
        }
        if (this.flashPlayerUrl != null) {
            _os.write(this.flashPlayerUrl, 10);
        }
        // controlFlag sits at tag 11, between the URL tags, and it is written even when it holds
        // 0.
        _os.write(this.controlFlag, 11);
        if (this.activeUrl != null) {
            _os.write(this.activeUrl, 12);
        }
        if (this.findModuleUrl != null) {
            _os.write(this.findModuleUrl, 13);
        }
        if (this.wechatInviteUrl != null) {
            _os.write(this.wechatInviteUrl, 14);
        }
        if (this.myGiftUrl != null) {
            _os.write(this.myGiftUrl, 15);
        }
        if (this.groupLevelUrl != null) {
            _os.write(this.groupLevelUrl, 16);
        }
        if (this.groupGiftUrl != null) {
            _os.write(this.groupGiftUrl, 17);
        }
        _os.write(this.openVideoDanmuFlag, 18);
        if (this.groupSignUrl != null) {
            _os.write(this.groupSignUrl, 19);
        }
        if (this.giftMainPageUrl != null) {
            _os.write(this.giftMainPageUrl, 20);
        }
    }

/**
 * Primitive reads pass the current field value as the fallback for a missing tag, so earlier
 * values survive. String reads take no fallback, so each string field is overwritten by whatever
 * readString returns, including for a missing tag.
 */
public void readFrom(JceInputStream _is) {
        this.keepAliveInterval = _is.read(this.keepAliveInterval, 0, false);
        this.reportInterval = _is.read(this.reportInterval, 1, false);
        this.msgRefreshInterval = _is.read(this.msgRefreshInterval, 2, false);
        this.helpUrl = _is.readString(3, false);
        this.websiteUrl = _is.readString(4, false);
        this.bbsUrl = _is.readString(5, false);
        this.feedbackUrl = _is.readString(6, false);
        this.appRecommendUrl = _is.readString(7, false);
        this.gameVipUrl = _is.readString(8, false);
        this.weixinUrl = _is.readString(9, false);
        this.flashPlayerUrl = _is.readString(10, false);
        this.controlFlag = _is.read(this.controlFlag, 11, false);
        this.activeUrl = _is.readString(12, false);
        this.findModuleUrl = _is.readString(13, false);
        this.wechatInviteUrl = _is.readString(14, false);
        this.myGiftUrl = _is.readString(15, false);
        this.groupLevelUrl = _is.readString(16, false);
        this.groupGiftUrl = _is.readString(17, false);
        // Example: when tag 18 is absent, a freshly built object keeps true, while an object
        // earlier set to false stays false.
        this.openVideoDanmuFlag = _is.read(this.openVideoDanmuFlag, 18, false);
        this.groupSignUrl = _is.readString(19, false);
        this.giftMainPageUrl = _is.readString(20, false);
    }

}
