/*
 * Confirms that verification info was submitted. The "from_flag" extra picks which label goes into
 * the HTML content string and which title the toolbar gets. The toolbar navigation, the button and
 * the back key all open MarketRealNameStatusActivity rather than closing this screen.
 */
package com.brivitro.families.ztofamilies.business.realname.view;

import com.brivitro.families.ztofamilies.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;

import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StatusBarHelper;
import com.brivitro.families.ztofamilies.base.FBaseActivity;

public class VerifyInfoSubmitSuccessActivity extends FBaseActivity {

  @BindView(R.id.status_bar)
  public Toolbar toolbar;

  @BindView(R.id.btn_toast)
  public AppCompatButton btn;

  @BindView(R.id.titleRechargeCount)
  public TextView mTextViewContent;

  public static void launch(Context context, int fromFlag) {
    Intent intent = new Intent(context, VerifyInfoSubmitSuccessActivity.class);
    // Overwritten by the next putExtra under the same key, so only fromFlag reaches the activity.
    intent.putExtra("from_flag", 1);
    intent.putExtra("from_flag", fromFlag);
    context.startActivity(intent);
  }

  private void onNavigationClick2(View view) {
    onBackPressed();
  }

  private void onSubmitClick(View view) {
    goToStatus();
  }

  @Override public int getLayoutId() {
    return R.layout.activity_verify_info_submit_success;
  }

  @Override public void initView(Bundle savedInstanceState) {
    // A missing extra gives 0, which falls to the last branch: null title and untouched content
    // text.
    final int fromFlag = getIntent().getIntExtra("from_flag", 0);
    String titleContent = "星河标店认证";

    // Flags 1 and 3 set both the content label and the title. For example, 3 formats "试用申请" into
    // the content resource, parses it as legacy HTML and uses it as the title. Flag 2 sets only
    // the content and keeps the default title.
    if (1 == fromFlag) {
      Spanned content = HtmlCompat.fromHtml(String.format(ResourceUtils.getString(R.string.real_name_submit_success_content), "门店认证"), HtmlCompat.FROM_HTML_MODE_LEGACY);

      mTextViewContent.setText(content);
      titleContent = "门店认证";

    } else if(3 == fromFlag) {
      Spanned content = HtmlCompat.fromHtml(String.format(ResourceUtils.getString(R.string.real_name_submit_success_content), "试用申请"), HtmlCompat.FROM_HTML_MODE_LEGACY);

      mTextViewContent.setText(content);
      titleContent = "试用申请";
    } else if (2 == fromFlag) {
      Spanned content = HtmlCompat.fromHtml(String.format(ResourceUtils.getString(R.string.real_name_submit_success_content), "星河标店认证"), HtmlCompat.FROM_HTML_MODE_LEGACY);
      mTextViewContent.setText(content);
    } else {
      titleContent = null;
    }

    setStatusBarColor(R.color.status_bar_light);
    StatusBarHelper.setLightMode(this);
    setupToolbar(toolbar, R.color.status_bar_light, titleContent, R.color.color_call_mobile);
    // Navigation goes through the overridden onBackPressed, so it opens the status screen as well.
    toolbar.setNavigationOnClickListener(this::onNavigationClick2);
    btn.setOnClickListener(this::onSubmitClick);
  }

  public final void goToStatus() {
    Intent intent = new Intent(VerifyInfoSubmitSuccessActivity.this, MarketRealNameStatusActivity.class);
    // This activity is not finished, so it stays under the status screen.
    startActivity(intent);
  }

  /**
   * Replaces the default back behaviour, so back never closes this activity by itself.
   */
  @Override public void onBackPressed() {
    goToStatus();
  }
}
