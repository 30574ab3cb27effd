/*
 * Builds and shows the cashier screen's three dialogs, each centered, dimmed and cancelable, and
 * reports their outcome through ObservableData fields. Each method inflates a layout, fills its
 * texts and wires a confirm button and a second button that both dismiss the dialog. It then
 * stores the shown ZTPDialog in a field so the click lambdas can dismiss it later. The dismiss
 * listener is where each close is reported: for deleteDialog through the oncancel callback, and
 * for the other two through firstChoose and previewView. firstChoose and previewView also store
 * the passed response, so the confirmed values can be read back after the dialog closes.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.activity.viewmodel;

import com.brivitro.families.ztofamilies.R;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannelia.base.viewmodel.BaseViewModel;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.brivitro.families.ztofamilies.BaseDialog;
import com.brivitro.families.ztofamilies.ObservableData;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.ProductGetResp;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.QueryBaseProductResp;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.DensityUtil;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.StringUtils;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.Util;
import com.brivitro.framework.dialog.ZTPDialog;

public class DialogViewModel extends BaseViewModel {

    /**
     * Each of these fields holds the last dialog shown by its method. The button lambdas read the
     * field at click time, so it must still refer to the dialog they belong to.
     */
    public ZTPDialog firstChooseDialog;
    public ZTPDialog previewDialog;
    public ZTPDialog deleteDialog;

    public ObservableData<QueryBaseProductResp> queryBaseProductRespMutableLiveData = new ObservableData<>();
    public ObservableData<ProductGetResp> productGetRespMutableLiveData = new ObservableData<>();
    /**
     * Receives isFirstConfirm whenever the first-add dialog closes.
     */
    public ObservableData<Boolean> firstChoose = new ObservableData<>();
    /**
     * On confirm this receives true, and then false once the dismiss listener runs.
     */
    public ObservableData<Boolean> previewView = new ObservableData<>();

    /**
     * 首次新增弹出框是否点击了确定
     */
    public boolean isFirstConfirm = false;

    /**
     * Shows the delete confirmation. Confirm dismisses the dialog and then runs onClickListener;
     * the second button only dismisses it.
     */
    public void deleteDialog(Context context, View.OnClickListener onClickListener, View.OnClickListener oncancel) {
        View view = View.inflate(context, R.layout.dialog_cashier_tip, null);
        ((TextView) view.findViewById(R.id.iv_complaint_company)).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.cashier_dialog_content)).setText("\u786e\u5b9a\u5220\u9664\u6240\u9009\u5546\u54c1\u5417?");
        ((TextView) view.findViewById(R.id.cashier_dialog_content)).setPadding(0, DensityUtil.dp2px(50), 0, DensityUtil.dp2px(35));
        ((TextView) view.findViewById(R.id.cashier_dialog_confirm)).setText("\u786e\u5b9a");
        ((TextView) view.findViewById(R.id.container2)).setText("\u518d\u60f3\u60f3");
        ((TextView) view.findViewById(R.id.cashier_dialog_confirm)).setTextColor(Color.parseColor("#FA454A"));
        view.findViewById(R.id.cashier_dialog_confirm).setOnClickListener(view1 -> {
            deleteDialog.dismiss();
            onClickListener.onClick(view1);
        });

        view.findViewById(R.id.container2).setOnClickListener(view12 -> {
            deleteDialog.dismiss();
        });

        ZTPDialog.Builder builder = new ZTPDialog.Builder(context);
        // Runs on every close, including after confirm, and passes a null view, so oncancel must
        // not rely on its argument.
        builder.setOnDismissListener(new BaseDialog.DismissListener() {
            @Override
            public void onDismiss(BaseDialog dialog) {
                oncancel.onClick(null);
            }
        });
        builder.setContentView(view);
        builder.setGravity(Gravity.CENTER);
        builder.setDimAmount(0.5f);
        builder.setCancelable(true);
        deleteDialog = builder.show();
    }

    /**
     * 首次新增弹出框
     */
    public void firstChoose(Context context, QueryBaseProductResp dataBean) {
        // Stored first so the confirm lambda can write the edited price back into this same
        // response.
        queryBaseProductRespMutableLiveData.setValue(dataBean);
        this.isFirstConfirm = false;
        // The first list entry supplies the barcode, name and suggested price, so dataBean must
        // carry a non-empty list.
        View view = View.inflate(context, R.layout.dialog_cashier_first_add, null);
        ((TextView) view.findViewById(R.id.cashier_goods_barcode)).setText(dataBean.getList().get(0).getBarcode());
        ((TextView) view.findViewById(R.id.cashier_goods_name)).setText(dataBean.getList().get(0).getName());
        ((TextView) view.findViewById(R.id.inputEdit2)).setText(StringUtils.getRMBElement(dataBean.getList().get(0).getSuggestPrice()).replace("\u00a5", "") + "");
        ((TextView) view.findViewById(R.id.inputEdit2)).requestFocus();
        Util.showKeyboardDely(view.findViewById(R.id.inputEdit2), context);
        ((TextView) view.findViewById(R.id.sa_quick_light)).setText(StringUtils.getRMBElement(dataBean.getList().get(0).getSuggestPrice()) + "");
        view.findViewById(R.id.cashier_dialog_confirm).setOnClickListener(view12 -> {
            String price = ((TextView) view.findViewById(R.id.inputEdit2)).getText().toString().trim();
            // An empty price field ignores the click and leaves the dialog open.
            if (TextUtils.isEmpty(price)) {
                return;
            }
            // The typed price is converted with StringUtils.getBranchRMB and written into the
            // first item of the stored response.
            queryBaseProductRespMutableLiveData.getValue().getList().get(0).setSuggestPrice(StringUtils.getBranchRMB(price));
            // Set before the dismiss, whose listener hands the flag on at once.
            this.isFirstConfirm = true;
            firstChooseDialog.dismiss();
        });

        view.findViewById(R.id.container2).setOnClickListener(view1 -> {
            // Keeping the flag false makes the dismiss listener report no confirmation.
            this.isFirstConfirm = false;
            firstChooseDialog.dismiss();

        });


        ZTPDialog.Builder builder = new ZTPDialog.Builder(context);
        builder.setOnDismissListener(new BaseDialog.DismissListener() {
            @Override
            public void onDismiss(BaseDialog dialog) {
                // firstChoose receives isFirstConfirm on every close. The flag is reset when the
                // dialog opens, so a close without the confirm button reports false.
                firstChoose.setValue(isFirstConfirm);
            }
        });
        builder.setContentView(view);
        builder.setGravity(Gravity.CENTER);
        builder.setDimAmount(0.5f);
        builder.setCancelable(true);
        firstChooseDialog = builder.show();
    }


    /**
     * 预览当前查询信息
     */
    public void previewView(Context context, ProductGetResp dataBean) {
        // Stored so observers can read the previewed product after the dialog closes.
        productGetRespMutableLiveData.setValue(dataBean);
        View view = View.inflate(context, R.layout.dialog_cashier_preview, null);
        // The image is requested only for a non-empty URL. The placeholder shows while loading and
        // on error; without a URL the layout's own image stays.
        if (!TextUtils.isEmpty(dataBean.getImgUrl())) {
            RequestCreator request = Picasso.get().load(dataBean.getImgUrl());
            request.placeholder(R.mipmap.cashier_goods_placeholder);
            request.error(R.mipmap.cashier_goods_placeholder);
            request.into(((ImageView) view.findViewById(R.id.cashier_goods_image)));
        }
        ((TextView) view.findViewById(R.id.cashier_goods_barcode)).setText(dataBean.getBarcode());
        ((TextView) view.findViewById(R.id.cashier_goods_name)).setText(dataBean.getName());
        ((TextView) view.findViewById(R.id.cashier_goods_spec)).setText(dataBean.getSpec());
        ((TextView) view.findViewById(R.id.inputEdit2)).setText(StringUtils.getRMBElement(dataBean.getPrice()) + "");
        view.findViewById(R.id.cashier_dialog_confirm).setOnClickListener(view12 -> {
            // Set before dismiss, because the dismiss listener then sets false.
            this.previewView.setValue(true);
            previewDialog.dismiss();
        });

        view.findViewById(R.id.container2).setOnClickListener(view1 -> {
            previewDialog.dismiss();
        });

        ZTPDialog.Builder builder = new ZTPDialog.Builder(context);
        builder.setOnDismissListener(new BaseDialog.DismissListener() {
            @Override
            public void onDismiss(BaseDialog dialog) {
                // Every close reports false, so observers act on the true that a confirm sends
                // first and treat false as closed.
                previewView.setValue(false);
            }
        });
        builder.setContentView(view);
        builder.setGravity(Gravity.CENTER);
        builder.setDimAmount(0.5f);
        builder.setCancelable(true);
        previewDialog = builder.show();
    }

}
