/*
 * The outer class has no fields, so an instance of it carries nothing. The pending order's number
 * and status live only in the nested ResultBean.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.entity.resp;

public class PendingOrderResp {

    public static class ResultBean {

        private String soNo;
        private int status;

        public String getSoNo() {
            return soNo;
        }

        public int getStatus() {
            return status;
        }

        public void setSoNo(String soNo) {
            this.soNo = soNo;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
