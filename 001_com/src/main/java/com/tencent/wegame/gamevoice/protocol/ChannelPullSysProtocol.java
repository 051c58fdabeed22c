/*
 * Declares the request for the system broadcast notices shown in a channel's comment area. Results
 * are cached under a key built from the command pair and the channel id. A mock reply with one
 * text notice and one picture notice exists, but usingMockData returns false, so real requests are
 * used.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.google.gson.Gson;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 拉取评论区系统广播
 */
public class ChannelPullSysProtocol extends BaseJsonHttpProtocol<Object, ChannelPullSysProtocol.Result> {
    @Override
    protected Result buildMockData(Object param) {
        // Expects a Param. Any other parameter type fails at the cast.
        return buildMockResult((Param) param);
    }

    @Override
    protected boolean usingMockData() {
        // Returning true would switch this request to the canned buildMockResult reply.
        return false;
    }

    @Override
    protected int getCmd() {
        return 24627;
    }

    @Override
    protected int getSubCmd() {
        return 36;
    }

    @Override
    public String getCacheKey(Object param) {
        // The base class hands over an Object, so param must be a Param.
        return buildCacheKey((Param) param);
    }

    public String buildCacheKey(Param param) {
        // With cmd 24627, sub-command 36 and channel 1001, the key is "24627_36_1001". This gives
        // each channel its own cache entry.
        return String.format("%s_%s_%d", getCmd(), getSubCmd(), param.channel_id);
    }

    protected Result buildMockResult(Param param) {
        Result result = new Result();
        result.sys_notify_infos = new ArrayList<>();
        // Result 0 marks the mock reply as a success.
        result.result = 0;

        NotifyInfo info = new NotifyInfo();
        info.button_word = "百度";
        info.content = "赶紧跳转到百度吧~~~";
        info.jump_url = "http://wwww.baidu.com";
        info.pic_url = "";
        // Type 1 is a text notice, so no picture is set.
        info.type = 1;
        result.sys_notify_infos.add(info);

        NotifyInfo info4 = new NotifyInfo();
        info4.button_word = "百度";
        info4.content = "赶紧跳转到百度吧~~~";
        info4.jump_url = "http://wwww.baidu.com";
        info4.pic_url = "http://down.qq.com/qqtalk/wzry/hero/icon/BustHero/301050.png";
        // Type 2 is a picture notice, so it also carries pic_url.
        info4.type = 2;
        result.sys_notify_infos.add(info4);

        return result;
    }

    public static class Result extends ProtocolResult implements NonProguard {
        public List<NotifyInfo> sys_notify_infos;
    }

    public static class Param implements NonProguard {
        public long channel_id;
    }

    public static class NotifyInfo implements NonProguard {
        public String notify_id;
        public String button_word;    //按钮文案
        public String content;        //通知文案
        public String jump_url;       //跳转URL
        public String pic_url;        //图片url,系统通知使用,为空不显示图片
        public int type;            //1-文本系统通知、2-图片系统通知

        /**
         * Serializes every field of this notice with a fresh Gson instance, including notify_id,
         * which the mock notices leave null.
         */
        public String toJASONText() {
            Gson gson = new Gson();
            String jsontext = gson.toJson(this);
            return jsontext;
        }


    }
}
