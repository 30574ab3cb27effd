package com.brivitro.families.ztofamilies;

/**
 * A web screen's share: what its page asks to share or sets up for the share button (the H5
 * container's WebActivity), and how a share went (a share's ShareResultCallback, as the app's web
 * page takes it); each screen takes the calls it needs.
 */
public interface ShareListener extends ShareResultCallback {
    default void showShare(String url, String title, String desc, String icon) {
    }

    default void setShareTypes(String[] types) {
    }

    default void setShareContent(String url, String title, String desc, String icon) {
    }

    default void onShareSuccess(int shareType) {
    }

    default void onShareError(String errorMsg) {
    }

    @Override
    default void onSuccess(int code) {
        onShareSuccess(code);
    }

    @Override
    default void error(String message) {
        onShareError(message);
    }
}
