/*
 * Orders VideoInfo items by date, newest first.
 */
package com.tencent.gamejoy.business.game;

import com.tencent.gamejoy.model.video.VideoInfo;

import java.util.Comparator;

class VideoDateComparator
  implements Comparator
{
	final VideoManager manager;

	VideoDateComparator(VideoManager manager)
	{
		this.manager = manager;
	}

	public int compare(Object first, Object second)
	{
	  return compareByDate((VideoInfo) first, (VideoInfo) second);
	}

	public int compareByDate(VideoInfo first, VideoInfo second)
	{
	  // Returns second minus first: dates 10 and 20 give 10, so the item dated 20 sorts ahead.
	  int diff = second.date - first.date;

	  return diff;
	}
}
