/*
 * Converts one player's entry in a match from a PkPlayerInfo protobuf message: text fields are
 * decoded from byte strings to UTF-8, level and MVP flag go through PBDataUtils.intOrZero, and the
 * value, property and item lists are rebuilt entry by entry in message order. Each conversion is
 * logged with the role id and player name.
 */
package com.tencent.gamemgc.superman.bean;

import com.tencent.gamemgc.common.util.PBDataUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.mgcproto.qmcsgamedata_proto.ItemInfo;
import com.tencent.mgcproto.qmcsgamedata_proto.PkPlayerInfo;
import com.tencent.mgcproto.qmcsgamedata_proto.PkValueInfo;
import com.tencent.mgcproto.qmcsgamedata_proto.PropertyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * <功能描述>对局中玩家信息Bean
 */
public class PkPlayerInfoBean {

    /**
     * Leaves every field null or 0, including the three lists, which only the protobuf constructor
     * creates.
     */
    public PkPlayerInfoBean() {

	}

	public PkPlayerInfoBean(PkPlayerInfo playerInfo) {
		this.heroId = StringUtils.byteStringToUtf8(playerInfo.hero_id);
		this.heroUrl = StringUtils.byteStringToUtf8(playerInfo.hero_url);
		this.playerName = StringUtils.byteStringToUtf8(playerInfo.player_name);
		this.campId = StringUtils.byteStringToUtf8(playerInfo.player_camp_id);
		this.level = PBDataUtils.intOrZero(playerInfo.player_level);
		this.mvpFlag = PBDataUtils.intOrZero(playerInfo.is_mvp);

		valueInfoList = new ArrayList<PkValueInfoBean>();
		for (PkValueInfo valueInfo : playerInfo.pk_value_info) {
			valueInfoList.add(new PkValueInfoBean(valueInfo));
		}

		propertyInfoList = new ArrayList<PropertyInfoBean>();
		for (PropertyInfo propertyInfo : playerInfo.property_info) {
			// Property and item beans have no protobuf constructor, so their name, url and value
			// are set one by one here.
			PropertyInfoBean propertyInfoBean = new PropertyInfoBean();
			propertyInfoBean.name = StringUtils.byteStringToUtf8(propertyInfo.name);
			propertyInfoBean.value = StringUtils.byteStringToUtf8(propertyInfo.value);

			propertyInfoList.add(propertyInfoBean);
		}

		itemInfoList = new ArrayList<ItemInfoBean>();
		for (ItemInfo itemInfo : playerInfo.item_list) {
			ItemInfoBean itemInfoBean = new ItemInfoBean();
			itemInfoBean.url = StringUtils.byteStringToUtf8(itemInfo.url);
			itemInfoBean.value = StringUtils.byteStringToUtf8(itemInfo.value);

			itemInfoList.add(itemInfoBean);
		}

        // roleId is filled last, just before the log line that prints it.
        this.roleId = StringUtils.byteStringToUtf8(playerInfo.role_id);
        ALog.b("PkPlayerInfoBean", "query PkPlayerInfoBean{" + "role_id:" + roleId + ";player_name:" + playerName + "}");
	}

    /**
	 * 玩家的值的信息
	 */
	public static class PkValueInfoBean {
		/**
		 * Only built from a PkValueInfo; PkDetailInfoBean reuses this class for its match totals.
		 */
		public PkValueInfoBean(PkValueInfo valueInfo) {
			this.url = StringUtils.byteStringToUtf8(valueInfo.url);
			this.value = StringUtils.byteStringToUtf8(valueInfo.value);
		}

		public String url; // 图片路径
		public String value; // 文字
	}

	/**
	 * 玩家的属性信息
	 */
	public static class PropertyInfoBean {
		public String name; // 属性名

		public String value; // 属性值
	}

	/**
	 * 玩家的装备信息
	 */
	public static class ItemInfoBean {
		public String url; // 装备图标

		public String value; // 装备文字
	}

    public String roleId;

    public String playerName;

    public String heroId;

	public String heroUrl;

	public int level;

    public String campId;

	/**
	 * Copied as the raw int from is_mvp, with no boolean conversion.
	 */
	public int mvpFlag;

	public List<PkValueInfoBean> valueInfoList;

	public List<PropertyInfoBean> propertyInfoList;

	public List<ItemInfoBean> itemInfoList;
}
