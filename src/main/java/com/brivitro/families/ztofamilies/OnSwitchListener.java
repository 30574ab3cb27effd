package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.account.AssignTypeBean;

import java.util.List;

/**
 * A staff member's page, as StaffDetailViewModel answers it: the posts to choose from, the member
 * saved (its status and posts), deleted, and the refusals.
 */
public interface OnSwitchListener<T> {

    void onAssignTypesLoaded(List<AssignTypeBean> types);

    void onSwitchResult(Boolean result);

    void onSwitchError(String message, String eventKey);

    void onDeleteResult(Boolean result);

    void onPermissionDenied(String message, String eventKey);
}
