package com.brivitro.families.ztofamilies;

import android.app.Service;

/** What a service's component provides: the service that it injects. */
public class ServiceListener {

    public final Service service;

    public ServiceListener(Service service) {
        this.service = service;
    }
}
