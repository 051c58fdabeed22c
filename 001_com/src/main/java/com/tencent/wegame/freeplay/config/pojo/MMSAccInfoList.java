/*
 * Config whose rule items hold a button icon package and button text alongside the package fields.
 */
package com.tencent.wegame.freeplay.config.pojo;

/**
 * 美美哒推流配置的pojo
 */

public class MMSAccInfoList extends IConfig<MMSAccInfoList.MMSAccConfig> {

    public static class MMSAccConfig extends BaseConfigItem {
        //功能按钮图标pkg
        public String btnPkg;
        //功能按钮文本
        public String btnTxt;

        @Override
        public String toString() {
            return "MMSAccConfig{" +
                    "btnPkg='" + btnPkg + '\'' +
                    ", btnTxt='" + btnTxt + '\'' +
                    '}' + super.toString();
        }
    }

    /**
     * Unlike IConfig's toString, this leaves out version and prints only the configs list.
     */
    @Override
    public String toString() {
        return "AccInfoList{" +
                "configs=" + configs +
                '}';
    }
}
