/*
 * Carries the reply returned when a pickup waybill comes back as one that cannot be collected: a
 * free-text message plus a nested model that identifies the bill, its express company, the reason,
 * and the reason's type code and name. Both classes are plain mutable holders with getters and
 * setters and no logic, so every field is null until it is set.
 */
package com.brivitro.marketdomin.entity.result;

/**
 * 获取揽收面单回来的不可揽收件时，返回的结果
 *
 */
public class ProblemResult {
    private String message;
    private ModelBean model;

    public String getMessage() {
        return message;
    }

    public ModelBean getModel() {
        return model;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setModel(ModelBean model) {
        this.model = model;
    }

    /**
     * Declared static so it can be created on its own, without an enclosing ProblemResult
     * instance.
     */
    public static class ModelBean {

        private String billCode;
        private String expressCompanyCode;
        private String reason;
        private String typeCode;
        private String typeName;

        public String getBillCode() {
            return billCode;
        }

        public String getExpressCompanyCode() {
            return expressCompanyCode;
        }

        public String getReason() {
            return reason;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setBillCode(String billCode) {
            this.billCode = billCode;
        }

        public void setExpressCompanyCode(String expressCompanyCode) {
            this.expressCompanyCode = expressCompanyCode;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }

}
