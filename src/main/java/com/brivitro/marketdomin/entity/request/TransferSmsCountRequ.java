/*
 * Holds public fields for moving an SMS count from one depot to another.
 */
package com.brivitro.marketdomin.entity.request;

public class TransferSmsCountRequ extends BaseRequestEntity {
    public String depotCode;
    public String targetDepotCode;
    public String mobile;
    public String verificationCode;
    public int smsCount;
    public int type;
}
