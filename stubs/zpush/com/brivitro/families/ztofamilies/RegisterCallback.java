// Stand-in for the in-house push SDK's registration callback (its SDK is not here): the user
// registered, then the registration id or the failure.
package com.brivitro.families.ztofamilies;

public interface RegisterCallback {

    void onSuccess(String registerId);

    void onFailure(String errMsg);

    String getUserId();
}
