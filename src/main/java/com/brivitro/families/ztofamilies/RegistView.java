package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.GetBaseAreaListResult;
import com.brivitro.marketdomin.entity.result.GraphCodeBean;

import java.util.List;

/** What the store registration's steps hear from their {@link ImgCodeViewModel}. */
public interface RegistView {

    void showGraphCode(GraphCodeBean graphCodeBean);

    void showToast(String msg);

    void updateRecipientExist();

    void updateRecipientExistFailure(String code, String msg);

    /** The SMS code was sent to the phone. */
    void updateSendCodeStatus(boolean status);

    /** The SMS code typed is the one sent. */
    void verifyCode(boolean isSuced);

    /** The station is registered. */
    void registOk(String mobile);

    void logoutFailure(String code, String msg);

    void updateTransferStoreSuccess();

    void updateTransferStoreFailure(String code, String msg);

    void showTransferGraphCode(GraphCodeBean graphCode);

    void updateImageStoreInfoSuccess(String result);

    void updateImageStoreInfoErro(String code, String msg);

    /** The provinces, with their cities and districts. */
    void getBaseAreaList(List<GetBaseAreaListResult> baseAreaList);

    void getStreetsSuccess(List streets);

    void getStreetsFailure(String code, String msg);
}
