/*
 * Implementer sends an APDU over a Type A or Type B link and returns the response bytes.
 */
package com.evrovel.www.eidlinklibrary.api;

public interface ReadCardCallBack {
    byte[] transceiveTypeA(byte[] apdu);
    byte[] transceiveTypeB(byte[] apdu);
}
