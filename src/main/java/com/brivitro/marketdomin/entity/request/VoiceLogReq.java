/*
 * Request with public depot code and integer id fields, read and written directly.
 */
package com.brivitro.marketdomin.entity.request;

public class VoiceLogReq extends BaseRequestEntity {
    public String depotCode;
    public int id;
}
