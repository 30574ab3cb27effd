/*
 * Wraps a single message as an integer type code and an untyped payload, with the available codes
 * collected as constants in this class. A sender builds an EventMsg with a code and payload; a
 * receiver reads getType to choose a branch and casts getMsg to whatever that branch expects.
 * Nothing here ties a code to a payload type, so sender and receiver must agree on it. The codes
 * cover scanning, printing, goods entry, payment, environment switching, notifications and other
 * actions passed between screens.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.pojo;

public class EventMsg {

    /**
     * Every code value in this class is distinct, which matters because a receiver can only tell
     * messages apart by this number. A new code must not reuse an existing value.
     */
    public static final int TYPE_ENV_INPUT = 800000;
    public static final int TYPE_TOKEN = 900000;
    public static final int TYPE_STATUS_BAR_HEIGHT = 920000;
    public static final int TYPE_WEB_RELOAD = 910000;
    public static final int TYPE_PRINT_TICKET = 500000;
    public static final int TYPE_LOG_OUT = 500001;
    public static final int TYPE_SET_BADGE = 500002;
    public static final int TYPE_TTS = 500003;
    public static final int TYPE_SAVE_IMAG = 500004;
    public static final int TYPE_SWITCH_TAB = 500005;
    public static final int TYPE_HIDE_SHOW_TAB = 500006;
    public static final int TYPE_NOTIFICATION = 500007;

    public static final int TYPE_CLOSE_SCAN = 100666;
    public static final int TYPE_PARAM_SCAN = 100099;
    public static final int TYPE_DEFAULT_SCAN = 100086;
    public static final int TYPE_DEFAULT_OPERATECONFIG = 100011;
    public static final int TYPE_CLOSE_SCAN_NO_RELOAD = 100776;
    public static final int TYPE_TOAST = 100016;

    public static final int TYPE_TAKE_PHOTO = 600066;

    public static final int TYPE_H5_Version = 411560;

    /**
     * 快递点支付宝、微信头像、昵称展示
     */
    public static final int TYPE_SEND_INFO = 400000;
    public static final int TYPE_STOCK_BARCODE = 400100;
    public static final int TYPE_EDIT_INFO = 400200;
    public static final int TYPE_SEND_LIST = 400400;

    public static final int TYPE_ADD_GOODS_SELF = 400500;
    public static final int TYPE_ADD_GOODS_RESULT = 400510;
    public static final int TYPE_ADD_GOODS_CONFIRM = 400520;
    public static final int TYPE_ADD_GOODS_CANCEL = 400530;
    // 点击返回
    public static final int TYPE_ON_PRESS_BACK = 400511;
    public static final int TYPE_ADD_GOODS_FIRST = 400540;
    public static final int TYPE_ADD_GOODS_SHOW = 400550;
    public static final int TYPE_PLAY_VOICE = 400560;
    public static final int TYPE_STOP_STOCK = 400600;
    public static final int TYPE_LOAD_MORE = 400408;

        // 审核调整操作离开后确认
    public static final int differenceConfirmAction = 100012;

    public static final int TYPE_PAY = 286086;
    public static final int TYPE_PAY_SUCCEED = 286898;

    /**
     * 环境切换
     */
    public static final int TYPE_ENV_TEST = 886898;
    public static final int TYPE_ENV_PRODUCT = 886833;
    public static final int TYPE_ENV_DEV = 886086;
    public static final int TYPE_ENV_VERSION = 300000;

    /**
     * 收银消息
     */
    public static final int TYPE_CASHIER_MESSAGE = 9920000;

    /**
     * 代理退件操作回调
     */
    public static final int TYPE_AB_RELEASE = 899000;
    /**
     * 取消或驳回操作出库单调用
     */
    public static final int cancelOrderBySoNo = 6000993;

    /**
     * Untyped payload. It may be null, and its real type depends on the code held in type.
     */
    private int type;
    private Object msg;

    public EventMsg(int type, Object msg) {
        this.type = type;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public Object getMsg() {
        return msg;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // String.valueOf turns a null msg into the text null instead of throwing.
        return "EventMsg{" +
                "type=" + type +
                ", msg='" + String.valueOf(msg) + '\'' +
                '}';
    }
}
