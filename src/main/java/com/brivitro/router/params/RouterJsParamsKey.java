package com.brivitro.router.params;

/**
 * 路由跳转JS,H5参数Key统一规范
 */
public class RouterJsParamsKey {

    /**
     * 页面状态栏样式
     */
    public static final String STATUS_BAR_STYLE = "_statusBarStyle";
    /**
     * 页面跳转动画
     */
    public static final String PAGE_ANIM = "_present";
    /**
     * 页面透明度动画百分比0-1
     */
    public static final String PAGE_ALPHA = "_alpha";
    /**
     * popLayer动画跳转地址
     */
    public static final String PAGE_POP_LAYER_URL = "_poplayerUrl";
    /**
     * 表示页面为popLayer
     */
    public static final String PAGE_POP_LAYER = "_poplayer";
    /**
     * 是否同LaunchActivity在同一个Task栈中
     */
    public static final String PAGE_ROOT_URL = "_root";

}
