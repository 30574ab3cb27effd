package com.brivitro.families.ztofamilies;

/**
 * A handover list's page: it owns the handover requests that the page makes and stops them when
 * the page goes.
 */
public class OverViewModel {

    private final HandOverRequestViewModel requests;

    public OverViewModel(HandOverRequestViewModel requests) {
        this.requests = requests;
    }

    public void release() {
        requests.release();
    }
}
