/*
 * Holds one SMS bill line: a date string, a float money amount, an SMS count and an int type.
 */
package com.brivitro.marketdomin.entity.result;

/**
 * 短信账单
 *
 */
public class SmsBillBean {

    /**
     * 消耗
     */
    public static final int SMS_TYPE_CONSUMPTION = 2;

    /**
     * 赠送
     */
    public static final int SMS_TYPE_GIVE_AWAY = 5;

    private String date;

    private float money;

    private int smsCount;

    /**
     * type is a raw int; the constants above name 2 as consumption and 5 as giveaway, and no
     * method here checks it against them.
     */
    private int type;

    public String getDate() {
        return date;
    }

    public float getMoney() {
        return money;
    }

    public int getSmsCount() {
        return smsCount;
    }

    public int getType() {
        return type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setSmsCount(int smsCount) {
        this.smsCount = smsCount;
    }

    public void setType(int type) {
        this.type = type;
    }
}
