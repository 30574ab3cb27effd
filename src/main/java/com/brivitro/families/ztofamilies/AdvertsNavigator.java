package com.brivitro.families.ztofamilies;

import android.os.Bundle;

import com.brivitro.families.ztofamilies.business.adverts.ui.AdvertsEditStepFirstFragment;
import com.brivitro.families.ztofamilies.business.adverts.ui.AdvertsEditStepSecondFragment;
import com.brivitro.families.ztofamilies.business.adverts.ui.AdvertsManagerFragment;
import com.brivitro.families.ztofamilies.toolbox.JsonServiceImpl;
import com.brivitro.marketdomin.entity.request.adverts.AdsSubmitRequ;
import com.brivitro.marketdomin.entity.result.adverts.AdvertsBean;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * The advert pages: the station's list, and the editor's steps, each handed the request that the
 * steps fill (as JSON under the key that their injectors read; none for a new advert).
 */
public class AdvertsNavigator {

    static final String REQUEST = "/discover/mark_advertising/arg";
    static final String MAKE_ADVERTISING = "com.brivitro.families.ztofamilies.business.discover.ui.MakeAdvertisingFragment";

    public SupportFragment createManagerFragment() {
        return new AdvertsManagerFragment();
    }

    /** The editor's first step: the title, display period and space. */
    public SupportFragment build(AdsSubmitRequ request) {
        return withRequest(new AdvertsEditStepFirstFragment(), request);
    }

    /** The editor's second step: the picture. */
    public SupportFragment buildPostcard(AdsSubmitRequ request) {
        return withRequest(new AdvertsEditStepSecondFragment(), request);
    }

    /** The editor's last step: the page that the advert opens (null while it is not built). */
    public SupportFragment buildArgs(AdsSubmitRequ request) {
        try {
            return FragmentFactory.newFragment(MAKE_ADVERTISING, arguments(request));
        } catch (IllegalStateException e) {
            return null;
        }
    }

    /** Edits a listed advert from the first step. */
    public void openEdit(SupportFragment from, AdvertsBean bean) {
        navigate(from, build(AdsRequestMapper.toSubmitRequest(bean)));
    }

    public void navigate(SupportFragment from, SupportFragment to) {
        if (to != null) {
            from.start(to);
        }
    }

    private static SupportFragment withRequest(SupportFragment fragment, AdsSubmitRequ request) {
        fragment.setArguments(arguments(request));
        return fragment;
    }

    private static Bundle arguments(AdsSubmitRequ request) {
        Bundle arguments = new Bundle();
        if (request != null) {
            arguments.putString(REQUEST, new JsonServiceImpl().object2Json(request));
        }
        return arguments;
    }
}
