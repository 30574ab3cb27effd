/*
 * Fills the batch inbound fragment's fields: it takes the two view models from the module and
 * makes a new use case and a new config DAO each time inject runs.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.business.waybillProcess.ui.inbound.WbBatchInboundNewFragment;

/** The batch inbound page's component: its view models, and the use case that removes a recommended number. */
public final class DaggerWbInboundComponent {

    private final WbInboundModule wbInboundModule;

    private DaggerWbInboundComponent(Builder builder) {
        this.wbInboundModule = builder.wbInboundModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(WbBatchInboundNewFragment fragment) {
        // Each inject call asks the module again, so whether the fragment gets shared view models
        // depends on the module's providers.
        fragment.mBatchInboundVm = wbInboundModule.provideBatchInboundViewModel();
        fragment.mInboundVm = wbInboundModule.provideInboundViewModel();
        fragment.mDeleteStandardUseCase = new DeleteStandardUseCase();
        fragment.mBaseInfoConfigDao = new BaseInfoConfigDao();
    }

    public static final class Builder {
        private WbInboundModule wbInboundModule;

        public Builder appComponent(AppComponent appComponent) {
            // The app component is accepted and dropped; nothing here reads it.
            return this;
        }

        public Builder wbInboundModule(WbInboundModule wbInboundModule) {
            this.wbInboundModule = wbInboundModule;
            return this;
        }

        public DaggerWbInboundComponent build() {
            return new DaggerWbInboundComponent(this);
        }
    }
}
