// Stand-in for the NVRAM system service's interface (NvRAMAgent) that the PDA's system carries and
// the hardware library reads the device's serial number and key from: there is no such service
// here (Android's ServiceManager has none by that name), so no agent is ever made of a binder.
package com.evrovel.hy.device;

import android.os.IBinder;
import android.os.RemoteException;

public interface NvRAMAgent {

    byte[] readFile(int fileId) throws RemoteException;

    int writeFile(int fileId, byte[] data) throws RemoteException;

    abstract class Stub {
        /** The agent behind this binder: none, there being no NVRAM service. */
        public static NvRAMAgent asInterface(IBinder binder) {
            return null;
        }
    }
}
