/*
 * Exposes the app's R.layout ids for the H5 container's layouts as constants of one class, so the
 * container's binding code looks them up here.
 */
package com.brivitro.families.ztofamilies;

/** The layouts of the H5 container (framework/webapp) that its binding registry maps. */
public final class WebLayoutIds {
    /**
     * Screen-level layouts: the H5 main page, phone call, web page and web scan.
     */
    public static final int activity_main_h5 = R.layout.activity_main_h5;
    public static final int activity_phone_call = R.layout.activity_phone_call;
    public static final int activity_web = R.layout.activity_web;
    public static final int activity_web_scan = R.layout.activity_web_scan;
    public static final int fragment_web = R.layout.fragment_web;
    /**
     * Title, loading, waiting and error layouts for the H5, mini-app and pop-up forms.
     */
    public static final int layout_miniapp_loading = R.layout.layout_miniapp_loading;
    public static final int webapp_error_layout = R.layout.webapp_error_layout;
    public static final int webapp_h5_title_layout = R.layout.webapp_h5_title_layout;
    public static final int webapp_mini_title_layout = R.layout.webapp_mini_title_layout;
    public static final int webapp_h5_load_layout = R.layout.webapp_h5_load_layout;
    public static final int webapp_mini_wait_layout = R.layout.webapp_mini_wait_layout;
    public static final int webapp_pop_error_layout = R.layout.webapp_pop_error_layout;
    public static final int webapp_pop_wait_layout = R.layout.webapp_pop_wait_layout;
    public static final int webapp_title_action_layout = R.layout.webapp_title_action_layout;

    /**
     * Holds constants only, so no instances.
     */
    private WebLayoutIds() {
    }
}
