// Stand-in for the Chuanglan ShanYan one-key login SDK (com.chuanglan.shanyan_sdk), which no registry serves.
// The look of the authorization page. The page is never shown here (see OneKeyLoginManager), so the
// builder accepts the settings only.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

public class ShanYanUIConfig {
    public static class Builder {
        public Builder addCustomView(View view, boolean finishAuthPage, boolean inNavBar,
                                     ShanYanCustomInterface listener) {
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int privacyColor) {
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return this;
        }

        public Builder setDialogDimAmount(float alpha) {
            return this;
        }

        public Builder setPrivacyState(boolean hidden) {
            return this;
        }

        public Builder setLogBtnHeight(int heightDp) {
            return this;
        }

        public Builder setLogBtnImgPath(Drawable drawable) {
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetDp) {
            return this;
        }

        public Builder setLogBtnText(String text) {
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            return this;
        }

        public Builder setLogBtnTextSize(int sizeSp) {
            return this;
        }

        public Builder setLogBtnWidth(int widthDp) {
            return this;
        }

        public Builder setLogoHeight(int heightDp) {
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            return this;
        }

        public Builder setLogoImgPath(Drawable drawable) {
            return this;
        }

        public Builder setLogoOffsetY(int offsetDp) {
            return this;
        }

        public Builder setLogoWidth(int widthDp) {
            return this;
        }

        public Builder setNavColor(int color) {
            return this;
        }

        public Builder setNavReturnImgPath(Drawable drawable) {
            return this;
        }

        public Builder setNavText(String text) {
            return this;
        }

        public Builder setNavTextColor(int color) {
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetDp) {
            return this;
        }

        public Builder setNumberColor(int color) {
            return this;
        }

        public Builder setPrivacyOffsetBottomY(int offsetDp) {
            return this;
        }

        public Builder setPrivacyOffsetGravityLeft(boolean left) {
            return this;
        }

        public Builder setPrivacyOffsetX(int offsetDp) {
            return this;
        }

        public Builder setPrivacyNavTextSize(int sizeSp) {
            return this;
        }

        public Builder setPrivacySmhHidden(boolean hidden) {
            return this;
        }

        public Builder setSloganTextColor(int color) {
            return this;
        }

        public Builder setSloganOffsetBottomY(int offsetDp) {
            return this;
        }

        /**
         * Every setter above ignores its arguments, so the built config carries none of them,
         * unlike the SDK's builder, which keeps them to draw the authorization page.
         */
        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
