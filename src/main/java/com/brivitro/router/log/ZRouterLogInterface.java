/*
 * Callback contract that receives router log text with an integer level.
 */
package com.brivitro.router.log;

public interface ZRouterLogInterface {

    void onLog(int level, String log);
}
