package com.brivitro.families.ztofamilies;

import com.brivitro.router.ZRouter;

/** Opens a page of the adverts host (its route, kdcs://zrn/main/advertManager) by its fragment's name. */
public class RouteArgsBuilder {

    public boolean open(String fragName) {
        return ZRouter.open("kdcs://zrn/main/advertManager?fragName=" + fragName);
    }
}
