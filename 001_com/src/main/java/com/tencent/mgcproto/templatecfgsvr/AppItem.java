/*
 * Wire protobuf message describing one game client for the template config server: build version,
 * app id, platform type, package name, system version and device model, at tags 1 to 6. It is the
 * element type of the repeated app_item list in GetMultiTemplateCfgReq. Values go into a Builder,
 * whose build call passes all six to the private constructor in tag order. The resulting message
 * is immutable and compares and hashes on all six fields.
 */
package com.tencent.mgcproto.templatecfgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * <pre>
 *服务器模版配置需要的字段
 * </pre>
 */
public final class AppItem
	extends Message
{

	/**
	 * These defaults are for readers only; no constructor applies them, so every unset field of a
	 * built message is null.
	 */
	public static final Integer DEFAULT_CLIENT_VERSION = 0;
	public static final ByteString DEFAULT_APPID = ByteString.EMPTY;
	public static final Integer DEFAULT_PLAT_TYPE = 0;
	public static final ByteString DEFAULT_APP_PACKAGE_NAME = ByteString.EMPTY;
	public static final ByteString DEFAULT_SYS_VERSION = ByteString.EMPTY;
	public static final ByteString DEFAULT_DEV_TYPE = ByteString.EMPTY;

	/**
	 * <pre>
	 *bulild_version大版本号
	 * </pre>
	 */
	@ProtoField(tag = 1, type = Message.Datatype.UINT32)
	public final Integer client_version;

	/**
	 * <pre>
	 *游戏id
	 * </pre>
	 */
	@ProtoField(tag = 2, type = Message.Datatype.BYTES)
	public final ByteString appid;

	/**
	 * <pre>
	 *平台类型
	 * </pre>
	 */
	@ProtoField(tag = 3, type = Message.Datatype.UINT32)
	public final Integer plat_type;

	/**
	 * <pre>
	 *游戏包名
	 * </pre>
	 */
	@ProtoField(tag = 4, type = Message.Datatype.BYTES)
	public final ByteString app_package_name;

	/**
	 * <pre>
	 *系统版本
	 * </pre>
	 */
	@ProtoField(tag = 5, type = Message.Datatype.BYTES)
	public final ByteString sys_version;

	/**
	 * <pre>
	 *设备型号
	 * </pre>
	 */
	@ProtoField(tag = 6, type = Message.Datatype.BYTES)
	public final ByteString dev_type;

	public AppItem(Integer client_version, ByteString appid, Integer plat_type, ByteString app_package_name, ByteString sys_version, ByteString dev_type)
	{
		this.client_version = client_version;
		this.appid = appid;
		this.plat_type = plat_type;
		this.app_package_name = app_package_name;
		this.sys_version = sys_version;
		this.dev_type = dev_type;
	}

	private AppItem(Builder builder)
	{
		// The builder fields are passed by position, so reordering the public constructor's
		// parameters would still compile but silently swap the two Integer or the four ByteString
		// values.
		this(builder.client_version, builder.appid, builder.plat_type, builder.app_package_name, builder.sys_version, builder.dev_type);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other)
	{
		if (other == this)
		{
			return true;
		}
		if (!(other instanceof AppItem))
		{
			return false;
		}
		AppItem o = (AppItem) other;
		return equals(client_version, o.client_version) && equals(appid, o.appid) && equals(plat_type, o.plat_type) && equals(app_package_name, o.app_package_name) && equals(sys_version, o.sys_version) && equals(dev_type, o.dev_type);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			// Fields fold in declaration order as result*37 plus the field's hash, with null
			// counting as 0. For client_version 2, plat_type 1 and the rest null, the steps give
			// 2, 74, 2739, 101343, 3749691 and finally 138738567. Larger inputs can overflow int,
			// which wraps.
			result = client_version != null ? client_version.hashCode() : 0;
			result = result * 37 + (appid != null ? appid.hashCode() : 0);
			result = result * 37 + (plat_type != null ? plat_type.hashCode() : 0);
			result = result * 37 + (app_package_name != null ? app_package_name.hashCode() : 0);
			result = result * 37 + (sys_version != null ? sys_version.hashCode() : 0);
			result = result * 37 + (dev_type != null ? dev_type.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder
		extends Message.Builder<AppItem>
	{

		public Integer client_version;
		public ByteString appid;
		public Integer plat_type;
		public ByteString app_package_name;
		public ByteString sys_version;
		public ByteString dev_type;

		public Builder()
		{
		}

		/**
		 * When message is null the copy stops after the base constructor, leaving every field
		 * null.
		 */
		public Builder(AppItem message)
		{
			super(message);
			if (message == null)
			{
				return;
			}
			client_version = message.client_version;
			appid = message.appid;
			plat_type = message.plat_type;
			app_package_name = message.app_package_name;
			sys_version = message.sys_version;
			dev_type = message.dev_type;
		}

		/**
		 * <pre>
		 *bulild_version大版本号
		 * </pre>
		 */
		public Builder client_version(Integer client_version)
		{
			this.client_version = client_version;
			return this;
		}

		/**
		 * <pre>
		 *游戏id
		 * </pre>
		 */
		public Builder appid(ByteString appid)
		{
			this.appid = appid;
			return this;
		}

		/**
		 * <pre>
		 *平台类型
		 * </pre>
		 */
		public Builder plat_type(Integer plat_type)
		{
			this.plat_type = plat_type;
			return this;
		}

		/**
		 * <pre>
		 *游戏包名
		 * </pre>
		 */
		public Builder app_package_name(ByteString app_package_name)
		{
			this.app_package_name = app_package_name;
			return this;
		}

		/**
		 * <pre>
		 *系统版本
		 * </pre>
		 */
		public Builder sys_version(ByteString sys_version)
		{
			this.sys_version = sys_version;
			return this;
		}

		/**
		 * <pre>
		 *设备型号
		 * </pre>
		 */
		public Builder dev_type(ByteString dev_type)
		{
			this.dev_type = dev_type;
			return this;
		}

		/**
		 * build does no validation, so any field may be left null.
		 */
		@Override
		public AppItem build()
		{
			return new AppItem(this);
		}
	}
}
