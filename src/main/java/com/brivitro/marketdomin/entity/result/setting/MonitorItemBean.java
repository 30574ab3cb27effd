/*
 * Describes one monitoring device: ids, region names, status codes with their display names,
 * timestamps, model and factory details, a channel list and an SN code. Gson mapping uses each
 * @SerializedName as the JSON key, while deviceName and id have no annotation and map by field
 * name. All fields except deviceFactoryCode are public. expireTime is typed Object, so Gson fills
 * it with whatever JSON type arrives, for example a Double for a number.
 */
package com.brivitro.marketdomin.entity.result.setting;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, and the nested channel class is Serializable too, so the channel list can be
 * serialized with the device.
 */
public class MonitorItemBean implements Serializable {


    /**
     * getDeviceName does not read this field; it returns deviceNickname. Setting this field
     * therefore leaves getDeviceName's result unchanged.
     */
    public String deviceName;

    /**
     * 设备id
     */
    public long id;

    /**
     * 激活时间
     */
    @SerializedName("activateTime")
    public Long activateTime;

    /**
     * 地址
     */
    @SerializedName("address")
    public String address;

    /**
     * 认证状态
     * 0-待认证 1-认证中 2-认证成功 3-认证失败
     */
    @SerializedName("authStatus")
    public Integer authStatus;

    /**
     * 认证状态名称
     */
    @SerializedName("authStatusName")
    public String authStatusName;

    /**
     * 绑定状态
     * 0-未绑定 1-绑定
     */
    @SerializedName("bindStatus")
    public Integer bindStatus;

    /**
     * 绑定状态名称
     */
    @SerializedName("bindStatusName")
    public String bindStatusName;

    /**
     * 绑定时间
     */
    @SerializedName("bindTime")
    public Long bindTime;

    /**
     * 市id
     */
    @SerializedName("cityId")
    public String cityId;

    /**
     * 市名称
     */
    @SerializedName("cityName")
    public String cityName;

    /**
     * 安装区间
     */
    @SerializedName("customType")
    public int customType;

    /**
     * 点部名称
     */
    @SerializedName("depotName")
    public String depotName;

    /**
     * 厂家
     */
    @SerializedName("deviceFactory")
    public String deviceFactory;

    /**
     * 厂家编码
     */
    @SerializedName("deviceFactoryCode")
    private String deviceFactoryCode;

    /**
     * 设备型号
     */
    @SerializedName("deviceModel")
    public String deviceModel;

    /**
     * 设备昵称
     */
    @SerializedName("deviceNickname")
    public String deviceNickname;

    /**
     * 设备密码
     */
    @SerializedName("devicePassword")
    public String devicePassword;

    /**
     * 设备类型
     * 1-摄像头
     */
    @SerializedName("deviceType")
    public Integer deviceType;

    /**
     * 设备类型名称
     */
    @SerializedName("deviceTypeName")
    public String deviceTypeName;

    /**
     * 区id
     */
    @SerializedName("districtId")
    public String districtId;

    /**
     * 区名称
     */
    @SerializedName("districtName")
    public String districtName;

    /**
     * 到期时间
     */
    @SerializedName("expireTime")
    public Object expireTime;

    /**
     * 创建时间
     */
    @SerializedName("gmtCreate")
    public Long gmtCreate;

    /**
     * 更新时间
     */
    @SerializedName("gmtModified")
    public Long gmtModified;

    /**
     * 操作人账号
     */
    @SerializedName("modifiedAccount")
    public String modifiedAccount;

    /**
     * 操作人名称
     */
    @SerializedName("modifiedName")
    public String modifiedName;

    /**
     * 通道列表
     */
    @SerializedName("monitorChannelList")
    public List<MonitorChannelListDTO> monitorChannelList;

    /**
     * 在线状态 1-在线 2-离线
     */
    @SerializedName("onlineStatus")
    public Integer onlineStatus;

    /**
     * 在线状态名称
     */
    @SerializedName("onlineStatusName")
    public String onlineStatusName;

    /**
     * 省id
     */
    @SerializedName("provinceId")
    public String provinceId;

    /**
     * 省名称
     */
    @SerializedName("provinceName")
    public String provinceName;

    /**
     * 充值状态
     */
    @SerializedName("rechargeStatus")
    public Integer rechargeStatus;

    /**
     * 设备SN
     */
    @SerializedName("snCode")
    public String snCode;


    public String getDeviceFactoryCode() {
        return deviceFactoryCode;
    }

    /**
     * Returns deviceNickname. For example, JSON with deviceNickname "Door" makes this return
     * "Door" whatever the deviceName field holds.
     */
    public String getDeviceName() {
        return deviceNickname;
    }

    /**
     * Returns snCode. No setter with the matching name exists, so snCode is changed through the
     * public field.
     */
    public String getDeviceSn() {
        return snCode;
    }

    /**
     * id is a primitive long, so a missing JSON id leaves 0 rather than null, unlike the boxed
     * Long timestamps.
     */
    public long getId() {
        return id;
    }

    public void setDeviceFactoryCode(String deviceFactoryCode) {
        this.deviceFactoryCode = deviceFactoryCode;
    }

    /**
     * Writes deviceNickname, matching getDeviceName, and leaves the deviceName field untouched.
     */
    public void setDeviceName(String deviceNickname) {
        this.deviceNickname = deviceNickname;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * One channel of a device. It carries its own snCode field, under the same JSON key as the
     * device's snCode.
     */
    public static class MonitorChannelListDTO implements Serializable {
        /**
         * 通道名
         */
        @SerializedName("channelSnName")
        public String channelSnName;

        /**
         * 通道编号
         */
        @SerializedName("channelSn")
        public String channelSn;

        /**
         * 设备sn
         */
        @SerializedName("snCode")
        public String snCode;
    }
}
