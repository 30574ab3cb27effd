// Stand-in for the in-house push SDK's unregistration callback (its SDK is not here).
package com.brivitro.families.ztofamilies;

public interface UnregisterCallback {

    void onSuccess();

    void onFailure();
}
