// Stand-in for the in-house push SDK's set-badge callback (its SDK is not here).
package com.brivitro.families.ztofamilies;

public interface SetBadgeCallback {

    void onSuccess();

    void onFailure(String errMsg);
}
