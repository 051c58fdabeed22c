/*
 * Wire protobuf reply to the game database check. It holds result at tag 1, where 0 is success,
 * and exists_data at tag 2, where 0 means no database and any other value means one exists. A
 * Builder gathers both and build creates the immutable message; equals and hashCode cover the two
 * fields.
 */
package com.tencent.mgcproto.templatecfgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

/**
 * <pre>
 *检测游戏对应数据库是否存在
 * </pre>
 */
public final class CheckGameDataRsp
	extends Message
{

	public static final Integer DEFAULT_RESULT = 0;
	/**
	 * The constructors apply no defaults, so an unset exists_data is null; reading it as this 0
	 * means no database.
	 */
	public static final Integer DEFAULT_EXISTS_DATA = 0;

	/**
	 * <pre>
	 *结果0成功其他失败
	 * </pre>
	 */
	@ProtoField(tag = 1, type = Message.Datatype.UINT32)
	public final Integer result;

	/**
	 * <pre>
	 *是否存在数据库0不存在其他存在
	 * </pre>
	 */
	@ProtoField(tag = 2, type = Message.Datatype.UINT32)
	public final Integer exists_data;

	public CheckGameDataRsp(Integer result, Integer exists_data)
	{
		this.result = result;
		this.exists_data = exists_data;
	}

	private CheckGameDataRsp(Builder builder)
	{
		this(builder.result, builder.exists_data);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other)
	{
		if (other == this)
		{
			return true;
		}
		if (!(other instanceof CheckGameDataRsp))
		{
			return false;
		}
		CheckGameDataRsp o = (CheckGameDataRsp) other;
		return equals(result, o.result) && equals(exists_data, o.exists_data);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			result = this.result != null ? this.result.hashCode() : 0;
			// With result 0 and exists_data 1 the hash is 0*37+1 = 1. With both at 0 the hash is
			// 0, which the cache cannot tell from unset, so it is recomputed on each call.
			result = result * 37 + (exists_data != null ? exists_data.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder
		extends Message.Builder<CheckGameDataRsp>
	{

		public Integer result;
		public Integer exists_data;

		public Builder()
		{
		}

		public Builder(CheckGameDataRsp message)
		{
			super(message);
			if (message == null)
			{
				return;
			}
			result = message.result;
			exists_data = message.exists_data;
		}

		/**
		 * <pre>
		 *结果0成功其他失败
		 * </pre>
		 */
		public Builder result(Integer result)
		{
			this.result = result;
			return this;
		}

		/**
		 * <pre>
		 *是否存在数据库0不存在其他存在
		 * </pre>
		 */
		public Builder exists_data(Integer exists_data)
		{
			this.exists_data = exists_data;
			return this;
		}

		@Override
		public CheckGameDataRsp build()
		{
			return new CheckGameDataRsp(this);
		}
	}
}
