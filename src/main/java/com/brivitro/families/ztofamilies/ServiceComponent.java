/*
 * Fills the background services' fields with new use cases. The waybill upload service also gets a
 * record store made from the service that the listener carries. ServiceComponentBuilder collects
 * the two parts, and build() passes them straight to the constructor.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.business.service.ExpressWbUploadService;
import com.brivitro.families.ztofamilies.track.service.TrackService;

/** Injects the background services: the use cases and the store that their work goes through. */
public class ServiceComponent {

    public final AppComponent appComponent;
    public final ServiceListener serviceListener;

    public ServiceComponent(AppComponent appComponent, ServiceListener serviceListener) {
        this.appComponent = appComponent;
        this.serviceListener = serviceListener;
    }

    public static ServiceComponentBuilder builder() {
        return new ServiceComponentBuilder();
    }

    public void inject(ExpressWbUploadService service) {
        service.generateUploadTokenUseCase = new GenerateUploadTokenUseCase();
        service.saveWbPicUseCase = new SaveWbPicUseCase();
        // serviceListener must be set before this call. The store is made from its service, so a
        // component built without a listener throws here.
        service.expressWaybillRecordDao = new ExpressWaybillRecordDao(serviceListener.service);
    }

    /**
     * Each inject call makes new use case instances, so no two injected services share one.
     */
    public void inject(TrackService service) {
        service.trackUsUseCase = new TrackUsUseCase();
    }

    public static class ServiceComponentBuilder {

        private AppComponent appComponent;
        private ServiceListener serviceListener;

        public ServiceComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public ServiceComponentBuilder serviceListener(ServiceListener serviceListener) {
            this.serviceListener = serviceListener;
            return this;
        }

        public ServiceComponent build() {
            return new ServiceComponent(appComponent, serviceListener);
        }
    }
}
