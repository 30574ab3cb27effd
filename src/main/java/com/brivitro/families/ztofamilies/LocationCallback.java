package com.brivitro.families.ztofamilies;

import android.os.IInterface;
import android.os.RemoteException;

/** A client of the location service (LocationService): it hears each fix, with its address. */
public interface LocationCallback extends IInterface {

    void onLocationReceived(double longitude, double latitude, String province, String city, String district,
                            String street, String address) throws RemoteException;
}
