/*
 * Immutable protobuf message for a comment push. It carries article text, the selected and
 * non-selected comment content with their trim values, the commenter's nick name, an insert time
 * split into seconds and microseconds, several string ids and two URLs. Callers either pass all
 * fifteen values to the public constructor or fill a nested Builder and call build(). build()
 * checks the REQUIRED fields and then goes through that same constructor. equals compares every
 * field and hashCode folds them all into a cached value, so both must be updated whenever a field
 * is added.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class PushMsgData extends Message
{
	/**
	 * Parameters follow the field declaration order, not the tag numbers. sec and usec share a
	 * type, as do the five String ids and URLs, so swapping two of them still compiles. Unlike
	 * build(), this path runs no required-field check, so detail_url may arrive null.
	 */
	public PushMsgData(ByteString title, ByteString digest, ByteString words,
			Integer words_trim, ByteString comment, Integer comment_trim,
			ByteString nick_name, Integer sec, Integer usec,
			Integer article_type, String id, String topic_uuid,
			String comment_id, String pic_url, String detail_url)
	{

		this.title = title;
		this.digest = digest;
		this.words = words;
		this.words_trim = words_trim;
		this.comment = comment;
		this.comment_trim = comment_trim;
		this.nick_name = nick_name;
		this.sec = sec;
		this.usec = usec;
		this.article_type = article_type;
		this.id = id;
		this.topic_uuid = topic_uuid;
		this.comment_id = comment_id;
		this.pic_url = pic_url;
		this.detail_url = detail_url;
	}

	private PushMsgData(Builder builder)
	{
		this(builder.title, builder.digest, builder.words, builder.words_trim,
				builder.comment, builder.comment_trim, builder.nick_name,
				builder.sec, builder.usec, builder.article_type, builder.id,
				builder.topic_uuid, builder.comment_id, builder.pic_url,
				builder.detail_url);
		// setBuilder runs only after every field has been assigned, so the Message base receives
		// the builder once the instance is fully populated.
		setBuilder(builder);
	}

	/**
	 * 文章标题
	 */
	@ProtoField(tag = 2, type = Message.Datatype.BYTES)
	public final ByteString title;

	/**
	 * 摘要
	 */
	@ProtoField(tag = 3, type = Message.Datatype.BYTES)
	public final ByteString digest;

	/**
	 * 推送的非选中评论内容
	 */
	@ProtoField(tag = 6, type = Message.Datatype.BYTES)
	public final ByteString words;

	/**
	 * 推送的非选中评论内容 trim
	 */
	@ProtoField(tag = 13, type = Message.Datatype.UINT32)
	public final Integer words_trim;

	/**
	 * 推送的选中评论内容
	 */
	@ProtoField(tag = 8, type = Message.Datatype.BYTES)
	public final ByteString comment;

	/**
	 * 推送的选中评论内容 trim
	 */
	@ProtoField(tag = 14, type = Message.Datatype.UINT32)
	public final Integer comment_trim;

	/**
	 * 评论的用户名
	 */
	@ProtoField(tag = 15, type = Message.Datatype.BYTES)
	public final ByteString nick_name;

	/**
	 * 插入数据的时间sec
	 */
	@ProtoField(tag = 9, type = Message.Datatype.UINT32)
	public final Integer sec;

	/**
	 * 插入数据的时间usec
	 */
	@ProtoField(tag = 10, type = Message.Datatype.UINT32)
	public final Integer usec;

	/**
	 * 留言类型
	 */
	@ProtoField(tag = 5, type = Message.Datatype.UINT32)
	public final Integer article_type;

	/**
	 * 文章id
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String id;

	/**
	 * 新闻id
	 */
	@ProtoField(tag = 12, type = Message.Datatype.STRING)
	public final String topic_uuid;

	/**
	 * 留言id
	 */
	@ProtoField(tag = 11, type = Message.Datatype.STRING)
	public final String comment_id;

	/**
	 * 文章的封面图
	 */
	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public final String pic_url;

	/**
	 * 跳转的url地址
	 */
	@ProtoField(tag = 7, type = Message.Datatype.STRING, label = Label.REQUIRED)
	public final String detail_url;

	/**
	 * Mutable, chainable holder for the same fifteen fields. Each setter stores its argument
	 * unchanged and returns this, and nothing is validated until build().
	 */
	public static final class Builder extends
			Message.Builder<PushMsgData>
	{
		public Builder()
		{
		}

		public Builder(PushMsgData message)
		{
			super(message);
			// With a null message the field copy is skipped, so every builder field stays null,
			// just as after the no-argument constructor.
			if (message == null)
				return;
			this.title = message.title;
			this.digest = message.digest;
			this.words = message.words;
			this.words_trim = message.words_trim;
			this.comment = message.comment;
			this.comment_trim = message.comment_trim;
			this.nick_name = message.nick_name;
			this.sec = message.sec;
			this.usec = message.usec;
			this.article_type = message.article_type;
			this.id = message.id;
			this.topic_uuid = message.topic_uuid;
			this.comment_id = message.comment_id;
			this.pic_url = message.pic_url;
			this.detail_url = message.detail_url;
		}

		/**
		 * 文章标题
		 */
		public Builder title(ByteString title)
		{
			this.title = title;
			return this;
		}

		/**
		 * The builder fields are public, so callers may assign them directly instead of using the
		 * setters; build() reads them either way.
		 */
		public ByteString title;

		/**
		 * 摘要
		 */
		public Builder digest(ByteString digest)
		{
			this.digest = digest;
			return this;
		}

		public ByteString digest;

		/**
		 * 推送的非选中评论内容
		 */
		public Builder words(ByteString words)
		{
			this.words = words;
			return this;
		}

		public ByteString words;

		/**
		 * 推送的非选中评论内容 trim
		 */
		public Builder words_trim(Integer words_trim)
		{
			this.words_trim = words_trim;
			return this;
		}

		public Integer words_trim;

		/**
		 * 推送的选中评论内容
		 */
		public Builder comment(ByteString comment)
		{
			this.comment = comment;
			return this;
		}

		public ByteString comment;

		/**
		 * 推送的选中评论内容 trim
		 */
		public Builder comment_trim(Integer comment_trim)
		{
			this.comment_trim = comment_trim;
			return this;
		}

		public Integer comment_trim;

		/**
		 * 评论的用户名
		 */
		public Builder nick_name(ByteString nick_name)
		{
			this.nick_name = nick_name;
			return this;
		}

		public ByteString nick_name;

		/**
		 * 插入数据的时间sec
		 */
		public Builder sec(Integer sec)
		{
			this.sec = sec;
			return this;
		}

		/**
		 * sec and usec are UINT32 on the wire but held in a signed Integer, so wire values above
		 * 2147483647 appear negative in Java.
		 */
		public Integer sec;

		/**
		 * 插入数据的时间usec
		 */
		public Builder usec(Integer usec)
		{
			this.usec = usec;
			return this;
		}

		public Integer usec;

		/**
		 * 留言类型
		 */
		public Builder article_type(Integer article_type)
		{
			this.article_type = article_type;
			return this;
		}

		public Integer article_type;

		/**
		 * 文章id
		 */
		public Builder id(String id)
		{
			this.id = id;
			return this;
		}

		public String id;

		/**
		 * 新闻id
		 */
		public Builder topic_uuid(String topic_uuid)
		{
			this.topic_uuid = topic_uuid;
			return this;
		}

		public String topic_uuid;

		/**
		 * 留言id
		 */
		public Builder comment_id(String comment_id)
		{
			this.comment_id = comment_id;
			return this;
		}

		public String comment_id;

		/**
		 * 文章的封面图
		 */
		public Builder pic_url(String pic_url)
		{
			this.pic_url = pic_url;
			return this;
		}

		public String pic_url;

		/**
		 * 跳转的url地址
		 */
		public Builder detail_url(String detail_url)
		{
			this.detail_url = detail_url;
			return this;
		}

		/**
		 * detail_url is the only field in this message labelled REQUIRED, so it is the one value
		 * build() insists on.
		 */
		public String detail_url;

		@Override
		public PushMsgData build()
		{
			// Runs before construction, so an unset detail_url is caught here before any
			// PushMsgData instance exists.
			checkRequiredFields();
			return new PushMsgData(this);
		}
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this)
			return true;
		// The instanceof test also returns false for null, so equals(null) never reaches the field
		// comparisons.
		if (!(o instanceof PushMsgData))
			return false;
		PushMsgData o2 = (PushMsgData) o;
		// Compares all fifteen fields through the inherited two-argument equals helper. A field
		// added to the class but left out here or in hashCode would let equal messages disagree on
		// their hash.
		return equals(title, o2.title) && equals(digest, o2.digest)
				&& equals(words, o2.words)
				&& equals(words_trim, o2.words_trim)
				&& equals(comment, o2.comment)
				&& equals(comment_trim, o2.comment_trim)
				&& equals(nick_name, o2.nick_name) && equals(sec, o2.sec)
				&& equals(usec, o2.usec)
				&& equals(article_type, o2.article_type)
				&& equals(id, o2.id) && equals(topic_uuid, o2.topic_uuid)
				&& equals(comment_id, o2.comment_id)
				&& equals(pic_url, o2.pic_url)
				&& equals(detail_url, o2.detail_url);
	}

	@Override
	public int hashCode()
	{
		// The inherited hashCode field acts as a cache where 0 means not yet computed. A message
		// whose fields are all null hashes to 0 and recomputes on every call, which gives the same
		// answer each time because the fields are final.
		int result = hashCode;
		if (result == 0)
		{
			// Each field after the first is folded in as result * 37 + its hash, with null
			// counting as 0. For example, title null, digest hashing to 5 and words null take the
			// running value through 0, 5 and 185. Overflow simply wraps.
			result = title != null ? title.hashCode() : 0;
			result = result * 37 + (digest != null ? digest.hashCode() : 0);
			result = result * 37 + (words != null ? words.hashCode() : 0);
			result = result * 37
					+ (words_trim != null ? words_trim.hashCode() : 0);
			result = result * 37 + (comment != null ? comment.hashCode() : 0);
			result = result * 37
					+ (comment_trim != null ? comment_trim.hashCode() : 0);
			result = result * 37
					+ (nick_name != null ? nick_name.hashCode() : 0);
			result = result * 37 + (sec != null ? sec.hashCode() : 0);
			result = result * 37 + (usec != null ? usec.hashCode() : 0);
			result = result * 37
					+ (article_type != null ? article_type.hashCode() : 0);
			result = result * 37 + (id != null ? id.hashCode() : 0);
			result = result * 37
					+ (topic_uuid != null ? topic_uuid.hashCode() : 0);
			result = result * 37
					+ (comment_id != null ? comment_id.hashCode() : 0);
			result = result * 37 + (pic_url != null ? pic_url.hashCode() : 0);
			result = result * 37
					+ (detail_url != null ? detail_url.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * These defaults are never applied by the constructors or builder in this class, so an unset
	 * field stays null rather than taking one of these values.
	 */
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_TOPIC_UUID = "";
	public static final String DEFAULT_COMMENT_ID = "";
	public static final String DEFAULT_PIC_URL = "";
	public static final String DEFAULT_DETAIL_URL = "";

	public static final ByteString DEFAULT_TITLE = ByteString.EMPTY;
	public static final ByteString DEFAULT_DIGEST = ByteString.EMPTY;
	public static final ByteString DEFAULT_WORDS = ByteString.EMPTY;
	public static final ByteString DEFAULT_COMMENT = ByteString.EMPTY;
	public static final ByteString DEFAULT_NICK_NAME = ByteString.EMPTY;

	public static final Integer DEFAULT_WORDS_TRIM = 0;
	public static final Integer DEFAULT_COMMENT_TRIM = 0;
	public static final Integer DEFAULT_SEC = 0;
	public static final Integer DEFAULT_USEC = 0;
	public static final Integer DEFAULT_ARTICLE_TYPE = 0;
}
