package com.android.business.adapter.groupexp;

import com.android.business.adapter.DeviceWithChannelList;
import com.android.business.entity.GroupInfo;
import com.android.business.entity.VictoryKey;
import com.android.business.exception.BusinessException;

import java.util.List;

/**
 * Data-adapter contract for organisation trees, device lists and media VK lookups.
 */
public interface GroupDataAdapterInterface {

    /**
     * 请求组织树
     *@param Uuid  组织节点
     */
    List<GroupInfo> queryGroupTree(String Uuid) throws BusinessException;
    /**
     * 请求Uuid对应的节点，找不到时返回根节点
     */
    GroupInfo queryGroupInfo(String Uuid) throws BusinessException;

    /**
     * 设置开放平台的版本，默认为 1.0.0
     */
    void setBrmVersion(String version);

    /**
     * 请求组织树
     *@param Uuid  组织节点
     *@param right
     */
    List<GroupInfo> queryGroupTree(String Uuid, int right) throws BusinessException;




    //----------------设备请求接口--------------------

    /**
     * 根据设备信息获取设备列表
     *
     * @param snCodes 设备编码列表
     * @return 设备数组
     */
    DeviceWithChannelList getDeviceList(List<String> snCodes) throws BusinessException;

    /**
     * 根据通道列表获取设备列表
     *
     * @param channels 通道列表
     * @return 设备数组
     */
    DeviceWithChannelList getDeviceListByChannelList(List<String> channels) throws BusinessException;

    /**
     * 用于获取组织下的设备列表
     * @param deviceGroupUuid 组织ID
     * @param snCodes 设备编码列表
     * @return
     * @throws BusinessException
     */
    DeviceWithChannelList getDeviceList(String deviceGroupUuid, List<String> snCodes) throws BusinessException;




    /**
     * 用于查询通道状态
     *
     * @param devSnCode 通道sn码
     * @param channelNo 通道号
     */
    void queryChannelStatus(String devSnCode, int channelNo) throws BusinessException;

    /**
     * The implementation shown accepts the call and does nothing with the value.
     */
    void setUserFunction
            (List<String> value) throws BusinessException;

    /**
     * 设置是否压缩
     *
     * @param compress 为true时压缩，false时不压缩
     */
    void setCompress(boolean compress);

    /**
     * Returns null when the server sends no data.
     */
    VictoryKey getCurrentMediaVK(String uuid) throws BusinessException;

    /**
     * Times are passed through as numbers and sent as strings; returns null when the server sends
     * no list.
     */
    List<VictoryKey> getMediaVKs(String uuid, long  beginTime, long endTime) throws BusinessException;
}
