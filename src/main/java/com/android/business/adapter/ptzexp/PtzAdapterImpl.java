/*
 * Sends pan-tilt-zoom control requests for a camera channel to HTTP gateway paths and turns the
 * replies into results. Every request is built the same way: the four TokenManager values, a
 * method name and a data bean that repeats the gateway path, sent through the mobile API of
 * DataAdapterDaErWenImpl and RetrofitHelperProxy.executeCall. operatePTZ maps a movement enum to a
 * code and a request kind, then routes it to one of two private senders, while the preset and
 * position methods call the gateway directly. A null reply raises BusinessException(1), and the
 * only fields are constant paths, so nothing is carried between calls.
 */
package com.android.business.adapter.ptzexp;

import com.android.business.adapter.DataAdapterDaErWenImpl;
import com.android.business.client.RetrofitHelperProxy;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.PtzPrePointInfo;
import com.android.business.exception.BusinessException;
import com.talberel.autonet.dataadapterdaerwen.bean.DMSPtzGetPresetPointsParam;
import com.talberel.autonet.dataadapterdaerwen.bean.DMSPtzGetPresetPointsResp;
import com.talberel.autonet.dataadapterdaerwen.bean.DMSPtzOperateCameraParam;
import com.talberel.autonet.dataadapterdaerwen.bean.DMSPtzOperateCameraResp;
import com.talberel.autonet.dataadapterdaerwen.bean.DMSPtzOperateDirectParam;
import com.talberel.autonet.dataadapterdaerwen.bean.DMSPtzOperateDirectResp;
import com.talberel.autonet.dataadapterdaerwen.bean.DMSPtzOperatePresetPointParam;
import com.talberel.autonet.dataadapterdaerwen.bean.DMSPtzOperatePresetPointResp;
import com.talberel.autonet.dataadapterdaerwen.bean.DMSPtzSitPositionParam;
import com.talberel.autonet.dataadapterdaerwen.bean.DMSPtzSitPositionResp;
import com.brivitro.families.ztofamilies.TokenManager;

import java.util.ArrayList;
import java.util.List;

public class PtzAdapterImpl implements PtzAdapterInterface {
    /**
     * Each path is used twice per request: as the URL handed to the API method and again as the
     * first field of the body's data bean.
     */
    private final String URI_PTZ_OPERATION = "/evo-apigw/admin/API/DMS/Ptz/OperateDirect";
    private final String URI_PTZ_OPERATION_CAMERA = "/evo-apigw/admin/API/DMS/Ptz/OperateCamera";
    private final String URI_PTZ_GET_PRESET = "/evo-apigw/admin/API/DMS/Ptz/GetPresetPoints";
    private final String URI_PTZ_TURN_PRESET = "/evo-apigw/admin/API/DMS/Ptz/OperatePresetPoint";
    private final String URI_PTZ_SIT_POSTION = "/evo-apigw/admin/API/DMS/Ptz/SitPosition";




    /**
     * Sends a lens request for zoom, focus or aperture. The true result only means a non-null
     * reply came back, because a null reply throws instead; the two empty strings fill the bean's
     * last fields.
     */
    private boolean operateCamera(String deviceCode, String channelCode, String functionCode, String status, String zoomStep) throws BusinessException {
        DMSPtzOperateCameraParam param = new DMSPtzOperateCameraParam(TokenManager.getInstance().getToken(), TokenManager.getInstance().getUserId(), TokenManager.getInstance().getTenantId(), TokenManager.getInstance().getClientId(), "DMS.Ptz.OperateCamera",
                new DMSPtzOperateCameraParam.DataBean(URI_PTZ_OPERATION_CAMERA, deviceCode, zoomStep, status, functionCode, channelCode, "", ""));
        DMSPtzOperateCameraResp resp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().dMSPtzOperateCamera(URI_PTZ_OPERATION_CAMERA, param));
        if (resp == null) {
            throw new BusinessException(1);
        }
        return true;
    }

    /**
     * Sends a direction move, with the channel argument filling two slots of the data bean. Like
     * operateCamera it never returns false, so callers learn of failure only through the
     * exception.
     */
    private boolean operatePtzDirecton(String deviceCode, String cameraChannelId, String directionCode, String speedLevel) throws BusinessException {
        DMSPtzOperateDirectParam param = new DMSPtzOperateDirectParam(TokenManager.getInstance().getToken(), TokenManager.getInstance().getUserId(), TokenManager.getInstance().getTenantId(), TokenManager.getInstance().getClientId(), "DMS.Ptz.OperateDirect",
                new DMSPtzOperateDirectParam.DataBean(URI_PTZ_OPERATION, deviceCode, speedLevel, directionCode, cameraChannelId, cameraChannelId, "", ""));
        DMSPtzOperateDirectResp resp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().dMSPtzOperateDirect(URI_PTZ_OPERATION, param));
        if (resp == null) {
            throw new BusinessException(1);
        }
        return true;
    }


    /**
     * Returns the single instance held by the nested Instance class, which is created when that
     * class is first loaded.
     */
    public static PtzAdapterImpl getInstance() {
        return Instance.instance;
    }

    public static class Instance {
        public static PtzAdapterImpl instance = new PtzAdapterImpl();

        private Instance() {}
    }

    /**
     * @param operation
     * @param channelNo
     * @param channelId
     * @param stop
     * @throws BusinessException
     * @title 设置ptz操作
     */
    @Override
    public int operatePTZ(ChannelInfo.PtzOperation operation, int channelNo, String channelId, boolean stop) throws BusinessException {
        // Defaults for an operation that matches no case: direction "2", speed "1" and ptzType -1,
        // which sends no request.
        String directionCode = "2";
        String speedLevel = "1";
        int ptzType = -1;
        // Each case sets a direction code and a request kind: 0 for movement, 1 zoom, 2 focus, 3
        // aperture. For example, leftUp gives code "5" with kind 0 and zoomReduce gives "2" with
        // kind 1. Every add/reduce pair uses "1" and "2".
        switch (operation) {
            case left:
                directionCode = "3";
                ptzType = 0;
                break;
            case right:
                directionCode = "4";
                ptzType = 0;
                break;
            case down:
                directionCode = "2";
                ptzType = 0;
                break;
            case up:
                directionCode = "1";
                ptzType = 0;
                break;
            case leftDown:
                directionCode = "6";
                ptzType = 0;
                break;
            case rightDown:
                directionCode = "8";
                ptzType = 0;
                break;
            case leftUp:
                directionCode = "5";
                ptzType = 0;
                break;
            case rightUp:
                directionCode = "7";
                ptzType = 0;
                break;
            case focusReduce:
                directionCode = "2";
                ptzType = 2;
                break;
            case focusAdd:
                directionCode = "1";
                ptzType = 2;
                break;
            case zoomAdd:
                directionCode = "1";
                ptzType = 1;
                break;
            case zoomReduce:
                directionCode = "2";
                ptzType = 1;
                break;
            case apertureAdd:
                directionCode = "1";
                ptzType = 3;
                break;
            case apertureReduce:
                directionCode = "2";
                ptzType = 3;
                break;
        }

        boolean bRet = false;
        // Kind 0 goes to operatePtzDirecton with the speed, and kinds 1 to 3 go to operateCamera
        // with the kind number as text. With stop true the speed or status becomes "0", so a move
        // is ended by resending the same code with zero. Kind -1 matches neither case and leaves
        // bRet false.
        switch (ptzType)
        {
            case 0  ://PTZ方向操作
                bRet = operatePtzDirecton(channelId, channelNo+"", directionCode, stop?"0":speedLevel);
                break;
            case 1://Zoom变倍操作
            case 3://Aperture光圈操作
            case 2://Focus焦距操作
                bRet = operateCamera(channelId, channelNo +"", directionCode,stop?"0":"1", ptzType+"");
                break;
        }
        // 0 means a request was sent and answered. 1 arises only when no case matched, since
        // sender failures throw rather than return false.
        return (bRet==true ? 0 : 1);
    }

    /**
     * Sends a position request built from the two step values, the channel, the device and the
     * zoom, with an empty last field. It returns nothing, so success is the absence of
     * BusinessException.
     */
    @Override
    public void operateSitPostion(String channelCode, String stepX, String stepY, String deviceId, String zoom) throws BusinessException {
        DMSPtzSitPositionParam param = new DMSPtzSitPositionParam(TokenManager.getInstance().getToken(), TokenManager.getInstance().getUserId(), TokenManager.getInstance().getTenantId(), TokenManager.getInstance().getClientId(), "DMS.Ptz.SitPosition",
                new DMSPtzSitPositionParam.DataBean(URI_PTZ_SIT_POSTION, deviceId, stepX, stepY, channelCode, zoom, ""));
        DMSPtzSitPositionResp resp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().dMSPtzSitPosition(URI_PTZ_SIT_POSTION, param));
        if (resp == null) {
            throw new BusinessException(1);
        }
    }



    /**
     * @param status
     * @param code
     * @param number
     * @param pointName
     * @param channelId
     * @throws BusinessException
     * @Description: 设置预置点
     */
    @Override
    public int operatePtzPrePoint(PtzPrePointInfo.PtzPrePointOperation status, String code, int number, String pointName, String channelId) throws BusinessException {
        // The preset number is sent as decimal text, for example 3 becomes "3", next to the code
        // and pointName. The second data field is fixed at "1".
        DMSPtzOperatePresetPointParam param = new DMSPtzOperatePresetPointParam(TokenManager.getInstance().getToken(), TokenManager.getInstance().getUserId(), TokenManager.getInstance().getTenantId(), TokenManager.getInstance().getClientId(), "DMS.Ptz.OperatePresetPoint",
                new DMSPtzOperatePresetPointParam.DataBean(URI_PTZ_TURN_PRESET, code, "1", String.valueOf(number), pointName, "", "", ""));
        DMSPtzOperatePresetPointResp resp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().dMSPtzOperatePresetPoint(URI_PTZ_TURN_PRESET, param));
        if (resp == null) {
            throw new BusinessException(1);
        }
        // Returns 0 after any non-null reply; a null reply has already thrown.
        return 0;

    }

    /**
     * @param code
     * @return
     * @Description: 获取预置点
     */
    @Override
    public List<PtzPrePointInfo> queryPtzPrePoints(String code) throws BusinessException {
        // Requests the preset list for one channel code. A missing reply or a missing data block
        // throws BusinessException(1) before any parsing.
        DMSPtzGetPresetPointsParam param = new DMSPtzGetPresetPointsParam(TokenManager.getInstance().getToken(), TokenManager.getInstance().getUserId(), TokenManager.getInstance().getTenantId(), TokenManager.getInstance().getClientId(), "DMS.Ptz.GetPresetPoints",
                new DMSPtzGetPresetPointsParam.DataBean(URI_PTZ_GET_PRESET, code));
        DMSPtzGetPresetPointsResp resp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().dMSPtzGetPresetPoints(URI_PTZ_GET_PRESET,param));
        if (resp == null || resp.data == null) {
            throw new BusinessException(1);
        }

        List<PtzPrePointInfo> list = new ArrayList<>();
        // Each returned preset becomes a PtzPrePointInfo, in reply order, with its code parsed to
        // int and its name copied, and an empty presetPoints list yields an empty result. A code
        // such as "12" becomes 12, while a non-numeric code makes Integer.parseInt throw
        // NumberFormatException, which escapes unwrapped rather than as BusinessException.
        for(DMSPtzGetPresetPointsResp.DataBean.PresetPointsBean itemBean : resp.data.presetPoints)
        {
            PtzPrePointInfo prePointInfo = new PtzPrePointInfo();
            prePointInfo.setCode(Integer.parseInt(itemBean.presetPointCode));
            prePointInfo.setName(itemBean.presetPointName);
            list.add(prePointInfo);
        }
        return list;
    }

    @Override
    public int queryChannelStatus(String deviceCode, int channelCode) {
        return 0;
    }
}
