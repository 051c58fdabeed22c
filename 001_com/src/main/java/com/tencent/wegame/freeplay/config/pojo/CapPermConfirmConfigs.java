/*
 * Config whose rule items carry the text of a confirmation dialog and of the hint under it, on top
 * of the package fields from BaseConfigItem.
 */
package com.tencent.wegame.freeplay.config.pojo;

/**
 * 录屏权限规则pojo
 */

public class CapPermConfirmConfigs extends IConfig<CapPermConfirmConfigs.CapConfirmConfig> {


    public static class CapConfirmConfig extends BaseConfigItem {

        //对话框文本
        public String confirmTxt;
        //对话框底下提示文字
        public String cbxTxt;


        @Override
        public String toString() {
            return "CapConfirmConfig{" +
                    "confirmTxt='" + confirmTxt + '\'' +
                    ", cbxTxt='" + cbxTxt + '\'' +
                    '}' + super.toString();
        }
    }

}
