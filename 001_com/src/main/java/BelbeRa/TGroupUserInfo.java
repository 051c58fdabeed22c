/*
 * Holds one group member's profile as a JCE struct and converts it to and from a tagged binary
 * stream. writeTo puts each field under a fixed tag from 0 to 15, and readFrom reads the same tags
 * back, so the two methods must keep the same tag-to-field mapping for a round trip to work. Only
 * tags 0 to 2 are required when reading. The rest are optional and fall back when they are absent.
 */
package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGroupUserInfo extends JceStruct
{
    /**
     * Tag 0, required on read; together with face and nickName it is the minimum a stream must
     * carry.
     */
    public long uid = 0L;
    public String face = "";
    public String nickName = "";
    public int gender = 0;

    public int age = 0;

    public int constellation = 0;

    public String country = "";

    public String province = "";

    public String city = "";

    public String mood = "";

    public int friendFlag = 0;

    public int newMemberFlag = 0;

    public int blueVipFlag = 0;

    public int blueVipLevel = 0;

    public int userGroup = 0;

    public String noteNickName = "";

    public TGroupUserInfo()
    {
    }

    /**
     * Assigns every field as given, with no null or range checks.
     */
    public TGroupUserInfo(long uid, String face, String nickName, int gender, int age, int constellation, String country, String province, String city, String mood, int friendFlag, int newMemberFlag, int blueVipFlag, int blueVipLevel, int userGroup, String noteNickName)
    {
        this.uid = uid;
        this.face = face;
        this.nickName = nickName;
        this.gender = gender;
        this.age = age;
        this.constellation = constellation;
        this.country = country;
        this.province = province;
        this.city = city;
        this.mood = mood;
        this.friendFlag = friendFlag;
        this.newMemberFlag = newMemberFlag;
        this.blueVipFlag = blueVipFlag;
        this.blueVipLevel = blueVipLevel;
        this.userGroup = userGroup;
        this.noteNickName = noteNickName;
    }

    public void writeTo(JceOutputStream stream)
    {
        // Tags 0 to 5 and all the int fields are written unconditionally; readFrom demands only
        // the first three of them.
        stream.write(this.uid, 0);
        stream.write(this.face, 1);
        stream.write(this.nickName, 2);
        stream.write(this.gender, 3);
        stream.write(this.age, 4);
        stream.write(this.constellation, 5);
        // Optional strings from tag 6 on are written only when non-null, so a null field leaves
        // its tag out of the stream and readFrom treats that tag as optional.
        if (this.country != null)
            stream.write(this.country, 6);
        if (this.province != null)
            stream.write(this.province, 7);
        if (this.city != null)
            stream.write(this.city, 8);
        if (this.mood != null)
            stream.write(this.mood, 9);
        stream.write(this.friendFlag, 10);
        stream.write(this.newMemberFlag, 11);
        stream.write(this.blueVipFlag, 12);
        stream.write(this.blueVipLevel, 13);
        stream.write(this.userGroup, 14);
        if (this.noteNickName != null)
            stream.write(this.noteNickName, 15);
    }

    public void readFrom(JceInputStream stream)
    {
        // Primitive reads pass the current field value as the fallback, so an optional tag missing
        // from the stream leaves the field unchanged; on a fresh instance, for example, gender
        // stays 0.
        this.uid = stream.read(this.uid, 0, true);
        this.face = stream.readString(1, true);
        this.nickName = stream.readString(2, true);
        this.gender = stream.read(this.gender, 3, false);
        this.age = stream.read(this.age, 4, false);
        this.constellation = stream.read(this.constellation, 5, false);
        this.country = stream.readString(6, false);
        this.province = stream.readString(7, false);
        this.city = stream.readString(8, false);
        this.mood = stream.readString(9, false);
        this.friendFlag = stream.read(this.friendFlag, 10, false);
        this.newMemberFlag = stream.read(this.newMemberFlag, 11, false);
        this.blueVipFlag = stream.read(this.blueVipFlag, 12, false);
        this.blueVipLevel = stream.read(this.blueVipLevel, 13, false);
        this.userGroup = stream.read(this.userGroup, 14, false);
        this.noteNickName = stream.readString(15, false);
    }
}
