package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the app's picture picker (framework/photo's PhotoSelectActivity) with the settings made
 * here, which the picker's screens read back through getConfig. One pick at a time: a caller sets
 * every option that it needs before open, and the picker releases the settings when it is done.
 */
public final class PictureSelector {

    private static final String PICKER_ACTIVITY = "com.brivitro.framework.photo.ui.PhotoSelectActivity";

    private static final PictureSelector INSTANCE = new PictureSelector();

    private Config config = new Config();

    private PictureSelector() {
    }

    public static PictureSelector getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * Drops the settings of the finished pick.
     */
    public void release() {
        config = new Config();
    }

    public void setSelectionMode(SelectMode selectMode) {
        config.selectMode = selectMode;
    }

    public void setMediaType(MediaType mediaType) {
        config.mediaType = mediaType;
    }

    public void setSelectCount(int count) {
        config.maxSelectCount = count;
    }

    /** Whether the user may ask for the original, uncompressed pictures. */
    public void setOriginalDrawing(boolean enabled) {
        config.artworkEnabled = enabled;
    }

    public void setPreview(boolean enabled) {
        config.previewEnabled = enabled;
    }

    /** The largest file, in bytes, that may be picked. */
    public void setFileMaxSize(int bytes) {
        config.maxFileSize = bytes;
    }

    /** How many pictures a row of the grid shows. */
    public void setRowCount(int count) {
        config.spanCount = count;
    }

    /** Whether the grid starts from its end, the newest pictures at the bottom. */
    public void setReverseLayout(boolean reverse) {
        config.reverseLayout = reverse;
    }

    /** The picker offers no cropping, so there is nothing to turn off. */
    public void setEnableCrop(boolean enabled) {
    }

    /** The picker shows no camera tile, so there is nothing to turn off. */
    public void setEnableCamera(boolean enabled) {
    }

    public void setOnResult(OnPickResultCallback callback) {
        config.resultCallback = callback;
    }

    public void setErrorFilter(OnPickErrorCallback callback) {
        config.errorCallback = callback;
    }

    public void open(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, PICKER_ACTIVITY));
    }

    /** Opens the picker for a result to the activity under this request code. */
    public void openForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent().setClassName(activity, PICKER_ACTIVITY), requestCode);
    }

    /** Opens the picker for a result to the fragment under this request code. */
    public void openForResult(androidx.fragment.app.Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent().setClassName(fragment.requireContext(), PICKER_ACTIVITY), requestCode);
    }

    /** Whether the activity is the picker's screen. */
    public static boolean isPicker(Activity activity) {
        return PICKER_ACTIVITY.equals(activity.getClass().getName());
    }

    /**
     * The settings of the current pick.
     */
    public static final class Config {

        SelectMode selectMode = SelectMode.MULTI;

        MediaType mediaType = MediaType.PHOTO;

        int maxSelectCount = 9;

        boolean artworkEnabled = true;

        boolean previewEnabled = true;

        int maxFileSize = Integer.MAX_VALUE;

        int spanCount = 4;

        boolean reverseLayout;

        OnPickResultCallback resultCallback;

        OnPickErrorCallback errorCallback;

        public SelectMode getSelectMode() {
            return selectMode;
        }

        public MediaType getMediaType() {
            return mediaType;
        }

        public int getMaxSelectCount() {
            return maxSelectCount;
        }

        public boolean isArtworkEnabled() {
            return artworkEnabled;
        }

        public boolean isPreviewEnabled() {
            return previewEnabled;
        }

        public int getMaxFileSize() {
            return maxFileSize;
        }

        public int getSpanCount() {
            return spanCount;
        }

        public boolean isReverseLayout() {
            return reverseLayout;
        }

        public OnPickResultCallback getResultCallback() {
            return resultCallback;
        }

        public OnPickErrorCallback getErrorCallback() {
            return errorCallback;
        }

        /** No caller sets a send button text: the picker's own ("发送") shows. */
        public String getSendText() {
            return null;
        }

        /** The app's picks all hand their media back. */
        public UsageMode getUsageMode() {
            return UsageMode.SELECT;
        }

        public ScrollGravity getScrollGravity() {
            return ScrollGravity.TOP;
        }

        /** The picker closes with a word; no caller gives it an icon or another word. */
        public CloseStyle getCloseStyle() {
            return CloseStyle.TEXT;
        }

        public int getCloseIcon() {
            return 0;
        }

        public String getBackText() {
            return null;
        }

        /**
         * Where edited pictures are saved: no folder of its own, so the editor keeps its default.
         */
        public String getImageSavePath() {
            return null;
        }
    }
}
