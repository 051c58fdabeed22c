/*
 * Renders a feed date as bold text in the feed date colour, choosing between a relative word and a
 * day-plus-month form. setData(long) compares the timestamp with midnight two days ago. Older
 * times go through setDateParts, which zero-pads the day and turns a negative year into null, and
 * then through setDateText, which builds "day month月" with only the day enlarged. Newer times use
 * getDayOffset to pick 今天, 昨天 or 前天. Each text path sets used to true and passes through
 * setSizeSpan, which adds the large size only while spanEnabled is set.
 */
package com.tencent.gamejoy.ui.feed.common.component;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.R;

import java.util.Calendar;

/**
 * 首页feed日期
 */
public class FeedDate extends TextView{

	/**日期未设置,在{@link #setDateParts(int, int, int)} 中使用*/
	public static int unsetYear = Integer.MIN_VALUE;
	
	/**
	 * Set to true by every text setter; setUsed lets a caller clear it again.
	 */
	private boolean used;
	/**文本是否设置span,默认true*/
	private boolean spanEnabled = true;
	
	public FeedDate(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTextColor(getResources().getColor(R.color.feed_date));
		getPaint().setFakeBoldText(true);
	}
	
	public void setData(long time) {
		Calendar current = Calendar.getInstance();
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(time);
		
		int year = cal.get(Calendar.YEAR);
		Calendar ref = Calendar.getInstance();
		// ref becomes midnight of the day two days back. For example, at 15:00 on the 10th it is
		// 00:00 on the 8th, so only times from the 8th onward reach the relative-word branch.
		ref.add(Calendar.DAY_OF_YEAR, -2);
		ref.set(Calendar.HOUR_OF_DAY, 0);
		ref.set(Calendar.MINUTE, 0);
		ref.set(Calendar.SECOND, 0);
		
		if (cal.before(ref)) {
			// The year is dropped only for dates in the current calendar year. unsetYear is
			// negative, so setDateParts turns it into a null year string.
			if (current.get(Calendar.YEAR) == year)
				year = FeedDate.unsetYear;
			setDateParts(year, 
				cal.get(Calendar.MONTH) + 1, 
				cal.get(Calendar.DAY_OF_MONTH));
			
		} else {
			int gap = getDayOffset(current, cal);
			switch (gap) {
			case 0:
				setData("今天");
				break;
			case 1:
				setData("昨天");
				break;
			case 2:
				setData("前天");
				break;
			// Reached when getDayOffset returns -1, which happens for times later than now.
			default:
				setDateParts(FeedDate.unsetYear,
						cal.get(Calendar.MONTH) + 1,
						cal.get(Calendar.DAY_OF_MONTH));
			}
		}
	}
	
	public void setData(String dateText) {
		used = true;
		SpannableStringBuilder str = new SpannableStringBuilder();
		str.append(dateText);
		setSizeSpan(str, 0, str.length());
		setText(str);
	}
	
	/**
	 * 得到当前日期和要比较日期的相隔天数
	 * @param current 当前日期
	 * @param cal 要比较的日期
	 * @return 相隔天数,要比较的日期在之后或相隔3天及以上时返回-1
	 */
	public static int getDayOffset(Calendar current, Calendar cal){
		//本年本天
		if ((cal.get(Calendar.YEAR) == current.get(Calendar.YEAR))
				&& cal.get(Calendar.DAY_OF_YEAR)
				== current.get(Calendar.DAY_OF_YEAR)) {
			return 0;
		}
		//之后的时间
		if (cal.getTimeInMillis() >= current.getTimeInMillis()) {
			return -1;
		}
		// The copies are stepped forward one day at a time, so the caller's calendars stay
		// unchanged. For cal at 10:00 on the 8th and current at 15:00 on the 10th, two steps give
		// 10:00 on the 10th, the same day, so the result is 2.
		Calendar calCopy = Calendar.getInstance();
		Calendar currentCopy = Calendar.getInstance();
		calCopy.setTimeInMillis(cal.getTimeInMillis());
		currentCopy.setTimeInMillis(current.getTimeInMillis());
		int gap = 0;
		// A copy that passes current's time without matching its day ends the loop with the count
		// reached. For example, 23:00 on the 9th steps to 23:00 on the 10th, which is not before
		// 15:00, so the result is 1.
		while (calCopy.before(currentCopy)) {
			if ((calCopy.get(Calendar.YEAR) == currentCopy.get(Calendar.YEAR))
					&& calCopy.get(Calendar.DAY_OF_YEAR)
					== currentCopy.get(Calendar.DAY_OF_YEAR)) {
				return gap;
			}
			calCopy.add(Calendar.DATE, 1);
			gap++;
			// Three steps without reaching current's day means the gap is too large for a relative
			// word.
			if (gap == 3) {
				return -1;
			}
		}
		return gap;
	}
	
	public void setDateParts(int year, int month, int day) {
		String date;
		String monthstr;
		// Days below 10 are zero-padded and the month is not, so March 5 gives the day "05" and
		// the month "3".
		if (day < 10) {
			date = "0" + day;
		} else {
			date = String.valueOf(day);
		}
		monthstr = String.valueOf(month);
		String yearstr = null;
		if (year < 0) {
			yearstr = null;
		} else {
			yearstr = String.valueOf(year);
		}
		
		setDateText(yearstr, monthstr, date);

	}

	/**
	 * 年月日分段,年份不显示
	 */
	public void setDateText(String year, String month, String day) {
		used = true;
		SpannableStringBuilder str = new SpannableStringBuilder();
		int start;
		start = str.length();
		// Only the day range gets the size span, so March 5 reads "05 3月" with "05" enlarged.
		str.append(day);
		setSizeSpan(str, start, str.length());
		
		str.append(" ").append(month).append("月");
		setText(str);
	}
	
	/**
	 * 设置部分文本为较大字符
	 */
	public void setSizeSpan(SpannableStringBuilder str, int start, int end) {
		if (spanEnabled) {
			try {
				// The second argument true makes 22 a size in density-independent pixels. A
				// failure in setSpan is only logged, and the text is then shown without the larger
				// size.
				AbsoluteSizeSpan absspan = new AbsoluteSizeSpan(22, true);
				str.setSpan(absspan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} catch (Exception e) {
				LogUtil.e("FeedDate", e.getMessage(), e);
			}
		}
	}
	
	public void setUsed(boolean used) {
		this.used = used;
	}
}
