// Stand-in for the in-house push SDK's read-message callback (its SDK is not here).
package com.brivitro.families.ztofamilies;

public interface ReadMessageCallback {

    void onSuccess();

    void onFailure(String errMsg);
}
