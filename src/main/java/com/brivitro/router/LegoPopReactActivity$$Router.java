/*
 * Maps the @Router path of LegoPopReactActivity to its class in ZRouterManager, so routed URLs can
 * launch it.
 */
package com.brivitro.router;

import com.brivitro.framework.zrn.LegoPopReactActivity;

public class LegoPopReactActivity$$Router implements IRouter {

    @Override
    public void injectActivity() {
        ZRouterManager.getInstance().injectActivity("https://com.brivitro.framework.zrn/legopopreactactivity", LegoPopReactActivity.class);
    }

}
