/*
 * Runs paged searches for vehicle, non-vehicle and human captures against three video-analysis
 * endpoints and turns each response into lists of entity objects. Each public search copies the
 * caller's filter into a search bean and builds a page bean whose page number is one more than the
 * caller's. It wraps both in a data bean with the endpoint path and the HTTP method from
 * ApiConfig, then in a request holding client details and the token from TokenManager plus a
 * method name. The request runs through RetrofitHelperProxy.executeCall on the API from
 * DataAdapterDaErWenImpl, and a private mapper parses the string fields of the response. The class
 * holds no per-call state, so one shared instance serves all callers.
 */
package com.android.business.adapter.vaexp;

import android.text.TextUtils;

import com.android.business.adapter.DataAdapterDaErWenImpl;
import com.android.business.client.RetrofitHelperProxy;
import com.android.business.entity.vdoanalyse.HumanSearchInfo;
import com.android.business.entity.vdoanalyse.NonVehicleSearchInfo;
import com.android.business.entity.vdoanalyse.VAHumanInfo;
import com.android.business.entity.vdoanalyse.VANonVehicleInfo;
import com.android.business.entity.vdoanalyse.VAVehicleInfo;
import com.android.business.entity.vdoanalyse.VehicleSearchInfo;
import com.android.business.exception.BusinessException;
import com.android.business.utils.EmptyUtils;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMVideoAnalyseGetHumansParam;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMVideoAnalyseGetHumansResp;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMVideoAnalyseGetNonVehiclesParam;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMVideoAnalyseGetNonVehiclesResp;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMVideoAnalyseGetVehiclesParam;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMVideoAnalyseGetVehiclesResp;
import com.brivitro.families.ztofamilies.ApiConfig;
import com.brivitro.families.ztofamilies.TokenManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Callers reach this class through getInstance, which returns it as VdoAnlysDataAdapterInterface.
 */
public class VdoAnlysDataAdapterImpl implements VdoAnlysDataAdapterInterface {

    /**
     * Each path is used twice per request: inside the request's data bean and as the first
     * argument of the API call.
     */
    private static final String URI_GET_VEHICLE_LIST = "/evo-apigw//admin/API/BRM/VideoAnalyse/Vehicle/list";
    private static final String URI_GET_NONVEHICLE_LIST = "/evo-apigw//admin/API/BRM/VideoAnalyse/NonVehicle/list";
    private static final String URI_GET_HUMAN_LIST = "/evo-apigw//admin/API/BRM/VideoAnalyse/Human/list";



    /**
     * Returns the one instance held by the nested Instance class, which is created when that class
     * is first initialized, normally on the first call here.
     */
    public static VdoAnlysDataAdapterInterface getInstance() {
        return Instance.instance;
    }

    /**
     * Holder class: the JVM runs its static initializer once and under a lock, so concurrent first
     * calls still see a single instance.
     */
    public static class Instance {
        public static VdoAnlysDataAdapterImpl instance = new VdoAnlysDataAdapterImpl();
    }

    /**
     * Maps each human record to a VAHumanInfo, parsing the numeric strings inside try blocks so
     * that a bad value drops fields instead of failing the search. rsp itself is dereferenced at
     * once, so it must not be null.
     */
    private List<VAHumanInfo> rspDataToHumanBean(BRMVideoAnalyseGetHumansResp rsp) {
        BRMVideoAnalyseGetHumansResp.DataBean rspData = rsp.data;
        // A missing data block and an empty humans list both give a new empty list, never null,
        // unlike the two other mappers.
        if (rspData == null || EmptyUtils.isEmpty(rspData.humans)) {
            return new ArrayList<>();
        }
        List<VAHumanInfo> vaHumansInfo = new ArrayList<>();
        for (BRMVideoAnalyseGetHumansResp.DataBean.HumansBean humanInfo : rsp.data.humans) {
            VAHumanInfo info = new VAHumanInfo();
            info.humanImageUrl = humanInfo.humanImageUrl;
            // bag and trousers each have their own try. A null or non-numeric value leaves only
            // that field at its default.
            try {
                info.bag = Integer.parseInt(humanInfo.bag);
            } catch (NumberFormatException e) {
            }
            try {
                info.trousers = Integer.parseInt(humanInfo.trousers);
            } catch (NumberFormatException e) {
            }
            // The four box edges share one try. For example, top "12" with right "x" sets top to
            // 12 and leaves right, bottom and left at their initial values.
            try {
                info.humanImageTop = Integer.parseInt(humanInfo.humanImageTop);
                info.humanImageRight = Integer.parseInt(humanInfo.humanImageRight);
                info.humanImageBottom = Integer.parseInt(humanInfo.humanImageBottom);
                info.humanImageLeft = Integer.parseInt(humanInfo.humanImageLeft);
            } catch (NumberFormatException e) {
            }
            // Face box edges are parsed in the order top, bottom, left, right, so a failure stops
            // at the first bad edge in that order.
            try {
                info.faceImageTop = Integer.parseInt(humanInfo.faceImageTop);
                info.faceImageBottom = Integer.parseInt(humanInfo.faceImageBottom);
                info.faceImageLeft = Integer.parseInt(humanInfo.faceImageLeft);
                info.faceImageRight = Integer.parseInt(humanInfo.faceImageRight);
            } catch (NumberFormatException e) {
            }
            // trousersColor has its own try, so a bad value there leaves only that field at its
            // default. One failed parse in the next block skips every field after it.
            try {
                info.trousersColor = Integer.parseInt(humanInfo.trousersColor);
            } catch (NumberFormatException e) {
            }
            try {
                info.captureTime = Long.parseLong(humanInfo.captureTime);
                info.hat = Integer.parseInt(humanInfo.hat);
                info.gender = Integer.parseInt(humanInfo.gender);
                info.age = Integer.parseInt(humanInfo.age);
                info.mask = Integer.parseInt(humanInfo.mask);
                info.coat = Integer.parseInt(humanInfo.coat);
                info.beard = Integer.parseInt(humanInfo.beard);
                info.glasses = Integer.parseInt(humanInfo.glasses);
            } catch (NumberFormatException e) {
            }
            // Unlike the other numeric fields, emotion is set whether or not it parses: either the
            // parsed number or 11. A failure also prints the stack trace.
            try {
                info.emotion = Integer.parseInt(humanInfo.emotion);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // fallback value when the emotion can't be parsed
                info.emotion = 11;
            }
            // String fields are copied without checks, so a null in the response stays null in the
            // entity.
            info.faceImageUrl = humanInfo.faceImageUrl;
            info.coatColorName = humanInfo.coatColorName;
            info.id = humanInfo.id;
            info.trousersColorName = humanInfo.trousersColorName;
            info.pictureUrl = humanInfo.pictureUrl;
            info.channelId = humanInfo.channelId;
            info.coatColor = humanInfo.coatColor;
            vaHumansInfo.add(info);
        }
        return vaHumansInfo;
    }

    /**
     * Returns null, not an empty list, when the data block or its nonVehicles list is missing, so
     * callers must handle both null and empty results from the searches.
     */
    private List<VANonVehicleInfo> rspDataToNonVehicleBeans(BRMVideoAnalyseGetNonVehiclesResp rsp) {
        if (rsp.data == null || rsp.data.nonVehicles == null) {
            return null;
        }
        List<VANonVehicleInfo> vaNonVehicles = new ArrayList<>();
        for (BRMVideoAnalyseGetNonVehiclesResp.DataBean.NonVehiclesBean bean : rsp.data.nonVehicles) {
            VANonVehicleInfo vaNonVehicleInfo = new VANonVehicleInfo();
            vaNonVehicleInfo.pictureUrl = bean.pictureUrl;
            vaNonVehicleInfo.id = bean.id;
            vaNonVehicleInfo.carTypeName = bean.carTypeName;
            vaNonVehicleInfo.carColorName = bean.carColorName;
            // carColor, carType, captureTime and riderNum are parsed only when non-empty and
            // outside any try. An empty value keeps the initial value, but a non-numeric one such
            // as "red" throws NumberFormatException out of searchNonVehicleCaptureList.
            if (!TextUtils.isEmpty(bean.carColor)) {
                vaNonVehicleInfo.carColor = Integer.parseInt(bean.carColor);
            }
            // faceInfos is always a fresh list, so a record without face data ends up with an
            // empty list rather than null.
            vaNonVehicleInfo.faceInfos = new ArrayList<>();
            List<BRMVideoAnalyseGetNonVehiclesResp.DataBean.NonVehiclesBean.FaceInfosBean> faceInfos =
                    bean.faceInfos;
            if (faceInfos != null) {
                for (BRMVideoAnalyseGetNonVehiclesResp.DataBean.NonVehiclesBean.FaceInfosBean info :
                        faceInfos) {
                    VANonVehicleInfo.RiderFaceInfo riderFaceInfo = new VANonVehicleInfo.RiderFaceInfo();
                    // complexion has its own try. glass, mask, mouth and sex share the next one,
                    // so a bad glass value also leaves the other three unset.
                    try {
                        riderFaceInfo.complexion = Integer.parseInt(info.complexion);
                    } catch (NumberFormatException e) {
                    }
                    riderFaceInfo.faceUrl = info.faceUrl;
                    try {
                        riderFaceInfo.glass = Integer.parseInt(info.glass);
                        riderFaceInfo.mask = Integer.parseInt(info.mask);
                        riderFaceInfo.mouth = Integer.parseInt(info.mouth);
                        riderFaceInfo.sex = Integer.parseInt(info.sex);
                    } catch (NumberFormatException e) {
                    }
                    vaNonVehicleInfo.faceInfos.add(riderFaceInfo);
                }
            }
            vaNonVehicleInfo.carImageUrl = bean.carImageUrl;
            // The four box edges share one try. A null or non-numeric top leaves all four at their
            // initial values.
            try {
                vaNonVehicleInfo.carImageTop = Integer.parseInt(bean.carImageTop);
                vaNonVehicleInfo.carImageRight = Integer.parseInt(bean.carImageRight);
                vaNonVehicleInfo.carImageBottom = Integer.parseInt(bean.carImageBottom);
                vaNonVehicleInfo.carImageLeft = Integer.parseInt(bean.carImageLeft);
            } catch (NumberFormatException e) {
            }
            if (!TextUtils.isEmpty(bean.carType)) {
                vaNonVehicleInfo.carType = Integer.parseInt(bean.carType);
            }
            vaNonVehicleInfo.channelId = bean.channelId;
            if (!TextUtils.isEmpty(bean.captureTime)) {
                vaNonVehicleInfo.captureTime = Long.parseLong(bean.captureTime);
            }
            if (!TextUtils.isEmpty(bean.riderNum)) {
                vaNonVehicleInfo.riderNum = Integer.parseInt(bean.riderNum);
            }
            vaNonVehicles.add(vaNonVehicleInfo);
        }
        return vaNonVehicles;
    }

    /**
     * Maps each vehicle record to a VAVehicleInfo. It returns null when the data block or its
     * vehicles list is missing, and one entity per record otherwise.
     */
    private List<VAVehicleInfo> rspDataToVehicleBeans(BRMVideoAnalyseGetVehiclesResp rsp) {
        if (rsp.data == null || rsp.data.vehicles == null) {
            return null;
        }
        List<VAVehicleInfo> vehicles = new ArrayList<>();
        for (BRMVideoAnalyseGetVehiclesResp.DataBean.VehiclesBean vehiclesBean : rsp.data.vehicles) {
            VAVehicleInfo vehicleInfo = new VAVehicleInfo();
            try {
                vehicleInfo.carImageLeft = Integer.parseInt(vehiclesBean.carImageLeft);
                vehicleInfo.carImageTop = Integer.parseInt(vehiclesBean.carImageTop);
                vehicleInfo.carImageBottom = Integer.parseInt(vehiclesBean.carImageBottom);
                vehicleInfo.carImageRight = Integer.parseInt(vehiclesBean.carImageRight);
            } catch (NumberFormatException e) {
            }
            // These four codes share one try. For example, carType "x" keeps the parsed carColor
            // but leaves carType, plateColor and carBrand at their initial values.
            try {
                vehicleInfo.carColor = Integer.parseInt(vehiclesBean.carColor);
                vehicleInfo.carType = Integer.parseInt(vehiclesBean.carType);
                vehicleInfo.plateColor = Integer.parseInt(vehiclesBean.plateColor);
                vehicleInfo.carBrand = Integer.parseInt(vehiclesBean.carBrand);
            } catch (NumberFormatException e) {
            }
            // captureTime has its own try, so a null or non-numeric value leaves only that field
            // at its default.
            try {
                vehicleInfo.captureTime = Long.parseLong(vehiclesBean.captureTime);
            } catch (NumberFormatException e) {
            }
            // Plate, names, URLs and ids are copied as they are, with no parsing or null checks.
            vehicleInfo.plate = vehiclesBean.plate;
            vehicleInfo.id = vehiclesBean.id;
            vehicleInfo.carTypeName = vehiclesBean.carTypeName;
            vehicleInfo.plateColorName = vehiclesBean.plateColorName;
            vehicleInfo.pictureUrl = vehiclesBean.pictureUrl;
            vehicleInfo.plateImageUrl = vehiclesBean.plateImageUrl;
            vehicleInfo.carColorName = vehiclesBean.carColorName;
            vehicleInfo.channelId = vehiclesBean.channelId;
            vehicleInfo.carBrandName = vehiclesBean.carBrandName;
            vehicles.add(vehicleInfo);
        }
        return vehicles;
    }

    /**
     * searchInfo is dereferenced without a check, so it must be non-null. There is no channel-list
     * validation here, unlike the human search.
     */
    @Override
    public List<VANonVehicleInfo> searchNonVehicleCaptureList(int page, int count,
                                                              NonVehicleSearchInfo searchInfo) throws BusinessException {
        BRMVideoAnalyseGetNonVehiclesParam.SearchInfoBean searchInfoBean = new BRMVideoAnalyseGetNonVehiclesParam.SearchInfoBean();
        searchInfoBean.carColor = searchInfo.carColor;
        searchInfoBean.carType = searchInfo.carType;
        // channelIds is assigned by reference, so the request bean shares the caller's list rather
        // than copying it.
        searchInfoBean.channelIds = searchInfo.channelIds;
        // Appending "" turns the time values into their decimal text. For example, 1500 becomes
        // "1500".
        searchInfoBean.startTime = searchInfo.startTime + "";
        searchInfoBean.endTime = searchInfo.endTime + "";
        searchInfoBean.riderNum = searchInfo.riderNum;

        BRMVideoAnalyseGetNonVehiclesParam.PageInfoBean pageInfoBean = new BRMVideoAnalyseGetNonVehiclesParam.PageInfoBean();
        // The caller's page index starts at 0 and the request's page number at 1. For example,
        // page 0 with count 20 sends pageNo "1" and pageSize "20".
        pageInfoBean.pageNo = String.format("%s", page + 1);
        pageInfoBean.pageSize = count + "";

        BRMVideoAnalyseGetNonVehiclesParam.DataBean dataBean = new BRMVideoAnalyseGetNonVehiclesParam.DataBean(URI_GET_NONVEHICLE_LIST,
                ApiConfig.getHttpMethod(), searchInfoBean, pageInfoBean);

        // The request carries client type, version, MAC and token from TokenManager, read at call
        // time, plus the method name that picks the endpoint's operation.
        BRMVideoAnalyseGetNonVehiclesParam param = new BRMVideoAnalyseGetNonVehiclesParam(TokenManager.getInstance().getClientType(),
                TokenManager.getInstance().getClientVersion(), TokenManager.getInstance().getClientMac(), TokenManager.getInstance().getToken(), "BRM.VideoAnalyse.GetNonVehicles", dataBean);

        // executeCall runs the call on the calling thread and may throw BusinessException, which
        // this method passes on to its caller.
        BRMVideoAnalyseGetNonVehiclesResp rsp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                .getiMobileApi()
                .bRMVideoAnalyseGetNonVehicles(URI_GET_NONVEHICLE_LIST, param));

        return rspDataToNonVehicleBeans(rsp);
    }

    @Override
    public List<VAHumanInfo> searchVAHumanCaptureList(int page, int count, HumanSearchInfo searchInfo)
            throws BusinessException {
        // Only this search rejects a null filter or an empty channel list, throwing
        // BusinessException with code 17 before any request is built.
        if (searchInfo == null || EmptyUtils.isEmpty(searchInfo.channelIds)) {
            throw new BusinessException(17);
        }

        BRMVideoAnalyseGetHumansParam.SearchInfoBean searchInfoBean = new BRMVideoAnalyseGetHumansParam.SearchInfoBean();
        searchInfoBean.hat = searchInfo.hat;
        searchInfoBean.trousers = searchInfo.trousers;
        searchInfoBean.startTime = searchInfo.startTime + "";
        searchInfoBean.endTime = searchInfo.endTime + "";
        searchInfoBean.gender = searchInfo.gender;
        searchInfoBean.bag = searchInfo.bag;
        // Channel ids and both colour lists are added into the bean's own lists, not assigned, so
        // later changes to the caller's lists do not reach the request.
        searchInfoBean.channelIds.addAll(searchInfo.channelIds);
        searchInfoBean.coat = searchInfo.coat;
        // The local named carColor holds the filter's coatColor list. A null list is skipped and
        // the bean's list stays as it was.
        List<String> carColor = searchInfo.coatColor;
        if (carColor != null) {
            searchInfoBean.coatColor.addAll(carColor);
        }
        List<String> trousersColor = searchInfo.trousersColor;
        if (trousersColor != null) {
            searchInfoBean.trousersColor.addAll(trousersColor);
        }

        BRMVideoAnalyseGetHumansParam.PageInfoBean pageInfoBean = new BRMVideoAnalyseGetHumansParam.PageInfoBean();
        pageInfoBean.pageNo = String.format("%s", page + 1);
        pageInfoBean.pageSize = count + "";

        BRMVideoAnalyseGetHumansParam.DataBean dataBean = new BRMVideoAnalyseGetHumansParam.DataBean(URI_GET_HUMAN_LIST,
                ApiConfig.getHttpMethod(), searchInfoBean, pageInfoBean);

        BRMVideoAnalyseGetHumansParam param = new BRMVideoAnalyseGetHumansParam(TokenManager.getInstance().getClientType(),
                TokenManager.getInstance().getClientVersion(), TokenManager.getInstance().getClientMac(), TokenManager.getInstance().getToken(), "BRM.VideoAnalyse.GetHumans", dataBean);

        BRMVideoAnalyseGetHumansResp rsp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                .getiMobileApi()
                .bRMVideoAnalyseGetHumans(URI_GET_HUMAN_LIST, param));

        // Returns an empty list, never null, when the response has no humans.
        return rspDataToHumanBean(rsp);
    }

    /**
     * searchInfo must be non-null, and as in the non-vehicle search, channelIds is shared by
     * reference rather than copied.
     */
    @Override
    public List<VAVehicleInfo> searchVehicleCaptureList(int page, int count,
                                                        VehicleSearchInfo searchInfo) throws BusinessException {
        BRMVideoAnalyseGetVehiclesParam.SearchInfoBean searchInfoBean = new BRMVideoAnalyseGetVehiclesParam.SearchInfoBean();
        searchInfoBean.carBrand = searchInfo.carBrand;
        searchInfoBean.carColor = searchInfo.carColor;
        searchInfoBean.carType = searchInfo.carType;
        searchInfoBean.channelIds = searchInfo.channelIds;
        searchInfoBean.endTime = searchInfo.endTime + "";
        searchInfoBean.startTime = searchInfo.startTime + "";
        searchInfoBean.plate = searchInfo.plate;
        searchInfoBean.plateColor = searchInfo.plateColor;

        BRMVideoAnalyseGetVehiclesParam.PageInfoBean pageInfoBean = new BRMVideoAnalyseGetVehiclesParam.PageInfoBean();
        // The same zero-to-one page shift applies: page 2 sends pageNo "3".
        pageInfoBean.pageNo = String.format("%s", page + 1);
        pageInfoBean.pageSize = count + "";

        BRMVideoAnalyseGetVehiclesParam.DataBean dataBean = new BRMVideoAnalyseGetVehiclesParam.DataBean(URI_GET_VEHICLE_LIST,
                ApiConfig.getHttpMethod(), searchInfoBean, pageInfoBean);

        BRMVideoAnalyseGetVehiclesParam param = new BRMVideoAnalyseGetVehiclesParam(TokenManager.getInstance().getClientType(),
                TokenManager.getInstance().getClientVersion(), TokenManager.getInstance().getClientMac(), TokenManager.getInstance().getToken(), "BRM.VideoAnalyse.GetVehicles", dataBean);

        BRMVideoAnalyseGetVehiclesResp rsp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance()
                .getiMobileApi()
                .bRMVideoAnalyseGetVehicles(URI_GET_VEHICLE_LIST, param));

        // The result may be null when the response lacks the data block or its vehicles list.
        return rspDataToVehicleBeans(rsp);
    }

}
