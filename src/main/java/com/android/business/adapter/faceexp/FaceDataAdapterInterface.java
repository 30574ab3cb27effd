/*
 * Declares the face calls: adding, updating, deleting and reading face persons, listing person
 * types and repositories, and searching persons and snapshot faces by feature or by picture. Every
 * call throws BusinessException. addFacePerson and updateFacePerson both take a FacePersonInfo and
 * return a String.
 */
package com.android.business.adapter.faceexp;

import com.android.business.entity.facehouse.FacePersonInfo;
import com.android.business.entity.facehouse.FacePersonType;
import com.android.business.entity.facehouse.FaceRepositoryInfo;
import com.android.business.entity.facehouse.SnapFaceInfo;
import com.android.business.entity.fcs.RecordSearchInfo;
import java.util.List;
import com.android.business.exception.BusinessException;

/**
 * What the platform data adapter hands on to its face part.
 */
public interface FaceDataAdapterInterface {

    String addFacePerson(String s, String s1, FacePersonInfo facePersonInfo) throws BusinessException;

    boolean deleteFacePerson(String s, String s1, String s2) throws BusinessException;

    FacePersonInfo getFacePersonDetail(String s, String s1) throws BusinessException;

    List<FacePersonType> getFacePersonTypes(String s) throws BusinessException;

    /**
     * Takes ten arguments: nine Strings and one list of strings.
     */
    List<FacePersonInfo> queryFacePersonsByFeature(String s, String s1, List<String> list, String s2, String s3, String s4, String s5, String s6, String s7, String s8) throws BusinessException;

    List<FacePersonInfo> queryFacePersonsByPicture(String s, String s1, String s2, String s3, String s4, String s5) throws BusinessException;

    /**
     * Here and in queryFaceRepositoryPersons the two int arguments come last.
     */
    List<FaceRepositoryInfo> queryFaceRepositories(String s, String s1, int i, int i1) throws BusinessException;

    List<FacePersonInfo> queryFaceRepositoryPersons(String s, String s1, String s2, int i, int i1) throws BusinessException;

    /**
     * Both snapshot searches take their whole condition as one RecordSearchInfo instead of
     * separate strings, and both return SnapFaceInfo rather than FacePersonInfo.
     */
    List<SnapFaceInfo> querySnapFacePersonsByFeature(RecordSearchInfo recordSearchInfo) throws BusinessException;

    List<SnapFaceInfo> querySnapFacePersonsByPicture(RecordSearchInfo recordSearchInfo) throws BusinessException;

    String updateFacePerson(String s, String s1, FacePersonInfo facePersonInfo) throws BusinessException;
}
