/*
 * Shows a swipeable gallery of waybill photos and lets the user phone the person linked to an
 * outbound photo. initData reads the "pic_bean" extra, hands its URLs to the banner and routes
 * each page through bindPage, which loads the image, sets the page title and, for outbound titles
 * with a stock-type name, fills in a contact header. Tapping the call icon runs showCallDialog,
 * then onConfirm requests the CALL_PHONE permission, and dialPhone dials only once that permission
 * is granted and the number passes validation.
 */
package com.brivitro.families.ztofamilies.business.common.ui;

import android.Manifest;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.componentlib.base.ui.ZtoBaseActivity;
import com.brivitro.families.ztofamilies.DialogUtils;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.PermissionRequester;
import com.brivitro.families.ztofamilies.PhoneValidator;
import com.brivitro.families.ztofamilies.PicPreviewBean;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.business.main.view.widget.ConfirmCallDialog;
import com.brivitro.families.ztofamilies.res.widget.bgabanner.ZtoBGABanner;
import com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.result.query.WbInfoPicResult;

import java.util.List;

import me.relex.photodraweeview.PhotoDraweeView;
import me.yokeyword.fragmentation.SupportFragment;

public class PicPreviewActivity extends ZtoBaseActivity implements ConfirmCallDialog.CallConfirmListener{
    public ZtoBGABanner banner;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_preview;
    }

    @Override
    public SupportFragment createRootFragment() {
        return null;
    }

    /**
     * Gets the result of the permission request from onConfirm. The number is checked again here,
     * so an invalid number only produces a toast even after the permission is granted.
     */
    private void dialPhone(String mobile, Boolean aBoolean) throws Exception {
        if (aBoolean) {
            if(PhoneValidator.isValid(mobile)){ ScreenUtils.dial(this, mobile); }else{com.brivitro.families.ztofamilies.ToastUtils.show(R.string.pic_preview_number_error);}
        } else {
            com.brivitro.families.ztofamilies.ToastUtils.show(R.string.pic_preview_call_permission);
        }
    }


    /**
     * Called by the banner adapter for each page. The page view comes from pic_preview_item, and
     * index is the page's position in the URL list. The same index selects the title, so titles
     * must line up one-to-one with urls.
     */
    private void bindPage(PicPreviewBean picBean, ZtoBGABanner banner, ConstraintLayout view, String path, int index) {

        final PhotoDraweeView photoView = view.findViewById(R.id.photoView);
        // An empty path leaves the photo view without an image but still lets the title and header
        // bind.
        if (!StringUtils.isEmpty(path)) {//加载线上url图片
            photoView.setPhotoUri(Uri.parse(path));
        }
        // 这里拿到的是一个TextView，执行一些给标题设值之类的操作
        AppCompatTextView titleTv = view.findViewById(R.id.txt_title);
        List<String> titles =null;
        if(picBean!=null){
            titles= picBean.getTitles();
        }
        // The size check skips the title when the bean is missing, has no titles or has fewer
        // titles than URLs; for example, 3 URLs with 2 titles leaves the third page untitled.
        if(titles!=null && titles.size()>index){
            titleTv.setText(titles.get(index));
            // Only titles containing one of these two outbound-photo phrases can show the contact
            // header, and then only when the bill info has a non-empty out-stock type name.
            if(titles.get(index).contains("出库图片")||titles.get(index).contains("自助出库签名照")){
                final WbInfoPicResult info = picBean.getBillInfo();
                if(info!=null && !TextUtils.isEmpty(info.getOutStockTypeName())){
                    //显示标题，隐藏包含标题内容也不同
                    (view.findViewById(R.id.titleLayout)).setVisibility(View.VISIBLE);
                    ImageLoader.load((SimpleDraweeView) view.findViewById(R.id.headImg),info.getHeadimgurl());
                    ((TextView) view.findViewById(R.id.tv_name)).setText(info.getNickname());
                    ((TextView) view.findViewById(R.id.mobileTv)).setText(info.getMobile());
                    ((TextView) view.findViewById(R.id.tv_stock_name)).setText(info.getOutStockTypeName());
                    // The listener reads the mobile number from info when it is clicked, so the
                    // dialog always uses the bill's number.
                    view.findViewById(R.id.img_call).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //弹出拨打电话确认框
                            showCallDialog(info.getMobile());
                        }
                    });
                }
            }
        }

    }


    /**
     * A valid number opens a confirmation dialog that reports back to onConfirm through this
     * activity. Any other number gets a single-button notice that cannot start a call.
     */
    public void showCallDialog(final String mobile) {
        if (PhoneValidator.isValid(mobile)){
            ConfirmCallDialog dialog = new ConfirmCallDialog(this, mobile,this);
            dialog.show();
        }else{
            CommonDialog commonDialog = new CommonDialog(this, "暂不支持拨打电话", null, "确定", new CommonDialog.ConfirmListener() {
                @Override
                public void onConfirm(Dialog dig) {
                    dig.dismiss();
                }

                @Override
                public void onCancel(Dialog dig) {
                }
            });
            commonDialog.show();
        }
        return;
    }

    @Override
    public void initData(Bundle saveInstanceState) {
        DialogUtils.init(this, null);
        // Sets a light status bar style and the waybill-photo title before the banner is bound.
        dispatchEventSimple(StatusBarStyle.light, "运单照片", -1, -1);

        banner = findViewById(R.id.banner_guide_content);
        PicPreviewBean picBean = getIntent().getParcelableExtra("pic_bean");
        List<String> urls = null;
        if(picBean!=null){
            urls = picBean.getUrls();
        }
        // The cast gives the lambda its target type, so view and path arrive typed as
        // ConstraintLayout and String. Passing the whole bean lets bindPage look up titles and
        // bill info by page index.
        banner.setAdapter((ZtoBGABanner.Adapter<ConstraintLayout, String>) (banner, view, path, index) -> { bindPage(picBean, banner, view, path, index); });
        // 2、关联数据源
        banner.setData(R.layout.pic_preview_item, urls, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    //CallConfirmListener 接口，点击dialog确认打电话
    @Override
    public void onConfirm(String mobile) {
        //申请权限后拨打电话
        new PermissionRequester(this)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(aBoolean -> {
                    // aBoolean is true only when CALL_PHONE was granted; dialPhone shows a toast
                    // in the other case.
                    dialPhone(mobile,aBoolean);
                });
    }

}
