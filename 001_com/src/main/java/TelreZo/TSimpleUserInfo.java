/*
 * Carries a user's brief profile: number, nickname, gender, avatar, relation, age, star sign,
 * location texts, a play description and two verification flags. writeTo emits tags 0 to 11 and
 * readFrom reads them back; only tags 0 to 3 are required.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSimpleUserInfo extends JceStruct {

	public long uin = 0;	//号码
	public String qqNickName = "";	//手机QQ昵称
	public int gender = 0;	//性别
	public String face = "";	//头像
	public int relationType = 0;	//与客户端请求玩家的关系
	public int age = 0;	//年龄
	public String constellation = "";	//星座
	public String locationName = "";	//地理位置名称
	public String locationDescription = "";	//地理位置描述
	public String gamePlayDescription = "";	//游戏场次描述
	public boolean redVUser = false;	//是否是红V认证用户
	public boolean blueVUser = false;	//是否是蓝V认证用户

    public TSimpleUserInfo() {
    }
    public TSimpleUserInfo(long uin, String qqNickName,
            int gender, String face, int relationType, int age, String constellation, String locationName, String locationDescription, String gamePlayDescription, boolean redVUser, boolean blueVUser) {
        this.uin = uin;
        this.qqNickName = qqNickName;
        this.gender = gender;
        this.face = face;
        this.relationType = relationType;
        this.age = age;
        this.constellation = constellation;
        this.locationName = locationName;
        this.locationDescription = locationDescription;
        this.gamePlayDescription = gamePlayDescription;
        this.redVUser = redVUser;
        this.blueVUser = blueVUser;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(uin, 0);
        _os.write(qqNickName, 1);
        _os.write(gender, 2);
        _os.write(face, 3);
        _os.write(relationType, 4);
        _os.write(age, 5);
	// The four location and description strings are written only when non-null, so a null value
	// leaves its tag out; readFrom reads tags 6 to 9 as optional.
	if(null != constellation)
        {
            _os.write(constellation, 6);
	}
	if(null != locationName)
        {
            _os.write(locationName, 7);
	}
	if(null != locationDescription)
        {
            _os.write(locationDescription, 8);
	}
	if(null != gamePlayDescription)
        {
            _os.write(gamePlayDescription, 9);
	}
	_os.write(redVUser, 10);
	_os.write(blueVUser, 11);
    }

    public void readFrom(JceInputStream _is) {
        uin = _is.read(uin, 0, true);
        qqNickName = _is.readString(1, true);
        gender = _is.read(gender, 2, true);
        face = _is.readString(3, true);
        // From tag 4 on, every read is optional. For the ints and booleans, the current field
        // value is passed in and kept when the tag is absent; for example, age stays 0 on a fresh
        // object.
        relationType = _is.read(relationType, 4, false);
        age = _is.read(age, 5, false);
        constellation = _is.readString(6, false);
        locationName = _is.readString(7, false);
        locationDescription = _is.readString(8, false);
        gamePlayDescription = _is.readString(9, false);
        redVUser = _is.read(redVUser,10, false);
        blueVUser = _is.read(blueVUser,11,false);
    }
}
