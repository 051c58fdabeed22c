/*
 * Describes app-wide configuration: getAppConfig returns an AppConfig and refreshAppConfig takes
 * no arguments and returns nothing. Channel-related settings such as the role limit sit in a
 * nested ChannelConf.
 */
package com.tencent.wegame.framework.services.business;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

import java.io.Serializable;
import java.util.List;

public interface AppConfigServiceProtocol extends WGServiceProtocol {
    /**
     * AppConfig and ChannelConf both implement Serializable, so whatever list objects are stored
     * in their List fields must also be serializable for Java serialization to succeed.
     */
    class AppConfig implements Serializable {

        public List<String> show_game_download_apks;
        public List<String> pic_size_suffix;

        public ChannelConf channelConf;

    }


    class ChannelConf implements Serializable {

        public int maxRoleCount; // 游戏角色最多可以添加的角色数量
        public List<Integer> showpPlayTogetherGames; // 大神陪玩指定显示的游戏id列表
        public String c_pos_activity_url; //消息界面，跳转至指定界面的URL
    }

    AppConfig getAppConfig();

    void refreshAppConfig();
}
