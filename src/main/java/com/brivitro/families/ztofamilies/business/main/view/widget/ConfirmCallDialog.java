/*
 * Shows a centered dialog that asks the user to confirm calling a phone number and reports the
 * choice through a listener. onCreate sets up the window and layout, binds views and click
 * handlers through ButterKnife, sizes the panel to four fifths of the screen width and colours the
 * number inside the prompt. The call button passes the number to the listener and dismisses, while
 * cancel only dismisses.
 */
package com.brivitro.families.ztofamilies.business.main.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ScreenUtils;

public class ConfirmCallDialog extends Dialog {

  @BindView(R.id.ll_layout)
  public LinearLayout mLayout;
  @BindView(R.id.tv_mobile)
  public TextView tvMobile;


  public Context context;
  public String mobile;
  public CallConfirmListener listener;

  public ConfirmCallDialog(Context context, String mobile, CallConfirmListener listener) {
    super(context, R.style.ConfirmCallDialogStyle);
    this.context = context;
    this.mobile = mobile;
    this.listener = listener;
  }

  @OnClick({R.id.tv_call, R.id.tv_cancel})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_call:
        // The dialog dials nothing itself; the listener must be non-null and decides what happens
        // with the number.
        listener.onConfirm(mobile);
        dismiss();
        break;
      case R.id.tv_cancel:
        dismiss();
        break;
    }
  }

  public interface CallConfirmListener {

    void onConfirm(String mobile);
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The transparent window background leaves only the layout's own drawing visible.
    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    WindowManager.LayoutParams params = getWindow().getAttributes();
    params.gravity = Gravity.CENTER;

    getWindow().setAttributes(params);
    setContentView(R.layout.dialog_confirm_call);

    // Binding must follow setContentView, since the views are looked up in the content just set;
    // mLayout and tvMobile stay null until then.
    ButterKnife.bind(this);

    ViewGroup.LayoutParams layoutParams = mLayout.getLayoutParams();
    // Multiplying before dividing keeps integer precision: a 1080 px screen gives 864 px, and a
    // 1081 px screen gives 4324 / 5 = 864.
    layoutParams.width = (ScreenUtils.getScreenWidth(context) * 4) / 5;
    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    mLayout.setLayoutParams(layoutParams);
    String str = ResourceUtils.getString(R.string.confirm_call_mobile, mobile);
    // The span ends at mobile.length() + 4, so an 11-digit number covers indices 4 to 15; mobile
    // must be non-null and the formatted text at least that long, or setSpan throws.
    SpannableString spannableString = new SpannableString(str);
    // Highlight the phone number, which follows a four-character prefix
    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_call_mobile)), 4, mobile.length() + 4,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvMobile.setText(spannableString);
  }

}
