/*
 * Base for config rule items, holding package, manufacturer and subVersion, cloneable by a shallow
 * field copy.
 */
package com.tencent.wegame.freeplay.config.pojo;

import com.tencent.wegame.common.miscellaneous.NonProguard;

/**
 * 基础底层pojo，包概念
 */
public class BaseConfigItem implements NonProguard, Cloneable {

    public String pkg;
    public String manufacturer;
    public int subVersion;

    @Override
    public String toString() {
        return "BaseConfigItem{" +
                "pkg='" + pkg + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                '}';
    }

    @Override
    public BaseConfigItem clone() throws CloneNotSupportedException {
        return (BaseConfigItem) super.clone();
    }

    /**
     * Only rejects null; subclasses declare their own static isValid with stricter checks, which
     * hides this one rather than overriding it.
     */
    public static boolean isValid(BaseConfigItem item) {
        return item != null;
    }
}
