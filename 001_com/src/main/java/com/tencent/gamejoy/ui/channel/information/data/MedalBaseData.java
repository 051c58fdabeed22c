/*
 * Medal record used as the stored list element of ChannelGrailInfo and ChannelMedalInfo. It is
 * built from a protocol MedalBaseInfo and serialized through JCE tags 0 to 7. Those two classes
 * convert it back to MedalBaseInfo in their toPbInfo methods.
 */
package com.tencent.gamejoy.ui.channel.information.data;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import pindaomedal_proto.MedalBaseInfo;

public class MedalBaseData extends JceStruct {

    public int medalid;
    public int own_flag;
    public int medal_type;
    public String medal_name;
    public String pic_url;
    public String explaintion;
    public String small_pic_url;
    public String animationUrl;

    public MedalBaseData() {
    }

    public MedalBaseData(MedalBaseInfo medal) {
        medalid = medal.medalid;
        own_flag = medal.own_flag;
        medal_type = medal.medal_type;
        // Byte strings are decoded with new String, which uses the platform default charset, while
        // toPbInfo re-encodes them with UTF-8.
        medal_name = new String(medal.medal_name.toByteArray());
        pic_url = new String(medal.pic_url.toByteArray());
        explaintion = new String(medal.explaintion.toByteArray());
        small_pic_url = new String(medal.small_pic_url.toByteArray());
        // A null animation_url stays null here, and toPbInfo turns it back into a null ByteString.
        if (null != medal.animation_url) {
            animationUrl = new String(medal.animation_url.toByteArray());
        } else {
            animationUrl = null;
        }
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Tag numbers are the contract with readFrom, so changing one side alone breaks reading
        // stored data.
        out.write(medalid, 0);
        out.write(medal_name, 1);
        out.write(pic_url, 2);
        out.write(explaintion, 3);
        out.write(medal_type, 4);
        out.write(small_pic_url, 5);
        out.write(own_flag, 6);
        out.write(animationUrl, 7);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Every tag, including 7 for animationUrl, is read as required.
        medalid = in.read(medalid, 0, true);
        medal_name = in.readString(1, true);
        pic_url = in.readString(2, true);
        explaintion = in.readString(3, true);
        medal_type = in.read(medal_type, 4, true);
        small_pic_url = in.readString(5, true);
        own_flag = in.read(own_flag, 6, true);
        animationUrl = in.readString(7, true);
    }
}
