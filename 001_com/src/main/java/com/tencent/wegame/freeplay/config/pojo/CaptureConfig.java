/*
 * Config whose rule items pair a capture delay in milliseconds with a gameVersion, on top of the
 * package fields.
 */
package com.tencent.wegame.freeplay.config.pojo;

/**
 * 录屏规则pojo
 */

public class CaptureConfig extends IConfig<CaptureConfig.CapDelayConfig> {

    public static class CapDelayConfig extends BaseConfigItem {
        //录屏延迟时间
        public long delayCapInMills;
        //特定游戏版本
        public int gameVersion;

        /**
         * Also requires delayCapInMills above zero, so an item with a delay of 0 or less is
         * invalid.
         */
        public static boolean isValid(CapDelayConfig item) {
            return item != null && item.delayCapInMills > 0;
        }

        @Override
        public String toString() {
            return "CapConfig{" +
                    "delayCapInMills=" + delayCapInMills +
                    ", gameVersion=" + gameVersion +
                    "}" + super.toString();
        }
    }

}
