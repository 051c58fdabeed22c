/*
 * Holds a video's title, media type, chosen quality level and a list of streams, each pairing a
 * quality level with a URL, and writes them to an Android Parcel. Callers add streams, then pick a
 * URL by level through getUrlByDefinition or by list index. setCurrentDefinition keeps the numeric
 * level and its display label in step. Levels are ordered integers from 0 (SD) to 3 (SHD).
 */
package com.tencent.qt.media.misc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class VideoInfo implements Parcelable {
	/**
	 * Display label for mCurrentDefinition; it stays null until setCurrentDefinition receives a
	 * value from 0 to 3.
	 */
	String mCurrentDef;

	public static final int VIDEO_DEFINITION_SD = 0;
	public static final int VIDEO_DEFINITION_MSD = 1;
	public static final int VIDEO_DEFINITION_HD = 2;
	public static final int VIDEO_DEFINITION_SHD = 3;

	public static final String DEFINITION_HD = "超清  720P";
	public static final String DEFINITION_MSD = "高清  360P";
	public static final String DEFINITION_SD = "标清 320P";
	public static final String DEFINITION_SHD = "蓝光  1080P";
	
	int mCurrentDefinition = 0;
	int mMediaType = 0;
	String mTitle = null;

	List<StreamInfo> mStreamList = new ArrayList<StreamInfo>();

	public void setMediaType(int type) {
		mMediaType = type;
	}
	
	public int getMediaType() {
		return mMediaType;
	}
	
	public void setMediaTitle(String title) {
		mTitle = title;
	}
	
	public String getMediaTitle() {
		return mTitle;
	}
	
	public void addStream(StreamInfo stream)
	{
		mStreamList.add(stream);
	}
	
	/**
	 * Only the first stream with this level is removed; later duplicates stay, and an absent level
	 * changes nothing.
	 */
	public void removeStream(int definition)
	{
		for (int i = 0; i < mStreamList.size(); i++) {
			if (mStreamList.get(i).getDefinition() == definition) {
				mStreamList.remove(i);
				break;
			}
		}
	}
	
	/**
	 * Returns the live list, so a caller's changes alter this object.
	 */
	public List<StreamInfo> getSteamList()
	{
		return mStreamList;
	}
	
	public int getStreamCount()
	{
		return mStreamList.size();
	}
	
	public void setCurrentDefinition(int currentDef)
	{
		mCurrentDefinition = currentDef;
		
		// A value outside 0..3 updates the number but keeps the old label, e.g. 5 after 2 leaves
		// the 720P label.
		switch (currentDef) {
		case VIDEO_DEFINITION_SD:
			mCurrentDef = DEFINITION_SD;
			break;
		case VIDEO_DEFINITION_MSD:
			mCurrentDef = DEFINITION_MSD;
			break;
		case VIDEO_DEFINITION_HD:
			mCurrentDef = DEFINITION_HD;
			break;
		case VIDEO_DEFINITION_SHD:
			mCurrentDef = DEFINITION_SHD;
			break;
		}
	}
	
	public int getDefinition(int index) {
		return mStreamList.get(index).getDefinition();
	}
	
	public String getUrl(int index) {
		return mStreamList.get(index).getUrl();
	
	}
	
	public int getCurrentDefinition()
	{
		return mCurrentDefinition;
	}
	
	public String getCurrentDef() {
		return mCurrentDef;
	}
	
	/**
	 * Starts at SD, so an empty list gives 0; streams at levels 1 and 3 give 3.
	 */
	public int getMaxDefinition() //最清晰
	{
		int max = VIDEO_DEFINITION_SD;
		for (int i = 0; i < mStreamList.size(); i++) {
			if (mStreamList.get(i).getDefinition() > max) {
				max = mStreamList.get(i).getDefinition();
			}
		}
		return max;
	}
	/**
	 * Starts at SHD, so an empty list gives 3; streams at levels 1 and 3 give 1.
	 */
	public int getMinDefinition() //最模糊
	{
		int min = VIDEO_DEFINITION_SHD;
		for (int i = 0; i < mStreamList.size(); i++) {
			if (mStreamList.get(i).getDefinition() < min) {
				min = mStreamList.get(i).getDefinition();
			}
		}
		return min;
	}
	
	public String getUrlByDefinition(int def) {
		int i;
		// Stops at the first match; with no match, i ends equal to the size.
		for(i = 0; i < mStreamList.size(); i++) {
			if (mStreamList.get(i).getDefinition() == def) {
				break;
			}
		}
		
		// fall back to the first stream when the definition is not available
		if (i >= mStreamList.size()) {
			return mStreamList.isEmpty() ? null : mStreamList.get(0).getUrl();
		}
		
		return mStreamList.get(i).getUrl();
	}
	
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A Parcel is read back in write order, so the reading side must use this same sequence.
		dest.writeInt(mCurrentDefinition);
		dest.writeInt(mMediaType);
		dest.writeString(mTitle);
		dest.writeString(mCurrentDef);
		dest.writeList(mStreamList);
	}

	public static final Creator<VideoInfo> CREATOR = new VideoInfoCreator();
}
