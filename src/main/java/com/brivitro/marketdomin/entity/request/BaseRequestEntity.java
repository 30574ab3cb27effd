/*
 * Base for request bodies whose toString returns the JSON form from JsonUtils, unless a subclass
 * overrides it as BatchInboundRequ does.
 */
package com.brivitro.marketdomin.entity.request;

import com.brivitro.families.ztofamilies.JsonUtils;

public abstract class BaseRequestEntity {

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
