package com.brivitro.families.ztofamilies;

/** What the batch inbound page's component provides: its batch and inbound view models and the delete use case. */
public class WbInboundModule {

    public final BatchInboundView view;

    public <T extends BatchInboundView & InboundView> WbInboundModule(T view) {
        this.view = view;
        this.inboundView = view;
    }

    private final InboundView inboundView;

    public BatchInboundViewModel provideBatchInboundViewModel() {
        return new BatchInboundViewModel(view);
    }

    public InboundViewModel provideInboundViewModel() {
        return new InboundViewModel(inboundView);
    }
}
