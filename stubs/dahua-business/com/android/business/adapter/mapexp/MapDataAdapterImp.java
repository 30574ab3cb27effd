/*
 * Stand-in for the video platform SDK's MapDataAdapterImp: its part for electronic maps and their channel points, which this
 * app never reaches; each call that can fail ends with a BusinessException saying the platform
 * part is missing here.
 */
package com.android.business.adapter.mapexp;

import com.android.business.entity.emap.EMapChannelPoint;
import com.android.business.entity.emap.EMapConfigInfo;
import com.android.business.entity.emap.EMapPoint;
import com.android.business.entity.emap.EMapQueryEntity;
import com.android.business.entity.emap.GratingMap;
import java.util.List;
import java.util.Map;
import com.android.business.exception.BusinessException;

public class MapDataAdapterImp implements MapDataAdapterInterface {

    private static final int UNSUPPORTED = 14;
    private static final MapDataAdapterImp INSTANCE = new MapDataAdapterImp();

    public static MapDataAdapterImp getInstance() {
        return INSTANCE;
    }

    @Override
    public Map<String, List<EMapChannelPoint>> getCacheChannelPointsMap() {
        return null;
    }

    private String mapServerAddress;

    public void setMapServerAddress(String mapServerAddress) {
        this.mapServerAddress = mapServerAddress;
    }

    @Override
    public String getMapServerAddress() {
        return mapServerAddress;
    }

    @Override
    public void modifyGratingMap(int i, GratingMap gratingMap) {
    }

    @Override
    public int queryChannelCounts(EMapQueryEntity eMapQueryEntity) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "queryChannelCounts is not available here");
    }

    @Override
    public List<EMapChannelPoint> queryClusterChannels(String s) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "queryClusterChannels is not available here");
    }

    @Override
    public EMapChannelPoint queryEMapChannel(String s) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "queryEMapChannel is not available here");
    }

    @Override
    public List<EMapPoint> queryGratingChannels(String s) {
        return null;
    }

    @Override
    public List<GratingMap> queryGratingChildMaps(String s) {
        return null;
    }

    @Override
    public List<GratingMap> queryGratingMaps(boolean b) {
        return null;
    }

    @Override
    public EMapConfigInfo queryMapConfig() throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "queryMapConfig is not available here");
    }

    @Override
    public List<EMapPoint> queryRegionsPoints(EMapQueryEntity eMapQueryEntity) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "queryRegionsPoints is not available here");
    }

    @Override
    public void setChannelPointsMapOutSide(Map<String, List<EMapChannelPoint>> map) {
    }

}
