package com.brivitro.router;

import com.brivitro.framework.zrn.containers.ZRNActivity;

/** The registry that ZRNActivity's @Router writes: the RN container's route. */
public class ZRNActivity$$Router implements IRouter {

    @Override
    public void injectActivity() {
        ZRouterManager.getInstance().injectActivity("https://com.brivitro.framework.zrn/zrnactivity", ZRNActivity.class);
    }

}
