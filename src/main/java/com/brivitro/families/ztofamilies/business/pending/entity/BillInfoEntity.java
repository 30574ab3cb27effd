/*
 * Plain data holder for a list of KeyBean entries, each carrying a bill code, company code,
 * receiver name and receiver mobile as strings. Values are only stored and returned through
 * getters and setters, with no validation or copying.
 */
package com.brivitro.families.ztofamilies.business.pending.entity;

import java.util.List;

public class BillInfoEntity {


    /**
     * Stays null until setKey is called; setKey keeps the exact list reference passed in, so later
     * changes to that list show through getKey.
     */
    private List<KeyBean> key;

    public List<KeyBean> getKey() {
        return key;
    }

    public void setKey(List<KeyBean> key) {
        this.key = key;
    }

    /**
     * One entry of the key list; any field left unset reads back as null.
     */
    public static class KeyBean {

        private String billCode;
        private String companyCode;
        private String receiveMan;
        private String receiveManMobile;

        public String getBillCode() {
            return billCode;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public String getReceiveMan() {
            return receiveMan;
        }

        public String getReceiveManMobile() {
            return receiveManMobile;
        }

        public void setBillCode(String billCode) {
            this.billCode = billCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public void setReceiveMan(String receiveMan) {
            this.receiveMan = receiveMan;
        }

        public void setReceiveManMobile(String receiveManMobile) {
            this.receiveManMobile = receiveManMobile;
        }
    }


}
