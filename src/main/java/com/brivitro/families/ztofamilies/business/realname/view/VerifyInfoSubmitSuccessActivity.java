package com.brivitro.families.ztofamilies.business.realname.view;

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

  @BindView(2131297436)
  public Toolbar toolbar;

  @BindView(2131296548)
  public AppCompatButton btn;

  @BindView(2131299372)
  public TextView mTextViewContent;

  /**
   * Only fromFlag reaches the intent, because the second put replaces the first under the same
   * key.
   */
  public static void launch(Context context, int fromFlag) {
    Intent intent = new Intent(context, VerifyInfoSubmitSuccessActivity.class);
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
    return 2131492949;
  }

  @Override public void initView(Bundle savedInstanceState) {
    // Flags 1 and 3 set their own title and text. Flag 2 keeps the default title. Any other value
    // shows no title and leaves the text as laid out.
    final int fromFlag = getIntent().getIntExtra("from_flag", 0);
    String titleContent = "星河标店认证";

    if (1 == fromFlag) {
      Spanned content = HtmlCompat.fromHtml(String.format(ResourceUtils.getString(2131820749), "门店认证"), HtmlCompat.FROM_HTML_MODE_LEGACY);

      mTextViewContent.setText(content);
      titleContent = "门店认证";

    } else if(3 == fromFlag) {
      Spanned content = HtmlCompat.fromHtml(String.format(ResourceUtils.getString(2131820749), "试用申请"), HtmlCompat.FROM_HTML_MODE_LEGACY);

      mTextViewContent.setText(content);
      titleContent = "试用申请";
    } else if (2 == fromFlag) {
      Spanned content = HtmlCompat.fromHtml(String.format(ResourceUtils.getString(2131820749), "星河标店认证"), HtmlCompat.FROM_HTML_MODE_LEGACY);
      mTextViewContent.setText(content);
    } else {
      titleContent = null;
    }

    setStatusBarColor(2131099776);
    StatusBarHelper.setLightMode(this);
    setupToolbar(toolbar, 2131099776, titleContent, 2131099774);
    // Both the navigation icon and the back key go to the status screen rather than just closing
    // this one.
    toolbar.setNavigationOnClickListener(this::onNavigationClick2);
    btn.setOnClickListener(this::onSubmitClick);
  }

  public final void goToStatus() {
    Intent intent = new Intent(VerifyInfoSubmitSuccessActivity.this, MarketRealNameStatusActivity.class);
    startActivity(intent);
  }

  /**
   * Overridden without calling super, so this activity is not finished here.
   */
  @Override public void onBackPressed() {
    goToStatus();
  }
}
