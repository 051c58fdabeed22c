/*
 * Generic config wrapper: a version number plus a list of rule items whose type is fixed by each
 * subclass's type argument.
 */
package com.tencent.wegame.freeplay.config.pojo;

import com.tencent.wegame.common.miscellaneous.NonProguard;

import java.util.List;

/**
 * 配置基类，包含版本和规则
 */

public class IConfig<T extends BaseConfigItem> implements NonProguard {

    public int version;
    public List<T> configs;

    @Override
    public String toString() {
        return "IConfig{" +
                "version=" + version +
                ", configs=" + configs +
                '}';
    }
}
