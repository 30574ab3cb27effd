/*
 * Shows a picker dialog built from the request and returns the user's choice or a cancellation.
 * getPickerList converts each of the three nested ActionItem arrays into MultiStageBean trees.
 * showAlert passes those trees, the column count, the selected value and the picker type to
 * PickerUtils.showPicker. The result lambda copies isCancel and select into a ZMASPickerResult for
 * the callback.
 */
package com.brivitro.framework.zmas.window.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brivitro.families.ztofamilies.ListUtils;
import com.brivitro.families.ztofamilies.PickerUtils;
import com.brivitro.framework.pickerview.PickerTypeEnum;
import com.brivitro.framework.pickerview.bean.MultiStageBean;
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.request.ZMASPickerBean;
import com.brivitro.framework.zmas.window.api.response.ZMASPickerResult;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

import java.util.Arrays;
import java.util.List;

@ZMASWindowApi(
        name = "ZMPicker"
)
public class ZMASPicker {

    /**
     * Maps three levels, copying only titles: ActionItem to MultiStageBean, its list to ListBean,
     * and that list to EntityBean. A null or empty array returns null rather than an empty list,
     * and a null or empty child level is left unset. For example, one item with two children that
     * each have one child yields one bean holding two ListBeans, each with one EntityBean.
     */
    private List<MultiStageBean> getPickerList(ZMASPickerBean.ActionItem[] actionItems) {
        if (actionItems == null || actionItems.length == 0) {
            return null;
        }
        return ListUtils.map(Arrays.asList(actionItems), item -> {
            MultiStageBean multiStageBean = new MultiStageBean();
            multiStageBean.setTitle(item.title);
            if (item.list != null && item.list.length > 0) {
                List<MultiStageBean.ListBean> listBeans = ListUtils.map(Arrays.asList(item.list), item1 -> {
                    MultiStageBean.ListBean listBean = new MultiStageBean.ListBean();
                    listBean.setTitle(item1.title);
                    if (item1.list != null && item1.list.length > 0) {
                        List<MultiStageBean.EntityBean> entityBeans = ListUtils.map(Arrays.asList(item1.list), item2 -> {
                            MultiStageBean.EntityBean entityBean = new MultiStageBean.EntityBean();
                            entityBean.setTitle(item2.title);
                            return entityBean;
                        });
                        listBean.setList(entityBeans);
                    }
                    return listBean;
                });
                multiStageBean.setList(listBeans);
            }
            return multiStageBean;
        });
    }

    @ZMASWindowMethod(
            name = "show"
    )
    public void showAlert(@NonNull ZMASWindowRequest<ZMASPickerBean> request, @NonNull final ZMASWindowApiCallBack<ZMASPickerResult> callBack) {

        // Only the exact string cascade chooses the cascade type; any other value, null included,
        // gives none, since TextUtils.equals accepts null. The three lists are converted
        // separately, so any of them may reach the picker as null.
        PickerUtils.showPicker(request.getContext(), request.getParams().column, TextUtils.equals(request.getParams().type, "cascade") ? PickerTypeEnum.cascade : PickerTypeEnum.none, (isCancel, select) -> {
            ZMASPickerResult actionSheetResult = new ZMASPickerResult();
            actionSheetResult.isCancel = isCancel;
            actionSheetResult.select = select;
            callBack.onCall(actionSheetResult);
        }, request.getParams().selected, getPickerList(request.getParams().list), getPickerList(request.getParams().list2), getPickerList(request.getParams().list3));

    }
}
