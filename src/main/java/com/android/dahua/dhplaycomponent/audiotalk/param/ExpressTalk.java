/*
 * Wraps ExpressTalkParam server, camera and audio settings as a talk configuration rendered to
 * JSON with its className tag.
 */
package com.android.dahua.dhplaycomponent.audiotalk.param;

import com.android.dahua.dhplaycomponent.audiotalk.param.inner.ExpressTalkParam;
import com.brivitro.families.ztofamilies.GsonProvider;

/**
 * 配置对讲类型-ExpressTalk
 */
public class ExpressTalk extends AudioBaseTalk {

    /**
     * 配置对讲类型-ExpressTalk,类名务必为该类型
     */
    public ExpressTalkParam ExpressTalk = new ExpressTalkParam();

    /**
     * 配置对讲类构造，该类型为对讲-ExpressTalk类型
     *
     * @param param ExpressTalkParam 对应内部配置需查看对应字段信息
     */
    public ExpressTalk(ExpressTalkParam param) {
        // Equal to the field name ExpressTalk, so the JSON key given by className finds the
        // parameter object.
        this.className = "ExpressTalk";
        // The caller's object replaces the default instance, not a copy of it.
        this.ExpressTalk = param;
    }

    @Override
    public String toJsonString() {
        return GsonProvider.getGson().toJson(this);
    }


}
