/*
 * Exposes the resource ids of layouts as named int constants, so callers can inflate them as
 * LayoutIds.name instead of reaching into R.layout. Each constant has exactly the name of the
 * layout file it points to.
 */
package com.brivitro.families.ztofamilies;

/** The layouts that views and bindings inflate by name. */
public final class LayoutIds {
    /**
     * Each value is copied from R.layout under the same name. Renaming or removing a layout file
     * means changing its line here too, or this class no longer compiles.
     */
    public static final int view_play_window = R.layout.view_play_window;
    public static final int lego_zrn_title_bar = R.layout.lego_zrn_title_bar;
    public static final int lego_zrn_title_action_layout = R.layout.lego_zrn_title_action_layout;
    public static final int ztp_toast_layout = R.layout.ztp_toast_layout;
    public static final int activity_zmas_sdk_app_info_layout = R.layout.activity_zmas_sdk_app_info_layout;
    public static final int activity_zmas_sdk_device_info_layout = R.layout.activity_zmas_sdk_device_info_layout;
    public static final int activity_zmas_sdk_app_log_layout = R.layout.activity_zmas_sdk_app_log_layout;
    public static final int activity_zmas_sdk_scan_result_layout = R.layout.activity_zmas_sdk_scan_result_layout;
    public static final int activity_zmas_sdk_ztest_module_layout = R.layout.activity_zmas_sdk_ztest_module_layout;
    public static final int activity_zmas_sdk_property_layout = R.layout.activity_zmas_sdk_property_layout;
    public static final int item_zmas_sdk_bar_chart = R.layout.item_zmas_sdk_bar_chart;
    public static final int activity_id_card_preview = R.layout.activity_id_card_preview;
    public static final int activity_web_scan = R.layout.activity_web_scan;
    public static final int zwa_activity_scan = R.layout.zwa_activity_scan;
    public static final int activity_zmas_sdk_logger_layout = R.layout.activity_zmas_sdk_logger_layout;
    public static final int item_zmas_sdk_opinion_type_layout = R.layout.item_zmas_sdk_opinion_type_layout;
    public static final int activity_location = R.layout.activity_location;
    public static final int activity_search_position = R.layout.activity_search_position;
    public static final int item_poi = R.layout.item_poi;
    /**
     * The entries from here to the end are the image viewer's dialog fragment, its photo and video
     * items, and the video frame layouts it inflates.
     */
    public static final int fragment_image_viewer_dialog = R.layout.fragment_image_viewer_dialog;
    public static final int item_imageviewer_photo = R.layout.item_imageviewer_photo;
    public static final int item_imageviewer_video = R.layout.item_imageviewer_video;
    public static final int frame_video_layout = R.layout.frame_video_layout;
    public static final int imageviewer_video_layout = R.layout.imageviewer_video_layout;

    /**
     * Only static constants live here, so instances are blocked.
     */
    private LayoutIds() {
    }
}
