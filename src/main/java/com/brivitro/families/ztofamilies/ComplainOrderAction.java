package com.brivitro.families.ztofamilies;

import com.brivitro.framework.zrn.LegoReactRouter;

/** Opens the after-sales work order that a "complainWorkOrder" notice names (its id). */
public class ComplainOrderAction {

    public void submit(String tid) {
        LegoReactRouter.getInstance().open("https://rn.example/supermarket/index.html?platform=android&navTitle=工单详情&moduleName=ComplaintWorkDetailPage&hideNav=true&tid=" + tid);
    }
}
