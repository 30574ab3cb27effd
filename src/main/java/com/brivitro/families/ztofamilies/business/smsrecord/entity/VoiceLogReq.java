/*
 * Plain request holder pairing a depot code string with an integer id.
 */
package com.brivitro.families.ztofamilies.business.smsrecord.entity;

public class VoiceLogReq {
    public String depotCode;
    public int id;
}
