package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.GraphCodeBean;
import com.brivitro.marketdomin.entity.result.account.AssignTypeBean;

import java.util.List;

/**
 * The page that adds a staff member, as StaffAddViewModel answers it: the picture code, the SMS
 * code sent, the posts to choose from, the member added, and the refusals.
 */
public interface OnAddListener<T> {

    void onGraphCode(GraphCodeBean result);

    void onCodeSent(Boolean result);

    void onAssignTypesLoaded(List<AssignTypeBean> types);

    void onAddResult(T result);

    void onSubmitFailed(String message, String eventKey);

    void onRequestError(String message, String eventKey);

    void showMessage(String message, String eventKey);
}
