/*
 * Stand-in for the GroMore ad SDK (an ad service is not rebuilt): the options for single ad networks, which the stand-in
 * ignores.
 */
package com.bytedance.msdk.api.v2.slot;

public class GMAdOptionUtil {

    public static Option getGMAdSlotBaiduOption() {
        return new Option();
    }

    public static Option getGMAdSlotGDTOption() {
        return new Option();
    }

    public static class Option {
        public Option build() {
            return this;
        }
    }
}
