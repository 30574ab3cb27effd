package com.android.business.entity;

/**
 * Numeric codes for device types, grouped into ranges that each open with a *_BEGIN value. A
 * constant written without a value takes the previous constant's value plus one. Codes therefore
 * depend on declaration order: inserting a bare constant shifts every following bare constant up
 * to the next explicit value.
 */
public enum DeviceType {
    UNKNOWN(-1),
    DEV_TYPE_ENC_BEGIN(0),// 编码类设备类型
    DEV_TYPE_DVR(1), // DVR
    DEV_TYPE_IPC(2), // IPC
    DEV_TYPE_NVS(3), // NVS
    DEV_TYPE_MCD(4), // MCD
    DEV_TYPE_MDVR(5), // MDVR
    DEV_TYPE_NVR(6), // NVR
    DEV_TYPE_SVR(7), // 服务器（主控服务器、流媒体服务器、磁盘阵列、级联）
    /**
     * Counted on from DEV_TYPE_SVR(7): PCNVR 8, PVR 9, EVS 10, MPGS 11, SMART_IPC 12,
     * SMART_TINGSHEN 13, SMART_NVR 14, which meets PRC at 15.
     */
    DEV_TYPE_PCNVR,
    DEV_TYPE_PVR,
    DEV_TYPE_EVS,
    DEV_TYPE_MPGS,
    DEV_TYPE_SMART_IPC,
    DEV_TYPE_SMART_TINGSHEN,
    DEV_TYPE_SMART_NVR,
    DEV_TYPE_PRC(15),// 中心服务器预览转发服务器
    DEV_TYPE_JT808(18),// JT808设备
    DEV_TYPE_FISH_EYE(19),// 鱼眼设备
    DEV_TYPE_VTT(21),// VTT设备
    /**
     * HCVR 22, IF 23 and VTO 24 follow VTT(21) and lead up to 25.
     */
    DEV_TYPE_HCVR,
    DEV_TYPE_IF,
    DEV_TYPE_VTO,
    DEV_TYPE_ALARM_STUB_VTA(25),// VTA设备
    // 热成像仪
    DEVICE_TYPE_THERMAL(26),
    WATCHER(34),
    DEV_TYPE_MCS(35),
    DEV_TYPE_WATCH_MEN(39),// 看门人
    DEV_TYPE_SD(42),
    DEV_TYPE_IVSS(43),
    DEV_TYPE_MNVR(44),
    DEV_TYPE_MOBILE_ENFORCEMENT_RECORDER(45),// 移动执法记录仪
    DEV_TYPE_UAV_N(47),// UAV_N 无人机设备平台
    DEV_TYPE_UAV(48),// UAV 无人机设备鱼眼
    /**
     * Takes 49, one past UAV(48).
     */
    DEV_TYPE_ENC_END,
    DEV_TYPE_SOLDIER(91),// 单兵
    DEV_TYP_PTZ(92),// 云台设备
    DEV_TYPE_TVWALL_BEGIN(100),// 电视墙类型
    DEV_TYPE_BIGSCREEN(101),// 大屏
    DEV_TYPE_TVWALL_END,
    DEV_TYPE_DEC_BEGIN(200),// 解码类设备类型
    /**
     * NVD 201 and SNVD 202; UDS then jumps to 205 and DEC_END becomes 206.
     */
    DEV_TYPE_NVD,// 视频解码器
    DEV_TYPE_SNVD,// 智能NVD
    DEV_TYPE_UDS(205),// 网络控制键盘
    DEV_TYPE_DEC_END,
    DEV_TYPE_MATRIX_BEGIN(300),// 矩阵类设备
    DEV_MATRIX_M60(301),// M60
    DEV_MATRIX_NVR6000,// NVR6000
    DEV_TYPE_MATRIX_END,
    DEV_TYPE_IVS_BEGIN(400),
    DEV_TYPE_ISD,// 智能搜索设备
    DEV_TYPE_IVS_B,// 智能行为设备
    DEV_TYPE_IVS_V,// 智能人员设备
    DEV_TYPE_IVS_FR,// 智能人脸识别
    DEV_TYPE_IVS_PC,// pc版智能设备
    DEV_TYPE_IVS_M,// 背景建模
    DEV_TYPE_IVS_PC_BOX,// allone版智能设备
    DEV_TYPE_IVS_B_BOX,// allone智能行为
    DEV_TYPE_IVS_M_BOX,// allone背景建模
    DEV_TYPE_IVS_PRC,// PRC智能处理设备
    DEV_TYPE_IVS_IF,// IF设备
    DEV_TYPE_IVS_IPC,// 智能编码器
    DEV_TYPE_IVS_SmartIPC,// 智能编码器
    DEV_TYPE_IVS_END,
    DEV_TYPE_BAYONET_BEGIN(500),// 卡口类型
    DEV_TYPE_CAPTURE,// 抓拍设备
    DEV_TYPE_SPEED,// 测速设备
    DEV_TYPE_TRAFFIC_LIGHT,// 信号灯设备
    DEV_TYPE_INCORPORATE,// 综合设备
    DEV_TYPE_PLATEDISTINGUISH,// 车牌识别设备
    DEV_TYPE_VIOLATESNAPPIC,// 高清违章抓拍设备
    DEV_TYPE_PARKINGSTATUSDEV,// 地感设备
    DEV_TYPE_ENTRANCE,// 出入口设备
    DEV_TYPE_VIOLATESNAPBALL,// 微卡球机
    DEV_TYPE_THIRDBAYONET,// 第三方设备
    DEV_TYPE_ULTRASONIC,// 超声波设备
    DEV_TYPE_FACE_CAPTURE,// 人脸抓拍设备
    /**
     * The explicit 513 equals the running count after FACE_CAPTURE (512), so it leaves no gap.
     */
    DEV_TYPE_ITC_SMART_NVR(513),// 智能NVR
    DEV_TYPE_BAYONET_END(550),
    DEV_TYPE_ALARM_BEGIN(600),
    DEV_TYPE_ALARMHOST,// 报警主机
    DEV_TYPE_ALARM_VTA_EVO,// VTA设备
    DEV_TYPE_ALARM_VTT_EVO,
    DEV_TYPE_ALARM_END(610),

    DEV_TYPE_DOORCTRL_BEGIN(700),
    DEV_TYPE_DOORCTRL_DOOR,// 门禁设备
    DV_TYPE_CENTER_DOORCTRL,// 中心管理
    DV_TYPE_DOORCTRL_FACEGATE,// 人脸识别门
    DV_TYPE_DOORCTRL_UNKNOWN,// 门禁未知设备
    DV_TYPE_DOORCTRL_SECONDARY,// 二次认证设备
    DV_TYPE_DOORCTRL_INFRARED,// 第三代门禁(红外双目套装)-Evo
    DV_TYPE_DOORCTRL_FACIALID,// 第三代门禁(人脸门禁一体机)-Evo
    /**
     * Restarts the count at 715 after FACIALID (707), so 708 to 714 are unused.
     */
    DV_TYPE_DOORCTRL_FACIALID_EVO(715),// 人脸识别门禁一体机新DeviceType
    DV_TYPE_DOORCTRL_FACEGATE_EVO,// 门禁人脸单目摄像机新DeviceType
    DV_TYPE_DOORCTRL_INFRARED_EVO,// 第三代门禁(刷卡红外双目套装)-Evo
    DV_TYPE_DOORCTRL_RFID_EVO,// 第三代门禁(单门套装)-Evo
    DV_TYPE_DOORCTRL_FACEEXTRACTION_EVO,// 第三代门禁(单门+人脸双目套装)-Evo
    /**
     * Skips 720; FACE_EVO becomes 722 and END is fixed at 730.
     */
    DV_TYPE_DOORCTRL_CENTER_EVO(721),
    DV_TYPE_DOORCTRL_FACE_EVO,
    DEV_TYPE_DOORCTRL_END(730),

    DEV_TYPE_PE_BEGIN(800),// PE
    DEV_TYPE_PE_PE,// PE
    DEV_TYPE_PE_AE6016,// ae6016
    DEV_TYPE_PE_NVS,// NVS
    DEV_TYPE_PE_DCPS_FIRE_EVO,// DCPS消防联动
    DEV_TYPE_PE_104_61850_EVO,// 104/61850扩展接口
    DEV_TYPE_PE_END,

    DEV_TYPE_VOICE_BEGIN(900),//语音播放类设备
    DEV_TYPE_VOICE_MIKE, //麦克风
    DEV_TYPE_VOICE_NET, //网络播放器
    DEV_TYPE_VOICE_END,

    DEV_TYPE_IP_BEGIN(1000), //网络设备
    DEV_TYPE_IP_SCNNER,//云台
    DEV_TYPE_IP_SWEEP,//雷达
    DEV_TYPE_IP_POWERCONTROL(1003), //电源控制设备
    DEV_TYPE_IP_END,

    DEV_TYPE_MULTIFUNALARM_BEGIN(1100),
    DEV_TYPE_VEDIO_ALARMHOST,  //视频报警主机
    DEV_TYPE_MULTIFUNALARM_END,//多功能报警类型

    DEV_TYPE_SLUICE_BEGIN(1200),//卡口设备
    DEV_TYPE_SLUICE_DEV, //卡口设备
    DEV_TYPE_SLUICE_PARKING, //停车引导设备
    DEV_TYPE_SLUICE_STOPBUFFER, //缓冲车杆
    DEV_TYPE_SLUICE_END,//卡口设备类型

    DEV_TYPE_ELECTRIC_BEGIN(1300),//围网设备
    DEV_TYPE_ELECTRIC_DEV, //围网设备
    DEV_TYPE_ELECTRIC_END,//围网设备类型

    DEV_TYPE_LED_BEGIN(1400),//LED设备
    DEV_TYPE_LED_DEV,//LED设备
    DEV_TYPE_LED_END,//LED设备

    DEV_TYPE_VIBRATIONFIBER_BEGIN(1500),//震动光纤设备
    DEV_TYPE_VIBRATIONFIBER_DEV,//震动光纤
    DEV_TYPE_VIBRATIONFIBER_END,//震动光纤设备

    DEV_TYPE_PATROL_BEGIN(1600),//巡更棒设备
    DEV_TYPE_PATROL_DEV,//巡更棒设备
    DEV_TYPE_PATROL_SPOT,//巡更点
    DEV_TYPE_PATROL_END,//巡更棒设备

    DEV_TYPE_SENTRY_BOX_BEGIN(1700),//密码岗亭设备
    DEV_TYPE_SENTRY_BOX_DEV,//密码岗亭设备
    DEV_TYPE_SENTRY_BOX_END,//密码岗亭设备

    DEV_TYPE_COURT_BEGIN(1800),//法庭设备
    DEV_TYPE_COURT_DEV,     //法庭语音设备
    DEV_TYPE_COURT_END,     //法庭语音设备

    DEV_TYPE_VIDEO_TALK_BEGIN(1900),
    DEV_TYPE_VIDEO_TALK_VTNC, // 智能服务平台
    DEV_TYPE_VIDEO_TALK_VTO,  // 防盗户外机
    DEV_TYPE_VIDEO_TALK_VTH,  // 防盗主机
    DEV_TYPE_VIDEO_VTH_ANALOG, //模拟防盗主机
    DEV_TYPE_VIDEO_FENCE_VTO, // 防盗网络围墙机
    DEV_TYPE_VIDEO_VTH_LOCK,  // 防盗智能锁
    DEV_TYPE_VIDEO_VTO_CONFIRM, //室内机
    DEV_TYPE_VIDEO_VTS, //管理机
    DEV_TYPE_VIDEO_UNKNOWN_2,
    DEV_TYPE_VIDEO_SIP_PHONE, //SIP Phone
    DEV_TYPE_VIDEO_TALK_VTO_WHITE_EVO,
    DEV_TYPE_VIDEO_TALK_VTO_INFRARED_EVO,
    DEV_TYPE_VIDEO_FENCE_VTO_INFRARED_EVO,
    DEV_TYPE_VIDEO_FENCE_VTO_WHITE_EVO,
    DEV_TYPE_VIDEO_VTH_LOCK_EVO(1917),
    DEV_TYPE_VIDEO_TALK_END,

    DEV_TYPE_BROADCAST_BEGIN(2000),
    DEV_TYPE_BROADCAST_ITC_T6700R, //广播
    DEV_TYPE_BROADCAST_END,

    DEV_TYPE_VIDEO_RECORD_SERVER_BEGIN(2100),
    DEV_TYPE_VIDEO_RECORD_SERVER_BNVR, //录播主机
    DEV_TYPE_VIDEO_RECORD_SERVER_OE, //录播主机
    DEV_TYPE_VIDEO_RECORD_SERVER_END,

    DEV_TYPE_DISPATCHER_BEGIN(2200),  // 调度设备
    DEV_TYPE_DISPATCHER,  // 调度设备
    DEV_TYPE_DISPATCHER_END,  // 调度设备

    DEV_TYPE_EMERGENCY_BEGIN(2300),  // 应急救援设备
    DEV_TYPE_EMERGENCY_ALARM_COLUMN,  // 应急救援设备报警立柱
    DEV_TYPE_EMERGENCY_ALARM_BOX,  // 应急救援设备报警柜
    DEV_TYPE_EMERGENCY_END(2310),  // 应急救援设备

    DEV_TYPE_GUEST_MACHINE_BEGIN(2400),  // 访客机
    DEV_TYPE_GUEST_MACHINE_ASV2001_EVO,  // 访客机人机交互终端
    DEV_TYPE_GUEST_MACHINE_ASV2111_EVO,  // 访客机人机身份识别终端
    DEV_TYPE_GUEST_MACHINE_END,   // 访客机

    DEV_TYPE_ENTRANCE_BEGIN(2500),   // 出入口管理
    DEV_TYPE_ENTRANCE_SNAPSHOT_EVO(2508),   // 车牌抓拍设备
    DEV_TYPE_ENTRANCE_LED_EVO(2516),   // led屏设备
    DEV_TYPE_ENTRANCE_END,   // 出入口管理结束

    DEV_TYPE_BARRIER_BEGIN(2600),  // 车辆挡杆
    DEV_TYPE_BARRIER_ENTRANCE_EVO,  // 出入口挡杆
    DEV_TYPE_BARRIER_car_park_EVO,  // 停车场挡杆
    DEV_TYPE_BARRIER_VIDEO_CAR_STOP_EVO,  // 车辆止车杆
    DEV_TYPE_BARRIER_RFID_EVO(2605),  // RFID卡
    DEV_TYPE_BARRIER_END,  // 车辆挡杆结束

    DEV_TYPE_DISPLAY_BEGIN(2700),  // 车牌识别显示屏
    DEV_TYPE_DISPLAY_INDUCTION_SCREEN_EVO,  // 车位诱导屏
    DEV_TYPE_DISPLAY_REMAINING_SCREEN_EVO,  // 余位屏
    DEV_TYPE_DISPLAY_UNIVERSAL_SCREEN_EVO,  // 商品车信息屏
    DEV_TYPE_DISPLAY_END,  // 显示屏结束

    DEV_TYPE_EXPLICIT_CONTROL_BEGIN(2800),  // 视频输入输出设备控制
    DEV_TYPE_EXPLICIT_CONTROL_NVD_EVO(2802),  // 视频解码器(NVD)
    DEV_TYPE_EXPLICIT_CONTROL_VMP_EVO(2804),  // 视频编码器(VMP)
    DEV_TYPE_EXPLICIT_CONTROL_DSCON_EVO(2806),  // 图像控制器(DSCON)
    DEV_TYPE_EXPLICIT_CONTROL_END,  // 视频输入输出设备控制结束

    DEV_TYPE_CONSUME_BEGIN(2900),  // 消费服务终端
    DEV_TYPE_CONSUME_CONSUMER_MACHINE_EVO,  // 消费机
    DEV_TYPE_CONSUME_RECHARGE_MACHINE_EVO,  // 圈存机
    DEV_TYPE_CONSUME_END,  // 消费服务终端结束

    DEVTYPE_TRANSPORT_STANDARD_BEGIN(4800), // 交换平台
    DEVTYPE_TRANSPORT_STANDARD_DEV(4801), // 交换平台
    DEVTYPE_TRANSPORT_STANDARD_END, // 交换平台

    HDVR(5000),//hdvr
    BOX,
    SWITCH,
    JACK,
    INFRARED_SENSOR,
    MOVE_SENSOR,
    SMARTIPC,
    PTZCAMERA,
    GATEWAY,
    ALARMBOX,//报警箱
    /**
     * Takes 5010, counting on from HDVR(5000) through ALARMBOX (5009).
     */
    DEVICE_TYPE_END;


    private int mValue;

    // 未指定值的枚举项取上一项的值加一
    public static class Counter {
        /**
         * Enum constructors may not read the enum's own static fields, so the running counter
         * lives in this nested class. Each constructor sets it to its value plus one.
         */
        public static int nextValue = 0;
    }

    private DeviceType(int value) {
        mValue = value;
        Counter.nextValue = value + 1;
    }

    /**
     * Used by constants declared without a value.
     */
    private DeviceType() {
        this(Counter.nextValue);
    }
    /**
     * A null argument gives -1, the same code as UNKNOWN.
     */
    public static int getIntValue(DeviceType enumValue) {
        if (enumValue == null) {
            return -1;
        }
        return enumValue.mValue;
    }

    /**
     * Linear scan in declaration order, so on a shared code the first constant wins. An explicit
     * value below the running count would create such a duplicate. Codes with no constant map to
     * UNKNOWN.
     */
    public static DeviceType parseToEnum(int value) {
        for (DeviceType type : DeviceType.values()) {
            if (type.mValue == value) {
                return type;
            }
        }
        return UNKNOWN;
    }

    public int getValue() {
        return mValue;
    }
}
