/*
 * Holds one daily recommendation entry, with date texts, image and game details and a page
 * address, and converts it to and from JCE tags 0 through 8 in field order. Every tag is written
 * unconditionally and read as required, so a stream missing any of them fails to decode, and the
 * two methods must keep the same tag numbers.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TDailyRecommendInfo extends JceStruct
{

	public TDailyRecommendInfo()
	{
		dateDesc = "";
		dateValue = "";
		imageURL = "";
		gameName = "";
		gameType = "";
		gameLabelList = null;
		gameId = 0L;
		gameIconURL = "";
		forwardPageURL = "";
	}

	/**
	 * Each field is first set to its default and then overwritten by the matching argument, so the
	 * arguments always win, null included.
	 */
	public TDailyRecommendInfo(String dateDesc, String dateValue, String imageURL, String gameName, String gameType, ArrayList gameLabelList, long gameId, 
			String gameIconURL, String forwardPageURL)
	{
		this.dateDesc = "";
		this.dateValue = "";
		this.imageURL = "";
		this.gameName = "";
		this.gameType = "";
		this.gameLabelList = null;
		this.gameId = 0L;
		this.gameIconURL = "";
		this.forwardPageURL = "";
		this.dateDesc = dateDesc;
		this.dateValue = dateValue;
		this.imageURL = imageURL;
		this.gameName = gameName;
		this.gameType = gameType;
		this.gameLabelList = gameLabelList;
		this.gameId = gameId;
		this.gameIconURL = gameIconURL;
		this.forwardPageURL = forwardPageURL;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(dateDesc, 0);
		jceoutputstream.write(dateValue, 1);
		jceoutputstream.write(imageURL, 2);
		jceoutputstream.write(gameName, 3);
		jceoutputstream.write(gameType, 4);
		jceoutputstream.write(gameLabelList, 5);
		jceoutputstream.write(gameId, 6);
		jceoutputstream.write(gameIconURL, 7);
		jceoutputstream.write(forwardPageURL, 8);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		dateDesc = jceinputstream.readString(0, true);
		dateValue = jceinputstream.readString(1, true);
		imageURL = jceinputstream.readString(2, true);
		gameName = jceinputstream.readString(3, true);
		gameType = jceinputstream.readString(4, true);
		// The shared static list is seeded once with an empty string; that one sample element
		// tells read to decode tag 5 as a list of strings, and it is reused by all later decodes.
		if(cache_gameLabelList == null)
		{
			cache_gameLabelList = new ArrayList();
			cache_gameLabelList.add("");
		}
		gameLabelList = (ArrayList)jceinputstream.read(cache_gameLabelList, 5, true);
		gameId = jceinputstream.read(gameId, 6, true);
		gameIconURL = jceinputstream.readString(7, true);
		forwardPageURL = jceinputstream.readString(8, true);
	}

	public String dateDesc;
	public String dateValue;
	public String imageURL;
	public String gameName;
	public String gameType;
	public ArrayList gameLabelList;
	public long gameId;
	public String gameIconURL;
	public String forwardPageURL;
	static ArrayList cache_gameLabelList;
}
