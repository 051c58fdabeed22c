/*
 * Holds one video record exchanged as a protocol-buffer message through the wire1 Message base
 * class, with nineteen tagged fields covering identity, counts, display text, flags and a repeated
 * list of LabelItem entries. Instances are immutable once built. They come from the all-arguments
 * constructor or from the nested Builder, which collects values through chained setters and runs
 * checkRequiredFields in build before constructing. equals compares every field, and hashCode
 * folds the same fields into a value cached in the inherited hashCode field. Builder(VideoItem)
 * seeds a builder from an existing message so a modified copy can be made.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * 视频数据结构
 */
public final class VideoItem extends Message {

	/**
	 * Default values for each field, typed to match it. The constructors never substitute them, so
	 * a field that was not set stays null, and code that needs a value can fall back on the
	 * matching constant.
	 */
	public static final String DEFAULT_VID = "";
	public static final Integer DEFAULT_GAME_ID = 0;
	public static final Integer DEFAULT_DURATION = 0;
	public static final ByteString DEFAULT_TITLE = ByteString.EMPTY;
	public static final String DEFAULT_PIC_URL = "";
	public static final Integer DEFAULT_PUBLISH_TIME = 0;
	public static final Integer DEFAULT_SUPPORT_NUM = 0;
	public static final Integer DEFAULT_COMMENT_NUM = 0;
	public static final Integer DEFAULT_PLAY_NUM = 0;
	public static final ByteString DEFAULT_USER_NAME = ByteString.EMPTY;
	public static final ByteString DEFAULT_LABEL = ByteString.EMPTY;
	public static final Integer DEFAULT_IS_TOP = 0;
	public static final ByteString DEFAULT_GAME_NAME = ByteString.EMPTY;
	public static final Integer DEFAULT_IS_LIVE = 0;
	public static final ByteString DEFAULT_DETAIL_URL = ByteString.EMPTY;
	public static final Integer DEFAULT_INDEX = 0;
	/**
	 * The list default is Collections.emptyList(), which is immutable, so adding to it throws
	 * UnsupportedOperationException.
	 */
	public static final List<LabelItem> DEFAULT_LABEL_LIST = Collections.emptyList();
	public static final Integer DEFAULT_VIDEO_TYPE = 0;
	public static final ByteString DEFAULT_HEAD_URL = ByteString.EMPTY;

	/**
	 * 视频id
	 */
	@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 1)
	public final String vid;

	/**
	 * 游戏ID
	 */
	@ProtoField(label = Label.REQUIRED, type = Datatype.UINT32, tag = 2)
	public final Integer game_id;

	/**
	 * 播放时长
	 */
	@ProtoField(type = Datatype.UINT32, tag = 3)
	public final Integer duration;

	/**
	 * 标题
	 */
	@ProtoField(type = Datatype.BYTES, tag = 4)
	public final ByteString title;

	/**
	 * 截图的url地址
	 */
	@ProtoField(type = Datatype.STRING, tag = 5)
	public final String pic_url;

	/**
	 * 上传日期
	 */
	@ProtoField(type = Datatype.UINT32, tag = 6)
	public final Integer publish_time;

	/**
	 * 点赞数量
	 */
	@ProtoField(type = Datatype.UINT32, tag = 7)
	public final Integer support_num;

	/**
	 * 评论数量
	 */
	@ProtoField(type = Datatype.UINT32, tag = 8)
	public final Integer comment_num;

	/**
	 * 播放数量
	 */
	@ProtoField(type = Datatype.UINT32, tag = 9)
	public final Integer play_num;

	/**
	 * 用户名
	 */
	@ProtoField(type = Datatype.BYTES, tag = 10)
	public final ByteString user_name;

	/**
	 * 标签
	 */
	@ProtoField(type = Datatype.BYTES, tag = 11)
	public final ByteString label;

	/**
	 * 是否置顶
	 */
	@ProtoField(type = Datatype.UINT32, tag = 12)
	public final Integer is_top;

	/**
	 * 游戏名
	 */
	@ProtoField(type = Datatype.BYTES, tag = 13)
	public final ByteString game_name;

	/**
	 * 是否为直播视频
	 */
	@ProtoField(type = Datatype.UINT32, tag = 14)
	public final Integer is_live;

	/**
	 * 视频详细url
	 */
	@ProtoField(type = Datatype.BYTES, tag = 15)
	public final ByteString detail_url;
	
    /**
     * Tag numbers identify fields on the wire; index and head_url take 16 and 19. Renumbering any
     * tag would stop this class from reading data encoded with the old numbers.
     */
    @ProtoField(type = Datatype.UINT32, tag = 16)
	public final Integer index;

	/**
	 * 标签列表
	 */
	@ProtoField(label = Label.REPEATED, tag = 17, messageType = LabelItem.class)
	public final List<LabelItem> label_list;
	
	/**
	 * 视频类型
	 */
    @ProtoField(type = Datatype.UINT32, tag = 18)
	public final Integer video_type;
	
    @ProtoField(type = Datatype.BYTES, tag = 19)
	public final ByteString head_url;
    
	private VideoItem(Builder builder) {
		// Delegates to the public constructor with every builder field in declaration order. The
		// order must match the parameter list exactly, because neighbouring parameters often share
		// the type Integer or ByteString and a swap would still compile.
		this(builder.vid, builder.game_id, builder.duration, builder.title,
				builder.pic_url, builder.publish_time, builder.support_num,
				builder.comment_num, builder.play_num, builder.user_name,
				builder.label, builder.is_top, builder.game_name, builder.is_live,
 				builder.detail_url, builder.index, builder.label_list, builder.video_type, builder.head_url);
		// Comes after this(...) because Java requires the delegating call to be the first
		// statement.
		setBuilder(builder);
	}

	/**
	 * @param vid 视频id
	 * @param game_id 游戏ID
	 * @param duration 播放时长
	 * @param title 标题
	 * @param pic_url 截图的url地址
	 * @param publish_time 上传日期
	 * @param support_num 点赞数量
	 * @param comment_num 评论数量
	 * @param play_num 播放数量
	 * @param user_name 用户名
	 * @param label 标签
	 * @param is_top 是否置顶
	 * @param game_name 游戏名
	 * @param is_live 是否为直播视频
	 * @param detail_url 视频详细url
	 * @param label_list 标签列表
	 * @param video_type 视频类型
	 */
	public VideoItem(String vid, Integer game_id, Integer duration,
			ByteString title, String pic_url, Integer publish_time,
			Integer support_num, Integer comment_num, Integer play_num,
			ByteString user_name, ByteString label, Integer is_top,
			ByteString game_name, Integer is_live, ByteString detail_url, Integer index,
			List<LabelItem> label_list, Integer video_type, ByteString head_url) {
		this.vid = vid;
		this.game_id = game_id;
		this.duration = duration;
		this.title = title;
		this.pic_url = pic_url;
		this.publish_time = publish_time;
		this.support_num = support_num;
		this.comment_num = comment_num;
		this.play_num = play_num;
		this.user_name = user_name;
		this.label = label;
		this.is_top = is_top;
		this.game_name = game_name;
		this.is_live = is_live;
		this.detail_url = detail_url;
		this.index = index;
		// label_list is the only argument passed through immutableCopyOf. Every other argument is
		// stored as given; Integer, String and ByteString values cannot be modified after
		// creation.
		this.label_list = immutableCopyOf(label_list);
		this.video_type = video_type;
		this.head_url = head_url;
	}

	@Override
	public boolean equals(Object obj) {
		// The identity check runs first, then the type check. The class is final, so instanceof
		// matches only VideoItem itself.
		if (obj == this)
			return true;
		if (!(obj instanceof VideoItem))
			return false;
		VideoItem o = (VideoItem) obj;
		// Compares fields one by one through the inherited two-argument equals helper and stops at
		// the first mismatch. It checks the same nineteen fields that hashCode mixes in.
		return equals(vid, o.vid) && equals(game_id, o.game_id)
				&& equals(duration, o.duration) && equals(title, o.title)
				&& equals(pic_url, o.pic_url)
				&& equals(publish_time, o.publish_time)
				&& equals(support_num, o.support_num)
				&& equals(comment_num, o.comment_num)
				&& equals(play_num, o.play_num)
				&& equals(user_name, o.user_name) && equals(label, o.label)
				&& equals(is_top, o.is_top) && equals(game_name, o.game_name)
				&& equals(is_live, o.is_live)
				&& equals(detail_url, o.detail_url) && equals(index, o.index)
				&& equals(label_list, o.label_list)
				&& equals(video_type, o.video_type)
				&& equals(head_url, o.head_url);
	}

	@Override
	public int hashCode() {
		// The result is cached in the inherited hashCode field, where 0 means not yet computed. A
		// message whose fields happen to hash to 0 is recomputed on every call, which gives the
		// same answer since all fields are final.
		int result = hashCode;
		if (result == 0) {
			// Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
			// Example: vid null and game_id 5 give 0*37+5 = 5, and duration 10 then makes 5*37+10
			// = 195.
			result = vid != null ? vid.hashCode() : 0;
			result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
			result = result * 37 + (duration != null ? duration.hashCode() : 0);
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (pic_url != null ? pic_url.hashCode() : 0);
			result = result * 37
					+ (publish_time != null ? publish_time.hashCode() : 0);
			result = result * 37
					+ (support_num != null ? support_num.hashCode() : 0);
			result = result * 37
					+ (comment_num != null ? comment_num.hashCode() : 0);
			result = result * 37 + (play_num != null ? play_num.hashCode() : 0);
			result = result * 37 + (user_name != null ? user_name.hashCode() : 0);
			result = result * 37 + (label != null ? label.hashCode() : 0);
			result = result * 37 + (is_top != null ? is_top.hashCode() : 0);
			result = result * 37 + (game_name != null ? game_name.hashCode() : 0);
			result = result * 37 + (is_live != null ? is_live.hashCode() : 0);
			result = result * 37 + (detail_url != null ? detail_url.hashCode() : 0);
			result = result * 37 + (index != null ? index.hashCode() : 0);
			// A null label_list adds 1 instead of 0, unlike every scalar field.
			result = result * 37 + (label_list != null ? label_list.hashCode() : 1);
			result = result * 37 + (video_type != null ? video_type.hashCode() : 0);
			result = result * 37 + (head_url != null ? head_url.hashCode() : 0);			
			hashCode = result;
		}
		return result;
	}

	/**
	 * Mutable collector for VideoItem values. Fields can be assigned directly or through chained
	 * setters that each return this, and build turns the current state into an immutable message.
	 */
	public static final class Builder extends Message.Builder<VideoItem> {

		public String vid;

		public Integer game_id;

		public Integer duration;

		public ByteString title;

		public String pic_url;

		public Integer publish_time;

		public Integer support_num;

		public Integer comment_num;

		public Integer play_num;

		public ByteString user_name;

		public ByteString label;

		public Integer is_top;

		public ByteString game_name;

		public Integer is_live;

		public ByteString detail_url;
		
		public Integer index;

		public List<LabelItem> label_list;
		
		public Integer video_type;
		
		public ByteString head_url;

		public Builder() {
		}

		/**
		 * Seeds the builder from an existing message for copy-and-modify. A null message leaves
		 * every field null, as with the no-argument constructor.
		 */
		public Builder(VideoItem message) {
			super(message);
			if (message == null) {
				return;
			}
			this.vid = message.vid;
			this.game_id = message.game_id;
			this.duration = message.duration;
			this.title = message.title;
			this.pic_url = message.pic_url;
			this.publish_time = message.publish_time;
			this.support_num = message.support_num;
			this.comment_num = message.comment_num;
			this.play_num = message.play_num;
			this.user_name = message.user_name;
			this.label = message.label;
			this.is_top = message.is_top;
			this.game_name = message.game_name;
			this.is_live = message.is_live;
			this.detail_url = message.detail_url;
			this.index = message.index;
			// label_list alone goes through copyOf; every other field is assigned directly.
			this.label_list = copyOf(message.label_list);
			this.video_type = message.video_type;
			this.head_url = message.head_url;
		}

		/**
		 * 视频id
		 */
		public Builder vid(String vid) {
			this.vid = vid;
			return this;
		}	

		/**
		 * 游戏ID
		 */
		public Builder game_id(Integer game_id) {
			this.game_id = game_id;
			return this;
		}	

		/**
		 * 播放时长
		 */
		public Builder duration(Integer duration) {
			this.duration = duration;
			return this;
		}	

		/**
		 * 标题
		 */
		public Builder title(ByteString title) {
			this.title = title;
			return this;
		}	

		/**
		 * 截图的url地址
		 */
		public Builder pic_url(String pic_url) {
			this.pic_url = pic_url;
			return this;
		}	

		/**
		 * 上传日期
		 */
		public Builder publish_time(Integer publish_time) {
			this.publish_time = publish_time;
			return this;
		}	

		/**
		 * 点赞数量
		 */
		public Builder support_num(Integer support_num) {
			this.support_num = support_num;
			return this;
		}	

		/**
		 * 评论数量
		 */
		public Builder comment_num(Integer comment_num) {
			this.comment_num = comment_num;
			return this;
		}	

		/**
		 * 播放数量
		 */
		public Builder play_num(Integer play_num) {
			this.play_num = play_num;
			return this;
		}	

		/**
		 * 用户名
		 */
		public Builder user_name(ByteString user_name) {
			this.user_name = user_name;
			return this;
		}	

		/**
		 * 标签
		 */
		public Builder label(ByteString label) {
			this.label = label;
			return this;
		}	

		/**
		 * 是否置顶
		 */
		public Builder is_top(Integer is_top) {
			this.is_top = is_top;
			return this;
		}	

		/**
		 * 游戏名
		 */
		public Builder game_name(ByteString game_name) {
			this.game_name = game_name;
			return this;
		}	

		/**
		 * 是否为直播视频
		 */
		public Builder is_live(Integer is_live) {
			this.is_live = is_live;
			return this;
		}	

		/**
		 * 视频详细url
		 */
		public Builder detail_url(ByteString detail_url) {
			this.detail_url = detail_url;
			return this;
		}	

		/**
		 * Sets the field carried under tag 16. Like the scalar setters, it does no validation.
		 */
		public Builder index(Integer index){
			this.index = index;
			return this;
		}
		
		/**
		 * 标签列表
		 */
		public Builder label_list(List<LabelItem> label_list) {
			// Unlike the other setters, this one passes the list through checkForNulls before
			// storing it.
			this.label_list = checkForNulls(label_list);
			return this;
		}	

		/**
		 * 视频类型
		 */
		public Builder video_type(Integer video_type){
			this.video_type = video_type;
			return this;
		}
		
		public Builder head_url(ByteString head_url){
			this.head_url = head_url;
			return this;
		}
		
		@Override
		public VideoItem build() {
			// vid and game_id are the two fields annotated Label.REQUIRED. checkRequiredFields
			// runs before the private constructor, so the message is created only after that
			// check.
			checkRequiredFields();
			return new VideoItem(this);
		}
	}

}
