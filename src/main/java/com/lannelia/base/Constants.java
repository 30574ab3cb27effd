/*
 * Shared string keys for stored preferences, badge and notification data, drawer actions and
 * Bluetooth records, plus two mutable settings: the base URL and a debug-log switch.
 */
package com.lannelia.base;

public class Constants {

	/**
	 * Not final and has no initializer, so it stays null until some code assigns it.
	 */
	public static String baseUrl;

	public static final String SP_TOKEN = "token";
	public static final String SP_SCANCONFIG = "scanconfig";
	//是否打印log展示
	public static boolean LOG_DEBUG = false;
	//图标badgenumber
	public static final String KEY_BADGE_NUMBER = "badgenumber";
	public static final String KEY_NOTIFICATION_LIST = "notification_list";
	public static String OPEN_DRAWAER = "openDrawer";
	public static String CLOSE_DRAWAER = "closeDrawer";

	//蓝牙连接地址的唯一key
	public static final String KEY_BLUETOOTH_CONNECT = "bluetooth_connect";
	public static final String KEY_BLUETOOTH_SHARE_NAME_ALL = "bluetoothDeviceingAll";
	public static final String KEY_TIME = "time";


	public static final int KEY_SAVE_IMAGE = 4;//图片保存本地记录key



}
