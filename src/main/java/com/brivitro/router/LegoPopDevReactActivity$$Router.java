/*
 * Registers LegoPopDevReactActivity with ZRouterManager under its @Router path, so router URLs
 * with that path open this activity.
 */
package com.brivitro.router;

import com.brivitro.framework.zrn.LegoPopDevReactActivity;

public class LegoPopDevReactActivity$$Router implements IRouter {

    @Override
    public void injectActivity() {
        ZRouterManager.getInstance().injectActivity("https://com.brivitro.framework.zrn/legopopdevreactactivity", LegoPopDevReactActivity.class);
    }

}
