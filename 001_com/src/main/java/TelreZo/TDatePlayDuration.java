/*
 * Holds one date's play duration, a prompt text tied to that date and a flag for whether the date
 * is today, under JCE tags 0 to 3.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TDatePlayDuration extends JceStruct
{

	public TDatePlayDuration()
	{
	}


    /** 
	 *日期
	 */
	public String date = "";


    /** 
	 *时长
	 */
	public int duration = 0;


    /** 
	 *界面展示提示文案，和date对应
	 */
	public String promptText = "";


    /** 
	 *日期是否是当天
	 */
	public boolean isDateToday = false;

	public TDatePlayDuration(String date, int duration, String promptText, boolean isDateToday)
	{
		this.date = date;
		this.duration = duration;
		this.promptText = promptText;
		this.isDateToday = isDateToday;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(date, 0);
		_os.write(duration, 1);
		_os.write(promptText, 2);
		_os.write(isDateToday, 3);
	}
   	
	public void readFrom(JceInputStream _is)
	{
		this.date = _is.readString(0, true);
		this.duration = _is.read(duration, 1, true);
		this.promptText = _is.readString(2, true);
		// Only isDateToday is optional on read; when tag 3 is absent the flag keeps its current
		// value, false on a new instance.
		this.isDateToday = _is.read(isDateToday, 3, false);
	}
}
