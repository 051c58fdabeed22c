/*
 * Holds what a media URL request returns for one video. This covers playable URLs with optional
 * HLS nodes, the offered formats and which one is selected, chapter sections, and metadata such as
 * name, duration, size, token and cookie. Most accessors are plain. The real logic is in format
 * selection and in deriving the first or full URL from the head of urlList.
 */
package com.tencent.qqlive.mediaplayer.vodcgi;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

public class VideoInfo {
	/**
	 * One playable address. When its HlsNode is set, the node supplies a path that getFullUrl
	 * appends to url.
	 */
	public static class ReferUrl {
		private int urlId;
		private String url;
		private int urlType;
		private HlsNode hlsNode;
		public HlsNode getHlsNode() {
			return hlsNode;
		}
		public void setHlsNode(HlsNode hlsNode) {
			this.hlsNode = hlsNode;
		}
		public void setUrlId(int urlId) {
			this.urlId = urlId;
		}
		public String getUrl() {
			return url;
		}
		public void setUrl(String url) {
			this.url = url;
		}
		public int getUrlType() {
			return urlType;
		}
		public void setUrlType(int urlType) {
			this.urlType = urlType;
		}
	}
	
	/**
	 * One offered format. Selected is 1 for the format that getSelectedFormat returns.
	 */
	public static class ReferFormat {
		private int formatId;
		private String formatName;
		private int selected; 
		public int getFormatId() {
			return formatId;
		}
		public void setFormatId(int formatId) {
			this.formatId = formatId;
		}
		public String getFormatName() {
			return formatName;
		}
		public void setFormatName(String formatName) {
			this.formatName = formatName;
		}
		public void setSelected(int selected) {
			this.selected = selected;
		}
	}
	
	/**
	 * Location data for an HLS stream. Only url and path are readable, and path is the suffix that
	 * getFullUrl joins to the owning ReferUrl's url.
	 */
	public static class HlsNode {
		private String url;
		private String path;
		private int index;
		private String checksum;
		public String getUrl() {
			return url;
		}
		public void setUrl(String url) {
			this.url = url;
		}
		public String getPath() {
			return path;
		}
		public void setPath(String path) {
			this.path = path;
		}
		public void setIndex(int index) {
			this.index = index;
		}
		public void setChecksum(String checksum) {
			this.checksum = checksum;
		}
	}
	
	/**
	 * Chapter marker with a start time and a title. Sections are only collected by addSection
	 * here.
	 */
	public static class Section {
		private double startTime;
		private String sectionTitle;
		public void setStartTime(double startTime) {
			this.startTime = startTime;
		}
		public void setSectionTitle(String sectionTitle) {
			this.sectionTitle = sectionTitle;
		}
	}
 
	private int segmentCount;
	private int pageIndex;
	private int sourceId;
	
	private String videoId;
	/**
	 * Order matters, because getFirstUrl, getFirstUrlType and getFullUrl all read the first entry.
	 */
	private ArrayList<ReferUrl> urlList = new ArrayList<ReferUrl>();
	/**
	 * Index into the URL list chosen by callers. setCurrentIndex does not check it against
	 * urlList's size.
	 */
	private int currentIndex = 0;
	private String name;			// 视频名称
	private double duration;		// 视频时长
	private int type;
	private String format;
	private int quality;
	private ArrayList<ReferFormat> formatList = new ArrayList<ReferFormat>();
	/**
	 * picUrl, encryptKey, coverUrl, playSource and referer start as empty strings, while the other
	 * String fields start as null.
	 */
	private String picUrl = "";
	private int width;
	private int height;
	private int playType = 0;
	private long timestamp;
	private String token;
	private String signature;
	private String title;
	private String encryptKey = "";
	private ArrayList<Section> sections = new ArrayList<Section>();
	private String coverUrl = "";
	private String playSource = "";
	private String referer = "";
	private String cookie;
	private String playUrl;

	public void addUrl(ReferUrl url) {
		urlList.add(url);
	}

	/**
	 * Returns the live list, so changes made by callers change this VideoInfo.
	 */
	public ArrayList<ReferUrl> getUrlList() {
		return urlList;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getName() {
		// Null and empty both read as "", so callers never get null.
		return TextUtils.isEmpty(name)? "": name;
	}
	
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}

	public void addFormat(ReferFormat refF) {
		formatList.add(refF);
	}
	
	public int selectFormat(String formatName) {
		// Format falls back to "mp4" unless a name matches below.
		format = "mp4";
		// With no name, the default id 2 is returned and format stays "mp4".
		if (formatList == null || formatName == null)
			return 2;
		int size = formatList.size();
		int id = 2;
		// The first entry whose name equals formatName wins. With entries (10, "hd") and (2,
		// "sd"), "hd" returns 10 and sets format to "hd", while "fhd" returns 2 and leaves "mp4".
		for (int i = 0; i < size; i++) {
			ReferFormat refF = formatList.get(i);
			if (formatName.equals(refF.getFormatName())) {
				id = refF.getFormatId();
				format = formatName; 
				break;
			}
		}
		return id;
	}
	
	/**
	 *
	 * @return string of selected format
	 * @throws IllegalArgumentException with formatList null or empty
	 */
	public String getSelectedFormat() {
		if (formatList == null || formatList.size() == 0) {
			throw new IllegalArgumentException("formatList is null, vinfo is not valiad!!");
		}

		// If several entries are marked selected, the first in list order is returned. If none is
		// marked, an error is logged and the method returns null.
		for (ReferFormat val : formatList) {
			if (val.selected == 1) {
				return val.formatName;
			}
		}

		Log.e("VideoInfo", "no selected  format:");

		return null;
	}

	public void setEncryptKey(String encryptKey) {
		this.encryptKey = encryptKey;
	}
	
	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	
	public String getPlaySource() {
		return playSource;
	}

	public void setPlaySource(String playSource) {
		this.playSource = playSource;
	}
	
	public void setReferer(String referer) {
		this.referer = referer;
	}
	
	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getSegmentCount() {
		return segmentCount;
	}

	public void setSegmentCount(int segmentCount) {
		this.segmentCount = segmentCount;
	}
	
	public int getSourceId() {
		return sourceId;
	}

	public void setSourceId(int sourceId) {
		this.sourceId = sourceId;
	}

	public int getPlayType() {
		return playType;
	}

	public void setPlayType(int playType) {
		this.playType = playType;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setQuality(int quality) {
		this.quality = quality;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getCookie() {
		return cookie;
	}

	public void setCookie(String cookie) {
		this.cookie = cookie;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public double getDuration() {
		return duration;
	}

	public void setDuration(double duration) {
		this.duration = duration;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVideoId(String vid) {
		videoId = vid;
	}

	/**
	 * 返回第一个播放url的string。
	 */
	public String getFirstUrl() {
		// Null when urlList is empty.
		return urlList.size()>0? getUrlList().get(0).getUrl(): null;
	}

	/**
	 * 返回第一个播放url的类型
	 */
	public int getFirstUrlType() {
		// Type 0 when urlList is empty.
		return urlList.size() > 0 ? getUrlList().get(0).getUrlType() : 0;
	}

	public void addSection(Section section) {
		this.sections.add(section);
	}

	public boolean isType3() {
		return type == 3;
	}

	public String getFullUrl() {
		String url = null;
		// Only the first URL is used. With url "base/" and HLS path "seg.m3u8" the result is
		// "base/seg.m3u8". Without a node it is the bare url, and an empty list gives null.
		if (urlList.size() > 0) {
			VideoInfo.ReferUrl rUrl = urlList.get(0);
			url = rUrl.getUrl();
			HlsNode node = rUrl.getHlsNode();
			if (node != null) {
				url += node.getPath();
			}
		}

		return url;
	}

	public String getPlayUrl() {
		return playUrl;
	}

	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}
}
