/*
 * Declares the map calls: the cached channel points, the map server address, grating maps and
 * their channels, channel counts and points, cluster channels and the map config. The cache
 * accessors, getMapServerAddress, modifyGratingMap and the three grating queries declare no
 * BusinessException, while the rest do.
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

/**
 * What the platform data adapter hands on to its map part.
 */
public interface MapDataAdapterInterface {

    /**
     * getCacheChannelPointsMap and setChannelPointsMapOutSide read and write the same map type,
     * keyed by String with lists of EMapChannelPoint.
     */
    Map<String, List<EMapChannelPoint>> getCacheChannelPointsMap();

    String getMapServerAddress();

    void modifyGratingMap(int i, GratingMap gratingMap);

    /**
     * queryChannelCounts and queryRegionsPoints take the same EMapQueryEntity, one returning an
     * int and the other a list of EMapPoint.
     */
    int queryChannelCounts(EMapQueryEntity eMapQueryEntity) throws BusinessException;

    List<EMapChannelPoint> queryClusterChannels(String s) throws BusinessException;

    EMapChannelPoint queryEMapChannel(String s) throws BusinessException;

    List<EMapPoint> queryGratingChannels(String s);

    List<GratingMap> queryGratingChildMaps(String s);

    List<GratingMap> queryGratingMaps(boolean b);

    EMapConfigInfo queryMapConfig() throws BusinessException;

    List<EMapPoint> queryRegionsPoints(EMapQueryEntity eMapQueryEntity) throws BusinessException;

    void setChannelPointsMapOutSide(Map<String, List<EMapChannelPoint>> map);
}
