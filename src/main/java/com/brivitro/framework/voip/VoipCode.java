package com.brivitro.framework.voip;

/**
 * All codes are strings, so compare them with equals, not as numbers.
 */
public interface VoipCode {

    String UNKNOWN_ERR = "100";
    String UNKNOWN_CMD = "101";
    String NETWORK_ERR = "102";
    String LOGIN_STATE_ERR = "103";
    String CONNECT_LOST = "104";
    String BEEN_KICKOUT = "105";
    String DATA_ERR = "106";
    String RSP_DATA_ERR = "107";
    String NULL_PHNOE_NUM = "108";
    String NULL_USERID = "109";
    String NETWORK_UNSUPPORT = "110";
    String CALL_STATE_ERR = "111";



    //以"ERROR_"开头的错误码
    String ERROR_NONE = "0"; //成功
    /**
     * ERROR_ codes are zero or negative; "0" means success.
     */
    String ERROR_NO_NETWORK = "-1"; //无网络,不能使用语音功能
    String ERROR_NETWORK_ERROR = "-2"; //网络连接已断开,请检查网络
    String ERROR_NO_CALLED_NAME = "-3"; //被叫为空
    String ERROR_NO_CALLER_NAME = "-4"; //主叫为空
    String ERROR_CALL_LATER = "-5"; //网络连接较慢，请稍后再拨打
    String ERROR_WRONG_CITY = "-6"; //当前无法拨打此单号
    String ERROR_NOT_MATCH_CITY= "-7"; //无法拨打电话，城市不匹配
    String ERROR_PERMISSION= "-8"; //无法拨打电话，权限错误
    String ERROR_PHONE_STOP_BY_NEW_CALL= "-11"; //来电停止原来拨号
    String ERROR_WRONG_DATA = "-12";    //错误数据


    /**
     * Status values are negative like the ERROR_ codes but do not share a value with them.
     */
    String STATUS_CALLING = "-100"; //拨打中
    String STATUS_TALKING = "-101"; //通话中



    /**
     * REASON_ codes are positive. Apart from the pair at "224", no value here is used by two
     * constants.
     */
    String REASON_CDRSN_ERR = "1";  //CallDetail 交易号错误
    String REASON_ACCOUNT_NOTEXIST = "2";  //账号不存在
    String REASON_TOKEN_ERR = "3";  //Token 错误
    String REASON_DEVICEID_ERR = "4";   //设备ID错误
    String REASON_CALLER_NUM_ERR = "5";  //主叫错误
    String REASON_CALLED_NUM_ERR = "6"; //被叫错误
    String REASON_CALL_TYPE_ERR = "7"; //呼叫类型错误
    String REASON_OTHER_ERR = "99"; //其他错误
    String REASON_PARAM_ERR = "88"; //参数错误
    String REASON_API_EMPTY = "77"; //未配置可用API
    String REASON_NUM_FORMAT_ERR = "222";   //号码格式不符合规则
    String REASON_NUM_TOOLONG_ERR = "223"; //号码长度过长或过短
    String REASON_AUTH_FAIL = "206"; //鉴权失败
    String REASON_NOANSWER = "202"; //呼叫无人应答 (被叫未接听)
    String REASON_NOTFOUND = "201"; //坐席分机未注册
    String REASON_BADVOICE = "204"; //网络故障 ， 请稍后再尝试
    String REASON_OFFLINE = "203"; //被叫网点线路繁忙或不在线
    String REASON_SESSION_EXIST = "205";    //SN信令已经存在（同一个SN不能重复发起电话）
    String REASON_BUSY = "200"; //被叫忙，请稍后再试
    String REASON_UNSUPPORT_NUM_ERR = "211"; //不支持自拨自
    String REASON_FORBIDDEN = "207"; //员工已被禁用
    String REASON_NOMONEY = "208"; //被叫欠费
    String REASON_NOPHONENUM = "209"; //网点未设置电话号码
    String REASON_REMOTE_SERVER_ERR = "210"; //被叫服务端出错
    String REASON_GW_EXP = "10011"; // 网关跳转异常
    /**
     * Same value as REASON_LINGDU_PERMISSON_FAILED, so a received "224" matches both names and
     * cannot tell them apart.
     */
    String REASON_VOICE_PERMISSION_ERR = "224"; //呼叫失败-语音权限错误
    String REASON_LINGDU_PERMISSON_FAILED = "224"; //呼叫失败-语音权限错误

    /**
     * The 100xx range also holds REASON_GW_EXP "10011".
     */
    String ERROR_BODY_NULL = "10013";//data is null
    String ERROR_BODY_NOT_NULL = "10010";//data is not null
    String NOT_BALANCE_ERROR = "10012";//余额不足
}
