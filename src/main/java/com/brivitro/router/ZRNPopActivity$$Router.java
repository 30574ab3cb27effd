package com.brivitro.router;

import com.brivitro.framework.zrn.containers.ZRNPopActivity;

/** The registry that ZRNPopActivity's @Router writes: the RN pop container's route. */
public class ZRNPopActivity$$Router implements IRouter {

    @Override
    public void injectActivity() {
        ZRouterManager.getInstance().injectActivity("https://com.brivitro.framework.zrn/zrnpopactivity", ZRNPopActivity.class);
    }

}
