/*
 * Shows one resource entry's content, pretty-printed when it is a JSON object or array. For RN or
 * H5 types it also offers a button that opens a dialog asking for a module name and extra query
 * parameters. Completing the dialog parses content for androidUrl and, when one is present, builds
 * a container URL carrying androidUrl, appKey and version, then passes it to ZRouter.open. The
 * dialog's EditTexts are captured into fields when its view is created, so openRnPage relies on
 * that callback having run first. Only the RN path reads androidUrl; for H5 the URL stays null and
 * a toast is shown.
 */
package com.brivitro.framework.zmas.router.resource;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brivitro.families.ztofamilies.DialogView;
import com.brivitro.families.ztofamilies.StatusBarHelper;
import com.brivitro.framework.zdialog.ZTPDialog;
import com.brivitro.framework.zmas.R;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.base.util.UrlUtils;
import com.brivitro.framework.zmas.feedback.util.ScreenUtil;
import com.brivitro.router.ZRouter;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 资源版本信息，详情
 **/
public class ZMASResourceItemInfoActivity extends AppCompatActivity {

    /**
     * Set by bindDialogViews each time a dialog view is created, and null until then.
     */
    public EditText etParams = null;
    public EditText etModuleName = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zmas_sdk_resoure_item_info_layout);

        StatusBarHelper.initWindow(this);
        StatusBarHelper.initStatusBar(this);
        ScreenUtil.setStatusBarHeight(this);

        //关闭
        findViewById(R.id.ivClose).setOnClickListener(this::onCloseClick);

        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText(name);

        String content = getIntent().getStringExtra("content");

        TextView tvInfo = (TextView) findViewById(R.id.tvInfo);
        // For null content, startsWith throws, parseJson swallows the exception and returns null,
        // and the view is given null text.
        tvInfo.setText(parseJson(content));

        String type = intent.getStringExtra("type");
        String version = intent.getStringExtra("version");
        String appKey = intent.getStringExtra("appKey");

        TextView tvOpenApp = findViewById(R.id.tvOpenApp);
        // The same type codes the category screen uses for its RN and H5 rows.
        boolean isRN = TextUtils.equals(type, "4");
        boolean isH5 = TextUtils.equals(type, "8");
        // Only the RN branch makes the button visible. The H5 branch changes only its text, so the
        // button's visibility comes from the layout.
        if (isRN) {
            tvOpenApp.setVisibility(View.VISIBLE);
            tvOpenApp.setText("打开RN应用");
        }
        if (isH5) {
            tvOpenApp.setText("打开Web应用");
        }
        // The lambda captures isRN, content, appKey and version from this onCreate call.
        tvOpenApp.setOnClickListener(v -> showParamsDialog(isRN, content, appKey, version, v));
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void showParamsDialog(boolean isRN, String content, String appKey, String version, View view) {
        ZTPDialog.Builder builder = new ZTPDialog.Builder(this);
        builder.setTitle("提示");
        builder.setContentView(R.layout.dialog_zmas_sdk_resource_params_input_layout);
        // Fills etParams and etModuleName before the positive button can be pressed.
        builder.setOnViewCreatedListener((dialog, dialogView) -> {
            bindDialogViews(dialog, dialogView);
        });
        builder.setNegativeButton("取消", (dialog) -> dialog.dismiss());
        builder.setPositiveButton("完成", (dialog) -> {
            openRnPage(isRN, content, appKey, version, dialog);
        });
        builder.show2();
    }

    private void bindDialogViews(DialogView dialog, View dialogView){
        etParams = (EditText) dialogView.findViewById(R.id.etParams);
        etModuleName = (EditText) dialogView.findViewById(R.id.etModuleName);
    }

    private void openRnPage(boolean isRN, String content, String appKey, String version, DialogView dialog){
        // Dismisses first, so the dialog closes even when no URL can be built.
        dialog.dismiss();
        String androidUrl = null;
        if (isRN) {
            // content is parsed as a map only on the RN path.
            Map<String, String> map = GsonUtil.parse(content, Map.class);
            if (map != null) {
                androidUrl = map.get("androidUrl");
            }
        }

        if (androidUrl != null && !androidUrl.equals("")) {

            // androidUrl and its own query are encoded together as the single value of url, so
            // their "?" and "&" don't split the outer query. For example, androidUrl "B", appKey
            // "k" and version "3" become the encoded form of "B?_type=diff&appKey=k&version=3".
            String url = "https://container.example/rn/index.htm?url=" + UrlUtils.urlEncode(androidUrl + "?_type=diff&appKey=" + appKey + "&version=" + version);
            String moduleName = etModuleName.getText().toString();
            // An empty module name adds nothing to the URL.
            if (!"".equals(moduleName)) {
                url += "&moduleName=" + UrlUtils.urlEncode(moduleName);
            }
            String params = etParams.getText().toString();
            if(!"".equals(params)){
                // The input is split on "&" into pairs, and each key and value of a key=value pair
                // goes through urlEncode on its own.
                for (String pair : params.split("&")) {
                    // Only the first '=' splits a pair. "x=1=2" gives key "x" and value "1=2",
                    // with the second '=' encoded; "b" alone is encoded as a bare key.
                    int eq = pair.indexOf('=');
                    url += "&" + (eq < 0 ? UrlUtils.urlEncode(pair)
                            : UrlUtils.urlEncode(pair.substring(0, eq)) + "=" + UrlUtils.urlEncode(pair.substring(eq + 1)));
                }
            }

            ZRouter.open(url);
        } else {
            // Reached for H5 entries and for RN content without a usable androidUrl.
            Toast.makeText(this, "应用链接获取异常", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Re-serializes a JSON object or array with four-space indentation. Any other text, including
     * invalid JSON, comes back as given.
     */
    public String parseJson(String json) {//格式化json
        try {
            if (json.startsWith("{")) {//解析json对象
                json = new JSONObject(json).toString(4);
            } else if (json.startsWith("[")) {//解析json数组
                json = new JSONArray(json).toString(4);
            }
        } catch (Exception e) {
        }
        return json;
    }
}
