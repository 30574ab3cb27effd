package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.SaveStoreApproveRequ;

/** The store certification's first step, as its presenter drives it. */
public interface StoreIdentityView extends BaseView {

    /** Whether the backend accepts the ID number. */
    void onIdCardVerified(boolean valid);

    /** The trial application went through. */
    void onVerifySuccess();

    /** The details given before (null: none). */
    void showApproveInfo(SaveStoreApproveRequ request);

    /** A photo (0 the ID card's front, 1 its back) was picked at path and uploaded as filename. */
    void onPhotoSelected(int type, String path, String filename);
}
