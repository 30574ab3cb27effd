package com.brivitro.families.ztofamilies;

/** What an inbound screen's component provides: the inbound view model that answers the screen. */
public class InboundModule {

    public final InboundView view;

    public InboundModule(InboundView view) {
        this.view = view;
    }

    public InboundViewModel provideInboundViewModel() {
        return new InboundViewModel(view);
    }
}
