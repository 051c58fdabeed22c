/*
 * Holds a friend's profile: identity and basic attributes, optional maps and lists of recent
 * games, visitors and outline counts, relation values, feed and account structures and a fan
 * count. writeTo emits tags 0 to 17 in ascending order and readFrom reads them back in the same
 * order. Tags 0 to 6 are required on read; tags 7 to 17 are optional, and writeTo skips each
 * optional reference field that is null while always writing the optional integers at tags 11, 13
 * and 16. Decoding container and struct tags depends on static prototype objects shared by every
 * instance.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class TFriendInfoV2 extends JceStruct
{

	public TFriendInfoV2()
	{
		uin = 0L;
		qqNickName = "";
		gender = 0;
		age = 0;
		face = "";
		level = 0;
		gameVipType = 0;
		fieldValues = null;
		recentGames = null;
		recentGameInfos = null;
		recentVistorInfo = null;
		relationType = 0;
		vecOutLine = null;
		followRelationType = 0;
		feedInfo = null;
		accoutInfo = null;
		myFansCnt = 0;
		vecOutLineV2 = null;
	}

	/**
	 * Arguments overwrite the defaults set just before, so a null list or struct passed in stays
	 * null and is later left out by writeTo.
	 */
	public TFriendInfoV2(long uin, String qqNickName, int gender, int age, String face, int level, int gameVipType, Map fieldValues, ArrayList recentGames, ArrayList recentGameInfos, 
			ArrayList recentVistorInfo, int relationType, ArrayList vecOutLine, int followRelationType, TFeedSimpleInfo feedInfo, TAccountInfo accoutInfo, int myFansCnt, 
			ArrayList vecOutLineV2)
	{
		this.uin = 0L;
		this.qqNickName = "";
		this.gender = 0;
		this.age = 0;
		this.face = "";
		this.level = 0;
		this.gameVipType = 0;
		this.fieldValues = null;
		this.recentGames = null;
		this.recentGameInfos = null;
		this.recentVistorInfo = null;
		this.relationType = 0;
		this.vecOutLine = null;
		this.followRelationType = 0;
		this.feedInfo = null;
		this.accoutInfo = null;
		this.myFansCnt = 0;
		this.vecOutLineV2 = null;
		this.uin = uin;
		this.qqNickName = qqNickName;
		this.gender = gender;
		this.age = age;
		this.face = face;
		this.level = level;
		this.gameVipType = gameVipType;
		this.fieldValues = fieldValues;
		this.recentGames = recentGames;
		this.recentGameInfos = recentGameInfos;
		this.recentVistorInfo = recentVistorInfo;
		this.relationType = relationType;
		this.vecOutLine = vecOutLine;
		this.followRelationType = followRelationType;
		this.feedInfo = feedInfo;
		this.accoutInfo = accoutInfo;
		this.myFansCnt = myFansCnt;
		this.vecOutLineV2 = vecOutLineV2;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(uin, 0);
		jceoutputstream.write(qqNickName, 1);
		jceoutputstream.write(gender, 2);
		jceoutputstream.write(age, 3);
		jceoutputstream.write(face, 4);
		jceoutputstream.write(level, 5);
		jceoutputstream.write(gameVipType, 6);
		if(fieldValues != null)
			jceoutputstream.write(fieldValues, 7);
		if(recentGames != null)
			jceoutputstream.write(recentGames, 8);
		if(recentGameInfos != null)
			jceoutputstream.write(recentGameInfos, 9);
		if(recentVistorInfo != null)
			jceoutputstream.write(recentVistorInfo, 10);
		// relationType is written even though readFrom treats tag 11 as optional; the same holds
		// for tags 13 and 16.
		jceoutputstream.write(relationType, 11);
		if(vecOutLine != null)
			jceoutputstream.write(vecOutLine, 12);
		jceoutputstream.write(followRelationType, 13);
		if(feedInfo != null)
			jceoutputstream.write(feedInfo, 14);
		if(accoutInfo != null)
			jceoutputstream.write(accoutInfo, 15);
		jceoutputstream.write(myFansCnt, 16);
		if(vecOutLineV2 != null)
			jceoutputstream.write(vecOutLineV2, 17);
	}

	/**
	 * Fields are overwritten in place in tag order; a missing required tag among 0 to 6 stops the
	 * decode partway, leaving earlier fields already updated.
	 */
	public void readFrom(JceInputStream jceinputstream)
	{
		uin = jceinputstream.read(uin, 0, true);
		qqNickName = jceinputstream.readString(1, true);
		gender = jceinputstream.read(gender, 2, true);
		age = jceinputstream.read(age, 3, true);
		face = jceinputstream.readString(4, true);
		level = jceinputstream.read(level, 5, true);
		gameVipType = jceinputstream.read(gameVipType, 6, true);
		// The prototype map holds one Integer key mapped to an empty string, which tells read to
		// decode tag 7 with integer keys and string values; it is built only on the first decode.
		if(cache_fieldValues == null)
		{
			cache_fieldValues = new HashMap();
			Integer integer = Integer.valueOf(0);
			cache_fieldValues.put(integer, "");
		}
		fieldValues = (Map)jceinputstream.read(cache_fieldValues, 7, false);
		// Each list prototype below is seeded with exactly one sample element, an empty string
		// here and a default struct for the others, because read takes the element type from that
		// element.
		if(cache_recentGames == null)
		{
			cache_recentGames = new ArrayList();
			cache_recentGames.add("");
		}
		recentGames = (ArrayList)jceinputstream.read(cache_recentGames, 8, false);
		if(cache_recentGameInfos == null)
		{
			cache_recentGameInfos = new ArrayList();
			TRecentPlayGameInfo trecentplaygameinfo = new TRecentPlayGameInfo();
			cache_recentGameInfos.add(trecentplaygameinfo);
		}
		recentGameInfos = (ArrayList)jceinputstream.read(cache_recentGameInfos, 9, false);
		if(cache_recentVistorInfo == null)
		{
			cache_recentVistorInfo = new ArrayList();
			TRecentVistorInfo trecentvistorinfo = new TRecentVistorInfo();
			cache_recentVistorInfo.add(trecentvistorinfo);
		}
		recentVistorInfo = (ArrayList)jceinputstream.read(cache_recentVistorInfo, 10, false);
		// For an absent optional integer tag the current field value is kept, so a fresh object
		// keeps the constructor's 0.
		relationType = jceinputstream.read(relationType, 11, false);
		if(cache_vecOutLine == null)
		{
			cache_vecOutLine = new ArrayList();
			TOutlineCount toutlinecount = new TOutlineCount();
			cache_vecOutLine.add(toutlinecount);
		}
		vecOutLine = (ArrayList)jceinputstream.read(cache_vecOutLine, 12, false);
		followRelationType = jceinputstream.read(followRelationType, 13, false);
		if(cache_feedInfo == null)
			cache_feedInfo = new TFeedSimpleInfo();
		feedInfo = (TFeedSimpleInfo)jceinputstream.read(cache_feedInfo, 14, false);
		if(cache_accoutInfo == null)
			cache_accoutInfo = new TAccountInfo();
		accoutInfo = (TAccountInfo)jceinputstream.read(cache_accoutInfo, 15, false);
		myFansCnt = jceinputstream.read(myFansCnt, 16, false);
		// vecOutLineV2 uses its own prototype, separate from cache_vecOutLine, even though both
		// hold TOutlineCount samples.
		if(cache_vecOutLineV2 == null)
		{
			cache_vecOutLineV2 = new ArrayList();
			TOutlineCount toutlinecount = new TOutlineCount();
			cache_vecOutLineV2.add(toutlinecount);
		}
		vecOutLineV2 = (ArrayList)jceinputstream.read(cache_vecOutLineV2, 17, false);
	}

	public long uin;
	public String qqNickName;
	public int gender;
	public int age;
	public String face;
	public int level;
	public int gameVipType;
	public Map<Integer, String> fieldValues;
	public ArrayList<String> recentGames;
	public ArrayList<TRecentPlayGameInfo> recentGameInfos;
	public ArrayList<TRecentVistorInfo> recentVistorInfo;
	public int relationType;
	/**
	 * Declared as a raw list, unlike vecOutLineV2, although readFrom fills it from TOutlineCount
	 * samples.
	 */
	public ArrayList vecOutLine;
	public int followRelationType;
	public TFeedSimpleInfo feedInfo;
	public TAccountInfo accoutInfo;
	public int myFansCnt;
	public ArrayList<TOutlineCount> vecOutLineV2;
	/**
	 * Static prototypes used only by readFrom; each is created lazily once and then shared by all
	 * instances.
	 */
	static Map cache_fieldValues;
	static ArrayList cache_recentGames;
	static ArrayList cache_recentGameInfos;
	static ArrayList cache_recentVistorInfo;
	static ArrayList cache_vecOutLine;
	static TFeedSimpleInfo cache_feedInfo;
	static TAccountInfo cache_accoutInfo;
	static ArrayList cache_vecOutLineV2;
}
