/*
 * Describes one picture as a wire1 protocol-buffer message: an id string plus width and height as
 * UINT32. It is the element type of FeedRichContent's pic_info list. It is built through the
 * nested Builder, whose build needs no required-field check because all three fields are optional.
 */
package com.tencent.mgcproto.richcontent;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class RcPicInfo extends Message {

	public static final String DEFAULT_PIC_ID = "";
	public static final Integer DEFAULT_PIC_WIDTH = 0;
	public static final Integer DEFAULT_PIC_HEIGHT = 0;

	/**
	 * 图片id
	 */
	@ProtoField(type = Datatype.STRING, tag = 1)
	public final String pic_id;

	/**
	 * 图片宽度
	 */
	@ProtoField(type = Datatype.UINT32, tag = 2)
	public final Integer pic_width;

	/**
	 * 图片高度
	 */
	@ProtoField(type = Datatype.UINT32, tag = 3)
	public final Integer pic_height;

	/**
	 * All three arguments are immutable types and are stored as given, so the message holds no
	 * mutable state.
	 */
	public RcPicInfo(String pic_id, Integer pic_width, Integer pic_height) {
		this.pic_id = pic_id;
		this.pic_width = pic_width;
		this.pic_height = pic_height;
	}

	private RcPicInfo(Builder builder) {
		this(builder.pic_id, builder.pic_width, builder.pic_height);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof RcPicInfo))
			return false;
		RcPicInfo o = (RcPicInfo) obj;
		return equals(pic_id, o.pic_id) && equals(pic_width, o.pic_width)
				&& equals(pic_height, o.pic_height);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: pic_id null, width 640 and height 480 give 0, then 0*37+640 = 640, then
			// 640*37+480 = 24160.
			result = pic_id != null ? pic_id.hashCode() : 0;
			result = result * 37 + (pic_width != null ? pic_width.hashCode() : 0);
			result = result * 37
					+ (pic_height != null ? pic_height.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RcPicInfo> {

		public String pic_id;

		public Integer pic_width;

		public Integer pic_height;

		public Builder() {
		}

		/**
		 * Takes over the three fields from an existing picture so one dimension can be changed. A
		 * null message yields an empty builder.
		 */
		public Builder(RcPicInfo message) {
			super(message);
			if (message == null) {
				return;
			}
			this.pic_id = message.pic_id;
			this.pic_width = message.pic_width;
			this.pic_height = message.pic_height;
		}

		/**
		 * 图片id
		 */
		public Builder pic_id(String pic_id) {
			this.pic_id = pic_id;
			return this;
		}

		/**
		 * 图片宽度
		 */
		public Builder pic_width(Integer pic_width) {
			this.pic_width = pic_width;
			return this;
		}

		/**
		 * 图片高度
		 */
		public Builder pic_height(Integer pic_height) {
			this.pic_height = pic_height;
			return this;
		}

		@Override
		public RcPicInfo build() {
			return new RcPicInfo(this);
		}
	}

}
