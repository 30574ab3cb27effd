// Stand-in for the in-house push SDK's server badge callback (its SDK is not here).
package com.brivitro.families.ztofamilies;

public interface ServerBadgeCallback {

    void onSuccess(int badge);

    void onFailure(String errMsg);
}
