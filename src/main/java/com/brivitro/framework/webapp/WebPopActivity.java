/*
 * Shows a web page as a pop-style window, reached through the router path. It reuses the parent
 * web activity but switches the navigation bar and the loading and error views to the pop style,
 * makes the web fragment transparent, and shows a close button whose visibility follows the
 * navigation bar's.
 */
package com.brivitro.framework.webapp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivitro.families.ztofamilies.WebDrawables;
import com.brivitro.families.ztofamilies.PopWindowHelper;
import com.brivitro.families.ztofamilies.WebType;
import com.brivitro.router.ZRouter;
import com.brivitro.router.annotation.Router;

@Router(path = "zmas://com.brivitro.webapp/pop")
public class WebPopActivity extends WebActivity {

    @Override
    public void updateNavigationStyle() {
        binding.closeButton.setVisibility(View.VISIBLE);
        binding.closeButton.setImageResource(WebDrawables.icon_web_pop_close);
        navigationBar.setStyle(WebType.POP);
        loadLayout.setStyle(WebType.POP);
        fragment.setTransparent(true);
        errorLayout.setStyle(WebType.POP);
    }

    @Override
    public void setNavigationHidden(boolean hidden) {
        super.setNavigationHidden(hidden);
        // The close button is hidden and shown together with the navigation bar, replacing the
        // VISIBLE set in updateNavigationStyle.
        binding.closeButton.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window setup and theme run before super.onCreate, so they are in place before the
        // parent's setup runs.
        PopWindowHelper.setup(this);
        ZRouter.theme(this,0);
        super.onCreate(savedInstanceState);
    }
}
