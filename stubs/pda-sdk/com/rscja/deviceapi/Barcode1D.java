// Stand-in for the Chainway (rscja) device SDK's 1D scan head, which the CW scanners of the PDA
// hardware library drive and no registry serves: there is no such module here, so none is given.
package com.rscja.deviceapi;

import android.content.Context;

import com.rscja.deviceapi.exception.ConfigurationException;

public class Barcode1D {

    private Barcode1D() {
    }

    public static Barcode1D getInstance() throws ConfigurationException {
        throw new ConfigurationException("No 1D scan head on this device");
    }

    public boolean open() {
        return false;
    }

    public boolean open(Context context) {
        return false;
    }

    public String scan() {
        return null;
    }

    public void stopScan() {
    }

    public void close() {
    }
}
