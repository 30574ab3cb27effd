package com.brivitro.families.ztofamilies;

import android.app.Service;

/** The service that a component is built for (its context). */
public class ServiceContextProvider {

    public final Service service;

    public ServiceContextProvider(Service service) {
        this.service = service;
    }
}
