/*
 * Fetches devices with their channels, and media VK records, from the EVO BRM gateway, and turns
 * the response beans into the SDK's DeviceInfo, ChannelInfo and VictoryKey entities. queryDevList
 * and queryOrgDevList build the versioned device-list URI and call getDevicesRight. They then hand
 * each returned device to devElementToBeanList, which pairs readDevInfo with readUnits, and
 * readUnits calls readChannelInfo for every channel of the units it accepts. getCurrentMediaVK and
 * getMediaVKs each send one request built from the TokenManager session and copy the response
 * fields into VictoryKey objects. The instance state is brmVersion, and setBrmVersion must run
 * before a device query for a new version to appear in its URI.
 */
package com.android.business.adapter.groupexp;

import android.text.TextUtils;

import com.android.business.adapter.DataAdapterDaErWenImpl;
import com.android.business.adapter.DeviceWithChannelList;
import com.android.business.adapter.DeviceWithChannelListBean;
import com.android.business.client.RetrofitHelperProxy;
import com.android.business.entity.ChannelCameraInputInfo;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.ChannelVideoInputInfo;
import com.android.business.entity.DeviceInfo;
import com.android.business.entity.DeviceType;
import com.android.business.entity.VictoryKey;
import com.android.business.exception.BusinessException;
import com.android.business.expressSDK.common.DeviceCommFunc;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMDeviceGetCurrentMediaVKParam;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMDeviceGetCurrentMediaVKResp;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMDeviceGetMediaVKsParam;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMDeviceGetMediaVKsResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOBRMGetDevicesParam;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOBRMGetDevicesResp;
import com.brivitro.families.ztofamilies.TokenManager;

import java.util.ArrayList;
import java.util.List;

public class DeviceQueryManager {
    private static String TAG = DeviceQueryManager.class.getSimpleName();
    /**
     * The %s is filled with brmVersion, so the default gives /evo-apigw/evo-brm/1.0.0/device/list;
     * the two VK URIs below have no placeholder and ignore the version.
     */
    private static final String URI_GET_DEVICES = "/evo-apigw/evo-brm/%s/device/list";
    private static final String URI_GET_CURRENT_MEDIA_VK = "/evo-apigw/admin/API/BRM/Device/GetCurrentMediaVK";
    private static final String URI_GET_MEDIA_VKS = "/evo-apigw/admin/API/BRM/Device/GetMediaVKs";

    /**
     * Rights value stamped on every channel that readChannelInfo builds.
     */
    private static final int defaultRight = -1;
    /**
     * Version segment for URI_GET_DEVICES, replaced through setBrmVersion.
     */
    private String brmVersion = "1.0.0";

    /**
     * Builds one DeviceWithChannelListBean per device, in response order; the channel list comes
     * from readUnits and is null when the device has no units list.
     */
    private List<DeviceWithChannelListBean> devElementToBeanList(List<EVOBRMGetDevicesResp.DataBean.DevicesBean> devLists){
        List<DeviceWithChannelListBean> list = new ArrayList<>();
        for(EVOBRMGetDevicesResp.DataBean.DevicesBean bean : devLists){
            DeviceWithChannelListBean deviceWithChannelListBean = new DeviceWithChannelListBean();
            DeviceInfo deviceInfo = readDevInfo(bean);
            deviceWithChannelListBean.setDeviceInfo(deviceInfo);
            List<ChannelInfo> channelList = readUnits(bean.units);
            deviceWithChannelListBean.setChannelList(channelList);
            list.add(deviceWithChannelListBean);
        }
        return list;
    }

    /**
     * 把设备设备列表的Channel转换为Channel
     * @param unitsBean Unit，里面具有一个通道列表
     * @param xmChannels Channel
     * @return Channel
     */
    private ChannelInfo readChannelInfo(EVOBRMGetDevicesResp.DataBean.DevicesBean.UnitsBean unitsBean, EVOBRMGetDevicesResp.DataBean.DevicesBean.UnitsBean.ChannelsBean xmChannels){
        ChannelInfo dhChanne = new ChannelInfo();
        // The channel code serves as both the uuid and the serial code, so a lookup by either key
        // reaches the same channel.
        dhChanne.setUuid(xmChannels.channelCode);
        dhChanne.setChnSncode(xmChannels.channelCode);
        dhChanne.setName(xmChannels.channelName);
        dhChanne.setIndex(xmChannels.channelSeq);
        dhChanne.setRights(defaultRight);

        // A non-empty capability other than "0" is taken as the ready-made bitmask. An empty or
        // "0" value falls through to building the mask from the extension fields below. A
        // non-numeric string such as "abc" throws NumberFormatException and leaves the capability
        // unset.
        if (!TextUtils.isEmpty(xmChannels.capability) && !xmChannels.capability.equals("0")) {
            try {
                dhChanne.setCapability(Integer.valueOf(xmChannels.capability).intValue());
            } catch (Exception exp) {
                // 能力集不是数字时不设置
            }
        } else {
            // Bits are OR-ed, so one camera kind and one face kind can combine: cameraFunctions
            // "2" with faceFunctions "1" gives EFocus | FaceDetection. With no chExt, or with
            // unmatched codes, the capability ends up 0.
            int value = 0;
            //取扩展属性
            EVOBRMGetDevicesResp.ChExtBean chExtBean = xmChannels.chExt;
            if (null != chExtBean){
                // 摄像头功能类型
                if (!TextUtils.isEmpty(chExtBean.cameraFunctions)){
                    if(TextUtils.equals(xmChannels.chExt.cameraFunctions,"1")){
                        // 鱼眼摄像头
                        value |= ChannelInfo.CameraFunction.FishEyeFunction.getValue();
                    }else if(TextUtils.equals(xmChannels.chExt.cameraFunctions,"2")){
                        // 变焦摄像头
                        value |= ChannelInfo.CameraFunction.EFocus.getValue();
                    }else if(TextUtils.equals(xmChannels.chExt.cameraFunctions,"3")){
                        // 热成像摄像头
                        value |= ChannelInfo.CameraFunction.ThermalImage.getValue();
                    }
                }

                // 人脸服务类型
                if (!TextUtils.isEmpty(chExtBean.faceFunctions)){
                    if(TextUtils.equals(xmChannels.chExt.faceFunctions,"1")){
                        // 人脸检测
                        value |= ChannelInfo.CameraFunction.FaceDetection.getValue();
                    }else if(TextUtils.equals(xmChannels.chExt.faceFunctions,"2")){
                        // 人脸识别
                        value |= ChannelInfo.CameraFunction.FaceRecognition.getValue();
                    }
                }
            }
            dhChanne.setCapability(value);
        }
        dhChanne.setState(xmChannels.isOnline);

        // Concatenating with "" turns unitType into text whatever its declared type, so a null
        // unitType becomes "null" and takes the else branch; unit type 1 holds the video channels.
        if(("" + unitsBean.unitType).equals("1")) {
            //如果是视频类通道
            //转xm摄像机类型为dh摄像机类型
            ChannelInfo.CameraType cameraType = convertCameraType(xmChannels.cameraType);
            // assistStream is read only when the unit carries extension data; otherwise the stream
            // type is not set here.
            if (unitsBean.unitExt != null){
                // 扩展属性不为空
                dhChanne.setStreamType(unitsBean.unitExt.assistStream);
            }
            //1.创建摄像机的输入音视频信息对象
            ChannelCameraInputInfo cameraInfo = new ChannelCameraInputInfo();
            //2.设置是哪个摄像机类型
            cameraInfo.setCameraType(cameraType);
            //3.把摄像机的输入音视频信息对象对增加到对应的通道信息对象中
            dhChanne.setCameraInputInfo(cameraInfo);
            // A missing channelType is treated like "1", a plain video input, where a PTZ camera
            // type picks PtzCamera and every other camera type picks Camera. Channel types other
            // than null, "1", "2" and "3" leave the category and type unset.
            if (xmChannels.channelType == null || xmChannels.channelType.equals("1")){
                dhChanne.setCategory(ChannelInfo.ChannelCategory.videoInputChannel);
                //1.创建视频输入信息对象
                ChannelVideoInputInfo videoInfo = new ChannelVideoInputInfo();
                //2.设置对应的摄像机类型
                videoInfo.setCameraType(cameraType);
                //3.把设置好的视频输入信息设置给通道对象
                dhChanne.setVideoInputInfo(videoInfo);
                if (cameraType == ChannelInfo.CameraType.CameraPtz){
                    dhChanne.setType(ChannelInfo.ChannelType.PtzCamera);
                }else{
                    dhChanne.setType(ChannelInfo.ChannelType.Camera);
                }
            }else if (xmChannels.channelType.equals("2")){
                dhChanne.setCategory(ChannelInfo.ChannelCategory.picInputChannel);
                dhChanne.setType(ChannelInfo.ChannelType.Pic);
            }else if (xmChannels.channelType.equals("3")){
                dhChanne.setCategory(ChannelInfo.ChannelCategory.mixInputChannel);
                dhChanne.setType(ChannelInfo.ChannelType.MixVideoPic);
            }


        }else {
            //如果是其他类，下面的通道信息类型与EVOBRM客户端类型的unitType值一致，
            // 根据传进来的unitType设置新的通道信息对象的类型
            ChannelInfo.ChannelCategory category = ChannelInfo.ChannelCategory.valueOf(unitsBean.unitType);
            // Only the alarm input, alarm output and door categories get a ChannelType here; any
            // other category keeps its category but gets no type.
            if(category != null){
                dhChanne.setCategory(category);
                switch (dhChanne.getCategory()){
                    case alarmInputChannel:
                        dhChanne.setType(ChannelInfo.ChannelType.AlarmIn);
                        break;
                    case alarmOutputChannel:
                        dhChanne.setType(ChannelInfo.ChannelType.AlarmOut);
                        break;
                    case doorChannel:
                        dhChanne.setType(ChannelInfo.ChannelType.Door);
                        break;
                    default:
                        break;
                }
            }
        }
        return dhChanne;
    }

    /**
     * 把设备列表中的设备转换为设备信息
     * @param devElement devElement
     */
    private DeviceInfo readDevInfo(EVOBRMGetDevicesResp.DataBean.DevicesBean devElement){
        DeviceInfo dhDev = new DeviceInfo();
        // deviceCode fills the uuid, the serial code and the GB serial code alike.
        dhDev.setUuid(devElement.deviceCode);
        dhDev.setSnCode(devElement.deviceCode);
        dhDev.setGbSNCode(devElement.deviceCode);
        dhDev.setName(devElement.deviceName);
        // isOnline equal to 1 means online; any other value, such as 0 or 2, means offline.
        dhDev.setState(devElement.isOnline == 1 ? DeviceInfo.DeviceState.Online : DeviceInfo.DeviceState.Offline);
        dhDev.setGroupUuid(devElement.ownerCode);
        if (null != devElement.devExt){
            dhDev.setCallNumber(devElement.devExt.callNumber);
            // Falls back to sipId only when callNumber is null; an empty callNumber is kept as it
            // is.
            if (null == devElement.devExt.callNumber){
                dhDev.setCallNumber(devElement.devExt.sipId);
            }
            dhDev.setVthRelatedConfirmVTOSipId(devElement.devExt.vthRelatedConfirmVTOSipId);
        }
        // 设备类别与设备类型都为1时单独判断为智能IPC
        int deviceCategory = devElement.deviceCategory;
        // Category 1 with type 1 maps straight to DEV_TYPE_SMART_IPC; every other pair goes
        // through DeviceCommFunc.covDeviceType.
        if (deviceCategory == 1 && devElement.deviceType == 1){
            dhDev.setType(DeviceType.DEV_TYPE_SMART_IPC);
        }else{
            dhDev.setType(DeviceCommFunc.covDeviceType((deviceCategory),devElement.deviceType));
        }
        return dhDev;
    }


    /**
     * 根据返回的units信息查询到的通道列表
     * @param unitlist 设备下unit组
     */
    private List<ChannelInfo> readUnits(List<EVOBRMGetDevicesResp.DataBean.DevicesBean.UnitsBean> unitlist)
    {
        // A null unit list yields null rather than an empty list, and devElementToBeanList stores
        // that null as the device's channel list.
        if(null == unitlist){
            return null;
        }
        List<ChannelInfo> cList = new ArrayList<>();

        for(EVOBRMGetDevicesResp.DataBean.DevicesBean.UnitsBean unitsBean : unitlist)
        {
            // Only units of type 1, 3 and 7 are kept; any other unit is skipped whole, so its
            // channels never appear in the result.
            if(("" + unitsBean.unitType).equals("1") ||
                    ("" + unitsBean.unitType).equals("3")||
                    ("" + unitsBean.unitType).equals("7"))

            {
                //只处理类型为1、3、7的unit
                List<EVOBRMGetDevicesResp.DataBean.DevicesBean.UnitsBean.ChannelsBean> channelList = unitsBean.channels;
                // A kept unit without a channels list adds nothing, and the loop moves on to the
                // next unit.
                if(channelList == null){
                    continue;
                }
                for (EVOBRMGetDevicesResp.DataBean.DevicesBean.UnitsBean.ChannelsBean channel : channelList) {
                    //把设备设备列表的Channel转换为Channel
                    ChannelInfo dhChanne = readChannelInfo(unitsBean, channel);
                    if (dhChanne != null){
                        cList.add(dhChanne);
                    }
                }
            }
        }
        return cList;
    }
    /**
     * 请求设备列表
     *
     * @param requestUri
     * @param code
     * @param deviceCodes
     * @param channelTypes
     * @return
     * @throws BusinessException
     */
    private EVOBRMGetDevicesResp getDevicesRight(String requestUri, String code, List<String> deviceCodes, List<Integer> channelTypes) throws BusinessException {
        // Wraps the org code, the device codes and the channel types into one request body and
        // sends it to requestUri. The compressed or plain API client is chosen by
        // GroupDataAdapterImp.isCompress() on each call, and the parsed response is returned
        // unchanged.
        EVOBRMGetDevicesParam param = new EVOBRMGetDevicesParam(code,deviceCodes,channelTypes);
        EVOBRMGetDevicesResp resp = null;
        if (GroupDataAdapterImp.getInstance().isCompress()) {
            resp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApiCompress().eVOBRMGetDevices(requestUri, param));
        } else {
            resp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().eVOBRMGetDevices(requestUri, param));
        }

        return resp;
    }


    /**
     * 查询设备列表
     * @param deviceCodes 设备编码
     * @return 设备列表
     * @throws BusinessException
     */
    public DeviceWithChannelList queryDevList(List<String> deviceCodes) throws BusinessException {
        // Stays null when deviceCodes is null or empty, or when the response has no devices, so
        // callers must check for null rather than for an empty list.
        DeviceWithChannelList deviceList = null;
        //具体的查询操作
        if(deviceCodes != null && deviceCodes.size() != 0){
            //1.取到查询设备列表这个请求Uri
            String requestUri = String.format(URI_GET_DEVICES, brmVersion);
            // 2.设置查询设备列表时所需的数据（这里是channelTypes）
            List<Integer> channelTypes = new ArrayList<>();
            // An empty org code and an empty channel-type list are sent alongside the device
            // codes.
            EVOBRMGetDevicesResp resp = getDevicesRight(requestUri, "", deviceCodes, channelTypes); //这里只查询到设备的信息与通道信息

            if(resp != null && resp.data != null && resp.data.devices != null && resp.data.devices.size() != 0){
                deviceList = new DeviceWithChannelList();
                deviceList.setDevWithChannelList(devElementToBeanList(resp.data.devices)); //转设备列表的对应的JavaBean
            }
        }
        return deviceList;
    }

    /**
     * 获取组织下的设备列表
     * @param deviceCodes 设备编码
     * @return DeviceWithChannelList
     * @throws BusinessException
     */
    public DeviceWithChannelList queryOrgDevList(String orgCode, List<String> deviceCodes) throws BusinessException {
        //具体的查询操作
        if(deviceCodes != null && deviceCodes.size() != 0){
            //1.取到查询设备列表这个请求Uri
            String requestUri = String.format(URI_GET_DEVICES, brmVersion);
            // 2.设置查询设备列表时所需的数据（这里是channelTypes）
            List<Integer> channelTypes = new ArrayList<>();
            // Same request as queryDevList, except that the caller's orgCode is sent instead of an
            // empty string; null is returned on empty input or an empty response.
            EVOBRMGetDevicesResp resp = getDevicesRight(requestUri, orgCode, deviceCodes, channelTypes); //这里只查询到设备的信息与通道信息
            if(resp != null && resp.data != null && resp.data.devices != null && resp.data.devices.size() != 0){
                DeviceWithChannelList deviceList = new DeviceWithChannelList();
                deviceList.setDevWithChannelList(devElementToBeanList(resp.data.devices)); //转设备列表的对应的JavaBean
                return  deviceList;
            }
        }
        return null;
    }

    /**
     * 把接口返回的摄像机类型转为SDK的类型
     * @return com.android.business.entity.ChannelInfo.CameraType
     **/
    public ChannelInfo.CameraType convertCameraType(String cameraType){
        // A null type falls back to Normal. Both the numeric code and the name are accepted: "2"
        // or "Speeddome" gives CameraPtz, "3" or "Halfdome" gives HalfSD, and "4" or "Evidence"
        // gives Evidence. Anything else, such as "1", is Normal.
        if(cameraType == null){
            return ChannelInfo.CameraType.Normal;
        }
        if(cameraType.equals("2") ||
                cameraType.equals("Speeddome")){
            return ChannelInfo.CameraType.CameraPtz;
        }else if(cameraType.equals("3") ||
                cameraType.equals("Halfdome")){
            return ChannelInfo.CameraType.HalfSD;
        }else if(cameraType.equals("4") ||
                cameraType.equals("Evidence")){
            return ChannelInfo.CameraType.Evidence;
        }else if(cameraType.equals("Riflebolt")){
            return ChannelInfo.CameraType.Normal;
        }else{
            return ChannelInfo.CameraType.Normal;
        }
    }


    public VictoryKey getCurrentMediaVK(String vkId) throws BusinessException {
        // The request body carries the session, user, tenant and language from TokenManager, the
        // method name, and a DataBean holding the URI and vkId; the same URI is also passed as the
        // request path.
        BRMDeviceGetCurrentMediaVKParam param = new BRMDeviceGetCurrentMediaVKParam(TokenManager.getInstance().getSessionId(),
                TokenManager.getInstance().getUserId(),
                TokenManager.getInstance().getTenantId(),
                TokenManager.getInstance().getLanguage(),
                "BRM.Device.GetCurrentMediaVK",
                new BRMDeviceGetCurrentMediaVKParam.DataBean(URI_GET_CURRENT_MEDIA_VK, vkId)
        );
        BRMDeviceGetCurrentMediaVKResp resp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().bRMDeviceGetCurrentMediaVK(URI_GET_CURRENT_MEDIA_VK,param));
        // A null response or null data yields null; otherwise the algorithm, creation date, id and
        // value are copied into a new VictoryKey.
        if (resp != null && resp.data != null){
            VictoryKey victoryKey = new VictoryKey();
            victoryKey.setAlgorithm(resp.data.algorithm);
            victoryKey.setCreateDate(resp.data.createDate);
            victoryKey.setVkId(resp.data.vkId);
            victoryKey.setVkValue(resp.data.vkValue);
            return victoryKey;
        }else{
            return null;
        }
    }

    public List<VictoryKey> getMediaVKs(String vkId, long beginTime, long endTime) throws BusinessException {
        // The time bounds are sent as decimal strings built by concatenation, e.g. 1500 becomes
        // "1500"; the rest of the body is built as in getCurrentMediaVK.
        BRMDeviceGetMediaVKsParam param = new BRMDeviceGetMediaVKsParam(
                TokenManager.getInstance().getSessionId(),
                TokenManager.getInstance().getUserId(),
                TokenManager.getInstance().getTenantId(),
                TokenManager.getInstance().getLanguage(),
                "BRM.Device.GetMediaVKs",
                new BRMDeviceGetMediaVKsParam.DataBean(URI_GET_MEDIA_VKS,vkId,beginTime+"",endTime+"")
        );
        BRMDeviceGetMediaVKsResp resp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().bRMDeviceGetMediaVKs(URI_GET_MEDIA_VKS,param));
        // Returns null when the response, its data or its vks list is missing. An empty vks list
        // gives an empty list, and null entries are skipped, so the result can be shorter than
        // vks.
        if (resp != null && resp.data != null && resp.data.vks != null){
            List<VictoryKey> victoryKeys = new ArrayList<>();
            for (BRMDeviceGetMediaVKsResp.DataBean.VksBean vk:resp.data.vks) {
                if (vk != null){
                    VictoryKey victoryKey = new VictoryKey();
                    victoryKey.setAlgorithm(vk.algorithm);
                    victoryKey.setCreateDate(vk.createDate);
                    victoryKey.setVkId(vk.vkId);
                    victoryKey.setVkValue(vk.vkValue);
                    victoryKeys.add(victoryKey);
                }
            }
            return victoryKeys;
        }else{
            return null;
        }
    }
    /**
     * Affects only URI_GET_DEVICES, since the VK requests use fixed URIs;
     * GroupDataAdapterImp.setBrmVersion calls this together with GroupLoader's setter.
     */
    public void setBrmVersion(String version) {
        brmVersion = version;
    }

}
