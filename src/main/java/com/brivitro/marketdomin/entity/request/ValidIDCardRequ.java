/*
 * Request entity carrying a single identity card string through a plain getter and setter.
 */
package com.brivitro.marketdomin.entity.request;

public class ValidIDCardRequ extends BaseRequestEntity {

    private String IDCard;

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }
}
