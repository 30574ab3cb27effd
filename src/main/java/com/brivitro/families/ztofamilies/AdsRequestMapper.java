/*
 * Copies a listed advert's id, title, display period, space, links and picture into a new submit
 * request, and adds the signed-in user's depot code, so that editing starts from the advert's
 * current values.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.adverts.AdsSubmitRequ;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.adverts.AdvertsBean;

import java.util.Collections;

/** Turns a listed advert into the request that the editor's steps fill and submit again. */
public final class AdsRequestMapper {

    private AdsRequestMapper() {
    }

    public static AdsSubmitRequ toSubmitRequest(AdvertsBean bean) {
        AdsSubmitRequ request = new AdsSubmitRequ();
        request.setId(bean.getId());
        request.setTitle(bean.getTitle());
        request.setGmtStart(bean.getGmtStart());
        request.setGmtExpire(bean.getGmtExpire());
        // The one space becomes a one-entry list of its text: space 2 becomes ["2"]. That list has
        // a fixed size, so changing the spaces means setting a new list.
        request.setAdvertisingSpaces(Collections.singletonList(String.valueOf(bean.getAdvertisingSpace())));
        request.setExteriorUrl(bean.getExteriorUrl());
        request.setContentUrl(bean.getContentUrl());
        request.setImageUrl(bean.getImageUrl());
        CurrentUserInfo user = UserManager.getInstance().getCurrentUser();
        // When nobody is signed in, the depot code stays unset.
        if (user != null) {
            request.setDepotCode(user.getDepotCode());
        }
        return request;
    }
}
