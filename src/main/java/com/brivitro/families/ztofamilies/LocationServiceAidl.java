package com.brivitro.families.ztofamilies;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The location service's (LocationService) binder: its clients register to hear each fix. */
public interface LocationServiceAidl extends IInterface {

    void registerCallback(LocationCallback callback) throws RemoteException;

    void unregisterCallback(LocationCallback callback) throws RemoteException;

    /** The service's side, in the service's own process. */
    abstract class LocationServiceStub extends Binder implements LocationServiceAidl {

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
