/*
 * Provides a debug screen that opens React Native pages by URL through LegoReactRouter, lists
 * appKey/URL config entries, and sets or clears a stored x-dubbo tag. onInit builds a default URL
 * from the current user's depot code, restores the last saved path, binds views and fills the
 * config rows from AppPreferences. Button clicks end up in onViewClick, which branches on the view
 * id. The open branch may rewrite the moduleName query parameter with replaceQueryParam, saves the
 * result under "whole_path" and opens it. legoUrl must be set before initData runs, because
 * initData falls back to it.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.ActivityUtils;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.databinding.SettingsFragRnDebugBinding;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.AppPreferences;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.view.widget.ClearableEditText;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.router.ZRouter;
import com.brivitro.sso.utils.SVUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class RNModuleDebugFragment extends ZtoBaseFragment implements OnViewClickListener<Object> {
  public SettingsFragRnDebugBinding binding;
  /**
   * Static and overwritten on every onInit from the logged-in user's info, so all instances see
   * the most recent value.
   */
  public static String depotCode;
  public ClearableEditText urlInput;
  public ClearableEditText moduleNameInput;
  public LinearLayout configContainer;
  public EditText xTagInput;
  /**
   * Null until initData runs, then holds the saved "whole_path" value or legoUrl when nothing is
   * saved.
   */
  public String wholePath = null;
  /**
   * Cancelled and set to null in onDestroyView, so it cannot be used after the view is gone.
   */
  public Timer timer = new Timer();

  /**
   * Static default page URL, rebuilt in onInit with the depot code appended as its last query
   * parameter.
   */
  public static String legoUrl = "";

  @Override
  public int getLayoutId() {
    return R.layout.settings_frag_rn_debug;
  }

  /**
   * Maps appKey to download URL for the apply_config picker; being a HashMap, the order of entries
   * in the dialog is not fixed.
   */
  public Map<String, String> configMap = new HashMap<>();

  @Override
  public void onInit(Bundle savedInstanceState) {
    // Must be read before legoUrl is built on the next line, which appends it.
    depotCode = UserManager.getInstance().getUserInfo().getDepotCode();
    legoUrl = "https://rn.example/rn/index.htm?url=http%3A%2F%2F10.10.140.237%3A8081%2Findex.bundle%3Fplatform%3Dios&navTitle=%E6%A0%87%E9%A2%98&moduleName=ModuleDemo&hideNav=true&depotCode=" + depotCode;
    // Has to follow the legoUrl assignment because initData uses legoUrl as the fallback when no
    // path is stored.
    initData();
    dispatchEventSimple(StatusBarStyle.light, "RN Module调试", -1, -1);
    binding = DataBindingUtil.bind(rootView);
    // The same DialogBinder is set on the binding as its handler and used as the click target for
    // the buttons below.
    DialogBinder<Object> handler = new DialogBinder<>(this);
    binding.setHandler(handler);
    urlInput = binding.inputOne;
    configContainer = binding.container;
    urlInput.setText(wholePath);
    moduleNameInput = binding.inputTwo;
    xTagInput = rootView.findViewById(R.id.x_tag_input);
    // These four buttons get their listener here and forward clicks to the handler's onClick.
    for (int id : new int[]{R.id.apply_config, R.id.edit_config, R.id.apply_close, R.id.apply_open}) {
      rootView.findViewById(id).setOnClickListener(handler::onClick);
    }
    // Seeds configMap, so the apply_config picker has at least one entry.
    putDefaultConfig();
    refreshConfigRows();
    // A non-empty stored tag is shown in the input and triggers a long warning toast, so the user
    // notices it is still active.
    String tag = SVUtils.getString("sp_x_dubbo_tag");
    if (!TextUtils.isEmpty(tag)) {
      xTagInput.setText(tag);
      ToastUtils.showLong("xtag有值，请确保是测试！并请尽快重置恢复");
    }
    ActivityUtils.init(requireActivity());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    timer.cancel();
    timer = null;
  }

  /**
   * Returns the stored "whole_path", or legoUrl when that key is absent.
   */
  public final void initData() {
    wholePath = SpHelper.getString("whole_path", legoUrl);
  }

  public final void putDefaultConfig() {
    configMap.put("com.tx.supermarket", "https://files.example/fs20/M00/00/5A/CglB32MDJziIU3paAAW7NvyRBksAAAc3AP5ylgABbtO9532.gz");
  }

  @Override
  public void onViewClick(View view) {
    // 选择配置项
    if (view.getId() == R.id.apply_config) {
      AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
      builder.setTitle("选择配置项");
      // Keys are copied into a list so the index the dialog reports can be mapped back to a key;
      // the order follows HashMap iteration.
      final List<String> keys = new ArrayList<>();
      for (String key : configMap.keySet()) {
        keys.add(key);
      }
      builder.setItems(keys.toArray(new String[keys.size()]), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // which is the tapped row's index in keys, e.g. 0 selects the first key listed.
          String appKey = keys.get(which);
          String androidUrl = configMap.get(appKey);
          submitConfig(appKey, androidUrl);
        }
      });
      builder.show();
    } else if (view.getId() == R.id.edit_config) {
      // 手动输入配置项
      AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
      builder.setTitle("输入配置项");
      // Two inputs are stacked vertically in the dialog: appKey first, androidUrl second.
      final EditText appKeyInput = new EditText(getLifecycleActivity());
      appKeyInput.setHint("appKey");
      final EditText androidUrlInput = new EditText(getLifecycleActivity());
      androidUrlInput.setHint("androidUrl");
      LinearLayout layout = new LinearLayout(getLifecycleActivity());
      layout.setOrientation(LinearLayout.VERTICAL);
      layout.addView(appKeyInput);
      layout.addView(androidUrlInput);
      builder.setView(layout);
      builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          String appKey = appKeyInput.getText().toString();
          String androidUrl = androidUrlInput.getText().toString();
          // An empty appKey is rejected inside submitConfig, not here.
          submitConfig(appKey, androidUrl);
        }
      });
      builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
      });
      builder.show();
    } else if (view.getId() == R.id.apply) {
      // 打开页面
      String path = urlInput.getText().toString();
      // The path must be non-empty and start with "http", which also accepts "https" URLs.
      if (StringUtils.isEmpty(path) || !path.startsWith("http")) {
        ToastUtils.show("请输入URL");
        return;
      }
      String moduleName = moduleNameInput.getText().toString();
      // The path is rewritten only when a module name is typed; e.g.
      // "...&moduleName=ModuleDemo&hideNav=true" with "Foo" becomes
      // "...&moduleName=Foo&hideNav=true".
      if (!StringUtils.isEmpty(moduleName)) {
        path = replaceQueryParam(path, "moduleName", moduleName);
      }
      // The rewritten path is shown and persisted, so the next initData restores it.
      urlInput.setText(path);
      SpHelper.putString("whole_path", path);
      // The title is cleared first, so it only ever shows a failure message from this attempt.
      binding.titleText.setText("");
      LegoReactRouter.getInstance().open(path, null, new LegoReactRouter.RouterListener() {
        @Override
        public void onFailure(int code, String message) {
          ToastUtils.show("onFailure: " + code);
          binding.titleText.setText(message);
        }

        @Override
        public void onSuccess() {
          ToastUtils.show("onSuccess");
        }
      });
    } else if (view.getId() == R.id.apply_close) {
      ZRouter.open("https://mobile.example/test/open");
    } else if (view.getId() == R.id.apply_open) {
      ZRouter.open("https://mobile.example/test/close");
    } else if (view.getId() == R.id.reset) {
      // An empty string is stored rather than removing the key; onInit treats it as no tag because
      // of its TextUtils.isEmpty check.
      xTagInput.setText("");
      SVUtils.put("sp_x_dubbo_tag", "");
      ToastUtils.show("重置成功!");
    } else if (view.getId() == R.id.dubbo_tag_set) {
      // Trimmed before the check, so input that is only whitespace is rejected.
      String tagValue = xTagInput.getText().toString().trim();
      if (TextUtils.isEmpty(tagValue)) {
        ToastUtils.show("x-tag不能为空!");
        return;
      }
      SVUtils.put("sp_x_dubbo_tag", tagValue);
      ToastUtils.showLong("设置成功!请确保tag可用，并及时重置复原");
    }
  }

  /**
   * Reads the JSON map stored under "key_zrn_reset_local" and rebuilds one row per entry. A null
   * value returns early and leaves the existing rows untouched. Parsing into a raw HashMap means
   * its values are treated as strings without any check.
   */
  public final void refreshConfigRows() {
    String content = AppPreferences.getInstance().get("key_zrn_reset_local");
    if (content == null) {
      return;
    }
    Map<String, String> map = GsonUtil.parse(content, HashMap.class);
    // Removing the old rows first prevents duplicates when this runs again, e.g. after
    // submitConfig.
    configContainer.removeAllViews();
    for (String key : map.keySet()) {
      String value = map.get(key);
      addConfigRow(key, value);
    }
  }

  /**
   * Builds a white full-width row with "appkey:" and "url:" labels above a horizontal line holding
   * a label, and appends it to configContainer.
   */
  public final void addConfigRow(String key, String value) {
    LinearLayout row = new LinearLayout(getLifecycleActivity());
    row.setBackgroundColor(0xffffffff);
    row.setOrientation(LinearLayout.VERTICAL);
    row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    TextView appKeyView = new TextView(getLifecycleActivity());
    appKeyView.setText("appkey:" + key);
    TextView urlView = new TextView(getLifecycleActivity());
    urlView.setText("url:" + value);
    RadioButton checkBox = new RadioButton(getLifecycleActivity());
    LinearLayout checkLayout = new LinearLayout(getLifecycleActivity());
    checkLayout.setOrientation(LinearLayout.HORIZONTAL);
    TextView txtView = new TextView(getLifecycleActivity());
    row.addView(appKeyView);
    row.addView(urlView);
    txtView.setText("已应用");
    checkLayout.addView(txtView);
    row.addView(checkLayout);
    configContainer.addView(row);
  }

  /**
   * Only appKey is validated; when it is non-empty, the stored config is re-read and the rows are
   * rebuilt.
   */
  public final void submitConfig(String appKey, String androidUrl) {
    if (StringUtils.isEmpty(appKey)) {
      ToastUtils.show("必须设置appKey");
      return;
    }
    refreshConfigRows();
  }

  /**
   * Replaces the value of every key=... pair that sits at the start of the string or directly
   * after '?' or '&'. The lookbehind keeps "xmoduleName=" from matching. E.g. "a?moduleName=X&b=1"
   * with key moduleName and value Y becomes "a?moduleName=Y&b=1". If the key is absent, the URL
   * comes back unchanged and nothing is added. An empty url or value returns url as is.
   */
  public static String replaceQueryParam(String url, String key, String value) {
    if (StringUtils.isEmpty(url) || StringUtils.isEmpty(value)) {
      return url;
    }
    // key is read as a regex and value as replacement text, so metacharacters and "$" are not
    // literal.
    return url.replaceAll("(?<![^?&])(" + key + "=[^&]*)", key + "=" + value);
  }

  /**
   * Empty; only onViewClick does work on this screen.
   */
  @Override
  public void onItemClick(View view, Object item) {

  }
}
