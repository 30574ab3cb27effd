/*
 * Implements GroupDataAdapterInterface as a process-wide singleton that hands organization queries
 * to a GroupLoader, and device and VK queries to a DeviceQueryManager. setBrmVersion pushes one
 * version to both loaders so that their request URIs agree. Both loaders read isCompress() back
 * through getInstance() when they choose an API client.
 */
package com.android.business.adapter.groupexp;

import com.android.business.adapter.DeviceWithChannelList;
import com.android.business.entity.GroupInfo;
import com.android.business.entity.VictoryKey;
import com.android.business.exception.BusinessException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 组织设备数据适配层实现类
 */

public class GroupDataAdapterImp implements GroupDataAdapterInterface {

    /**
     * Both loaders are created with the adapter and kept for its lifetime, so a version set
     * through setBrmVersion persists between queries.
     */
    public GroupLoader mGroupLoader = new GroupLoader();     //组织查询之行类
    public DeviceQueryManager mDevLoader = new DeviceQueryManager(); //设备请求之行类

    private boolean isCompress = true;

    /**
     * 单例创建
     */
    public static class Instance {
        /**
         * Holder idiom: the adapter is built when the Instance class is first initialized, which
         * getInstance triggers, and class initialization runs only once.
         */
        public static GroupDataAdapterImp instance = new GroupDataAdapterImp();

        private Instance() {
        }
    }

    public static GroupDataAdapterImp getInstance() {
        return GroupDataAdapterImp.Instance.instance;
    }

    @Override
    public void queryChannelStatus(String devSnCode, int channelNo) throws BusinessException {
    }

    @Override
    public void setUserFunction(List<String> value) throws BusinessException {
    }


    /**
     * @see GroupDataAdapterInterface#queryGroupInfo(String)
     */
    @Override
    public GroupInfo queryGroupInfo(String uuid) throws BusinessException {
        // Uses defaultRight (-1) as the right; the two-argument queryGroupTree lets the caller
        // pass a right of its own.
        return mGroupLoader.queryGroupInfo(uuid, defaultRight);
    }

    /**
     * @see GroupDataAdapterInterface#queryGroupTree(String)
     */
    @Override
    public List<GroupInfo> queryGroupTree(String uuid) throws BusinessException {
        return mGroupLoader.queryGroupTree(uuid, defaultRight);
    }


    //-----------------服务配置-------------------------------------
    @Override
    public void setBrmVersion(String version) {
        mGroupLoader.setBrmVersion(version);
        mDevLoader.setBrmVersion(version);
    }

    public boolean isCompress() {
        return false;
    }

    @Override
    public void setCompress(boolean compress) {
        isCompress = compress;
    }

    //--------------------------------Client-------------------------------
    //---------------query org---------------------

    @Override
    public List<GroupInfo> queryGroupTree(String uuid, int right) throws BusinessException {
        return mGroupLoader.queryGroupTree(uuid, right);
    }

    //------------query org end---------------------

    /**
     * 取设备列表请求
     *
     * @return 设备列表
     */
    @Override
    public DeviceWithChannelList getDeviceList(List<String> devices) throws BusinessException {
        return mDevLoader.queryDevList(devices);
    }

    //根据通道列表获取设备列表
    @Override
    public DeviceWithChannelList getDeviceListByChannelList(List<String> channelIds) throws BusinessException {
        // A null or empty channel list is rejected with BusinessException code 10 before any
        // request is sent.
        if (channelIds == null || channelIds.size() == 0) {
            throw new BusinessException(10);
        }
        Set<String> devIds = new HashSet<>();
        for (String channelId : channelIds) {
            //通道id中包含分割符
            int index = channelId.indexOf("$");
            if (index > 0) {
                String devId = channelId.substring(0, index);
                devIds.add(devId);
            }
        }
        // If no channel id yielded a device id, the empty list makes queryDevList return null.
        return getDeviceList(new ArrayList<>(devIds));
    }

    /**
     * 取组织下的设备列表请求
     *
     * @param orgCode
     * @return 设备列表
     */
    @Override
    public DeviceWithChannelList getDeviceList(String orgCode, List<String> devices) throws BusinessException {
        return mDevLoader.queryOrgDevList(orgCode, devices);
    }

    private static final int defaultRight = -1;

    @Override
    public VictoryKey getCurrentMediaVK(String vkId) throws BusinessException {
        return mDevLoader.getCurrentMediaVK(vkId);
    }


    @Override
    public List<VictoryKey> getMediaVKs(String vkId, long beginTime, long endTime) throws BusinessException {
        return mDevLoader.getMediaVKs(vkId, beginTime, endTime);
    }
}
