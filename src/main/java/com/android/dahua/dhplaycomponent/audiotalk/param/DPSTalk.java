/*
 * Carries DPSTalkParam settings as a talk configuration and turns them into JSON tagged with
 * className.
 */
package com.android.dahua.dhplaycomponent.audiotalk.param;

import com.android.dahua.dhplaycomponent.audiotalk.param.inner.DPSTalkParam;
import com.brivitro.families.ztofamilies.GsonProvider;

/**
 * 配置对讲类型-DPSTalk
 */
public class DPSTalk extends AudioBaseTalk {

    /**
     * 配置对讲类型-DPSTalk,类名务必为该类型
     */
    public DPSTalkParam DPSTalk = new DPSTalkParam();

    /**
     * 配置对讲类构造，该类型为对讲-DPSTalk类型
     *
     * @param dps DPSTalkParam 对应内部配置需查看对应字段信息
     */
    public DPSTalk(DPSTalkParam dps) {
        // The string must equal the field name DPSTalk, because className serves as the key for
        // locating the parameters.
        this.className = "DPSTalk";
        this.DPSTalk = dps;
    }

    @Override
    public String toJsonString() {
        // Serializes className and DPSTalk together through the Gson from GsonProvider.
        return GsonProvider.getGson().toJson(this);
    }


}
