/*
 * Single-method callback that receives a request id string.
 */
package com.evrovel.www.eidlinklibrary.api;

public interface ReadReqId {
   void getReqid(String reqid);
}
