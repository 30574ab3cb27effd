/*
 * Declares three capture searches, for non-vehicles, humans and vehicles. Each takes page and
 * count ints first, then its own search info type, returns a list of its own result type and
 * throws BusinessException.
 */
package com.android.business.adapter.vaexp;

import com.android.business.entity.vdoanalyse.HumanSearchInfo;
import com.android.business.entity.vdoanalyse.NonVehicleSearchInfo;
import com.android.business.entity.vdoanalyse.VAHumanInfo;
import com.android.business.entity.vdoanalyse.VANonVehicleInfo;
import com.android.business.entity.vdoanalyse.VAVehicleInfo;
import com.android.business.entity.vdoanalyse.VehicleSearchInfo;
import java.util.List;
import com.android.business.exception.BusinessException;

/**
 * What the platform data adapter hands on to its va part.
 */
public interface VdoAnlysDataAdapterInterface {

    List<VANonVehicleInfo> searchNonVehicleCaptureList(int page, int count, NonVehicleSearchInfo searchInfo) throws BusinessException;

    List<VAHumanInfo> searchVAHumanCaptureList(int page, int count, HumanSearchInfo searchInfo) throws BusinessException;

    List<VAVehicleInfo> searchVehicleCaptureList(int page, int count, VehicleSearchInfo searchInfo) throws BusinessException;
}
