/*
 * Stand-in for the GroMore ad SDK (an ad service is not rebuilt): an ad request's settings. The stand-in's plain ads
 * need none of them, so each setter only hands the builder on.
 */
package com.bytedance.msdk.api.v2.slot;

import java.util.Map;

public class GMAdSlot {

    public static class Builder<S extends GMAdSlot> {

        private final S slot;

        protected Builder(S slot) {
            this.slot = slot;
        }

        public Builder<S> setImageAdSize(int width, int height) {
            return this;
        }

        /**
         * The timeout is dropped here, so a load never ends in onAdLoadTimeout, unlike the SDK,
         * which uses it to limit how long a splash load may take.
         */
        public Builder<S> setTimeOut(int millis) {
            return this;
        }

        public Builder<S> setSplashButtonType(int type) {
            return this;
        }

        public Builder<S> setDownloadType(int type) {
            return this;
        }

        public Builder<S> setBannerSize(int size) {
            return this;
        }

        public Builder<S> setRefreshTime(int seconds) {
            return this;
        }

        public Builder<S> setAllowShowCloseBtn(boolean allow) {
            return this;
        }

        public Builder<S> setGMAdSlotBaiduOption(GMAdOptionUtil.Option option) {
            return this;
        }

        public Builder<S> setGMAdSlotGDTOption(GMAdOptionUtil.Option option) {
            return this;
        }

        public Builder<S> setVolume(float volume) {
            return this;
        }

        public Builder<S> setMuted(boolean muted) {
            return this;
        }

        public Builder<S> setCustomData(Map<String, String> customData) {
            return this;
        }

        public Builder<S> setRewardName(String name) {
            return this;
        }

        public Builder<S> setRewardAmount(int amount) {
            return this;
        }

        public Builder<S> setUserID(String userId) {
            return this;
        }

        public Builder<S> setUseSurfaceView(boolean useSurfaceView) {
            return this;
        }

        public Builder<S> setOrientation(int orientation) {
            return this;
        }

        public S build() {
            return slot;
        }
    }
}
