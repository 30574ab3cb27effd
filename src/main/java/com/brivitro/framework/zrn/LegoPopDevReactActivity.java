/*
 * A routable dev React activity that applies the window style and the default ZRN theme, then
 * hands creation to LegoDevReactActivity. It also offers a helper that builds the ZRouter URL that
 * opens it, with the load URL and optional version and open settings as query parameters.
 */
package com.brivitro.framework.zrn;

import android.os.Bundle;

import com.brivitro.families.ztofamilies.ActivityHelper;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UrlEncoder;
import com.brivitro.framework.zrn.bean.OpenOption;
import com.brivitro.framework.zrn.cache.bean.RnVersionResult;
import com.brivitro.router.ZRouter;
import com.brivitro.router.annotation.Router;

@Router(path = "https://com.brivitro.framework.zrn/legopopdevreactactivity")
public class LegoPopDevReactActivity extends LegoDevReactActivity {

    public static String buildRouterUrl(String loadUrl, RnVersionResult versionResult, OpenOption openOption) {
        // loadUrl is always encoded and included. versionResult and openOption are turned into
        // JSON, encoded and appended only when they are non-null, so passing both as null gives
        // only fromZRouter and loadUrl.
        String params = "fromZRouter=true&loadUrl=" + UrlEncoder.encode(loadUrl);
        if (versionResult != null) {
            params += "&versionResult=" + UrlEncoder.encode(versionResult.toJson());
        }
        if (openOption != null) {
            params += "&openOption=" + UrlEncoder.encode(openOption.toJson());
        }
        // This base has to match the @Router path, or the built URL will not resolve to this
        // activity.
        return "https://com.brivitro.framework.zrn/legopopdevreactactivity" + "?" + params;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The style and theme are applied before super.onCreate so they are already in place when
        // the superclass builds its views.
        ActivityHelper.applyWindowStyle(this);
        ZRouter.theme(this, R.style.ZRN_AppTheme_Default);
        super.onCreate(savedInstanceState);
    }
}
