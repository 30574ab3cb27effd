package com.brivitro.marketdomin.entity.result;

/** The station's counts of pending parcels: notices not sent, notices that failed, parcels to deliver. */
public class StockCountResult {

    private int totalSmsNotSend;
    private int smsExCount;
    private int totalNeedSend;
    /** The parcels in stock that a complaint is open on. */
    private int totalComplaint;

    public int getTotalSmsNotSend() {
        return totalSmsNotSend;
    }

    public int getSmsExCount() {
        return smsExCount;
    }

    public int getTotalNeedSend() {
        return totalNeedSend;
    }

    public int getTotalComplaint() {
        return totalComplaint;
    }
}
