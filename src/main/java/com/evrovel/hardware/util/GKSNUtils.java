package com.evrovel.hardware.util;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GKSNUtils {

    private static IBinder getService() {
        Class cServiceManager = null;
        Object oServiceManager = null;
        IBinder binder = null;
        try {
            cServiceManager = Class.forName("android.os.ServiceManager");
            Method m = cServiceManager.getMethod("getService", String.class);
            oServiceManager = cServiceManager.newInstance();
            binder = (IBinder) m.invoke(oServiceManager, "diag_service");

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return binder;
    }

    private static String bytesToString(byte[] data) {
        return new String(data);
    }

    public static String readSn() {
        byte[] data = null;
        Parcel data1 = null;
        Parcel reply1 = null;
        IBinder binder = getService();
        if (binder==null){
            return "";
        }
        try{
            data1 = Parcel.obtain();
            reply1 = Parcel.obtain();
            binder.transact(2, data1, reply1, 0);
            data1.recycle();
            data = reply1.createByteArray();
            reply1.recycle();
        } catch (RemoteException e){
        }

        if (data != null && data.length != 0) {
            return bytesToString(data);
        }

        return "";
    }
}
