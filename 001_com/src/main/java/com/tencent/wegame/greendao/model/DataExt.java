/*
 * Base type for extension data carried in a message's param string, stored as JSON. The static
 * getExt overloads parse that JSON into a chosen subclass with Gson. buildParam and toString
 * serialize the instance back.
 */
package com.tencent.wegame.greendao.model;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 *
 * 消息体中扩展数据
 *
 */
public class DataExt implements Serializable {
    private static final long serialVersionUID = 269698191604555432L;

    protected DataExt parseCustomExt(Msg msg) {
        return null;
    }

    /**
     * Any failure while parsing, including a null msg, is caught and yields null instead of an
     * exception.
     */
    public static DataExt getExt(Msg msg, Class<? extends DataExt> clazz) {
        DataExt instance = null;
        try {
            Gson gson = new Gson();
            instance = gson.fromJson(msg.getParam(), clazz);
        } catch (Throwable e) {
            // 解析失败返回 null
        }

        return instance;
    }

    public static DataExt getExt(String param, Class<? extends DataExt> clazz) {
        DataExt instance = null;
        try {
            Gson gson = new Gson();
            instance = gson.fromJson(param, clazz);
        } catch (Throwable e) {
            // 解析失败返回 null
        }

        return instance;
    }

    public String buildParam() {
        Gson gson = new Gson();
        // Gson serializes the runtime subclass's fields, so subclasses get JSON output without
        // overriding this.
        return gson.toJson(this);
    }

    @Override
    public String toString() {
        return buildParam();
    }

}
