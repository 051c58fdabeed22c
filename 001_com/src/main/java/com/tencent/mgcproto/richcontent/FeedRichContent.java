/*
 * Carries one rich-content post as a wire1 protocol-buffer message: a numeric type, the body as
 * raw bytes, and a repeated list of RcPicInfo picture entries. It is built through the nested
 * Builder or the public constructor. equals and hashCode both cover all three fields, and the hash
 * is cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.richcontent;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class FeedRichContent extends Message {

	public static final Integer DEFAULT_TYPE = 0;
	public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
	public static final List<RcPicInfo> DEFAULT_PIC_INFO = Collections.emptyList();

	/**
	 * Stored as a plain UINT32, not as a RichContentType value.
	 */
	@ProtoField(type = Datatype.UINT32, tag = 1)
	public final Integer type;

	@ProtoField(type = Datatype.BYTES, tag = 2)
	public final ByteString content;

	/**
	 * 图片
	 */
	@ProtoField(label = Label.REPEATED, tag = 3, messageType = RcPicInfo.class)
	public final List<RcPicInfo> pic_info;

	public FeedRichContent(Integer type, ByteString content,
			List<RcPicInfo> pic_info) {
		this.type = type;
		this.content = content;
		this.pic_info = immutableCopyOf(pic_info);
	}

	private FeedRichContent(Builder builder) {
		this(builder.type, builder.content, builder.pic_info);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof FeedRichContent))
			return false;
		FeedRichContent o = (FeedRichContent) obj;
		return equals(type, o.type) && equals(content, o.content)
				&& equals(pic_info, o.pic_info);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = type != null ? type.hashCode() : 0;
			result = result * 37 + (content != null ? content.hashCode() : 0);
			// Example: type 1, content null and an empty pic_info give 1, then 1*37+0 = 37, then
			// 37*37 plus the empty list's hash of 1 = 1370. A null pic_info also adds 1.
			result = result * 37 + (pic_info != null ? pic_info.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<FeedRichContent> {

		public Integer type;

		public ByteString content;

		public List<RcPicInfo> pic_info;

		public Builder() {
		}

		/**
		 * A null message returns an empty builder; otherwise the three fields are taken over, with
		 * pic_info going through copyOf.
		 */
		public Builder(FeedRichContent message) {
			super(message);
			if (message == null) {
				return;
			}
			this.type = message.type;
			this.content = message.content;
			this.pic_info = copyOf(message.pic_info);
		}

		public Builder type(Integer type) {
			this.type = type;
			return this;
		}

		public Builder content(ByteString content) {
			this.content = content;
			return this;
		}

		/**
		 * 图片
		 */
		public Builder pic_info(List<RcPicInfo> pic_info) {
			this.pic_info = checkForNulls(pic_info);
			return this;
		}

		/**
		 * Unlike VideoItem, build has no checkRequiredFields call, because no field here is marked
		 * REQUIRED.
		 */
		@Override
		public FeedRichContent build() {
			return new FeedRichContent(this);
		}
	}

}
