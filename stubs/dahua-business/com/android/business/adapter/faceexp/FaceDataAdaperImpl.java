/*
 * Stand-in for the video platform SDK's FaceDataAdaperImpl: its part for face repositories and face recognition, which this
 * app never reaches; each call that can fail ends with a BusinessException saying the platform
 * part is missing here.
 */
package com.android.business.adapter.faceexp;

import com.android.business.entity.facehouse.FacePersonInfo;
import com.android.business.entity.facehouse.FacePersonType;
import com.android.business.entity.facehouse.FaceRepositoryInfo;
import com.android.business.entity.facehouse.SnapFaceInfo;
import com.android.business.entity.fcs.RecordSearchInfo;
import java.util.List;
import com.android.business.exception.BusinessException;

public class FaceDataAdaperImpl implements FaceDataAdapterInterface {

    private static final int UNSUPPORTED = 14;
    private static final FaceDataAdaperImpl INSTANCE = new FaceDataAdaperImpl();

    public static FaceDataAdaperImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public String addFacePerson(String s, String s1, FacePersonInfo facePersonInfo) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "addFacePerson is not available here");
    }

    @Override
    public boolean deleteFacePerson(String s, String s1, String s2) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "deleteFacePerson is not available here");
    }

    @Override
    public FacePersonInfo getFacePersonDetail(String s, String s1) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "getFacePersonDetail is not available here");
    }

    @Override
    public List<FacePersonType> getFacePersonTypes(String s) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "getFacePersonTypes is not available here");
    }

    @Override
    public List<FacePersonInfo> queryFacePersonsByFeature(String s, String s1, List<String> list, String s2, String s3, String s4, String s5, String s6, String s7, String s8) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "queryFacePersonsByFeature is not available here");
    }

    @Override
    public List<FacePersonInfo> queryFacePersonsByPicture(String s, String s1, String s2, String s3, String s4, String s5) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "queryFacePersonsByPicture is not available here");
    }

    @Override
    public List<FaceRepositoryInfo> queryFaceRepositories(String s, String s1, int i, int i1) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "queryFaceRepositories is not available here");
    }

    @Override
    public List<FacePersonInfo> queryFaceRepositoryPersons(String s, String s1, String s2, int i, int i1) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "queryFaceRepositoryPersons is not available here");
    }

    @Override
    public List<SnapFaceInfo> querySnapFacePersonsByFeature(RecordSearchInfo recordSearchInfo) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "querySnapFacePersonsByFeature is not available here");
    }

    @Override
    public List<SnapFaceInfo> querySnapFacePersonsByPicture(RecordSearchInfo recordSearchInfo) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "querySnapFacePersonsByPicture is not available here");
    }

    @Override
    public String updateFacePerson(String s, String s1, FacePersonInfo facePersonInfo) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "updateFacePerson is not available here");
    }

}
