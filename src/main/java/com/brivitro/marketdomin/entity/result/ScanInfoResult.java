/*
 * Flat result record for one scanned parcel. It holds the bill number and carrier, a status,
 * several timestamps, recipient details, problem-parcel registration, a pickup code and shelf, and
 * free-form tags. Every field is public and has a matching getter and setter that copy values
 * without checks, so callers may fill it either way.
 */
package com.brivitro.marketdomin.entity.result;

public class ScanInfoResult {

    public String billCode; //单号
    public String expressCompanyCode; // 快递公司
    /**
     * Status is free text rather than an enum, so any string passes through unchanged.
     */
    public String status; //状态
    /**
     * The date and time fields are raw long values, and this class does no unit conversion on
     * them; a field that is never set reads as 0.
     */
    public long outDate; //滞留时间
    public long warnMessageDate;//警告短信时间
    public long urgedMessageDate;//催促短信时间
    public long updateDate;//更新时间
    /**
     * This is an int rather than a boolean, so any value is accepted; the class itself gives no
     * meaning to particular numbers.
     */
    public int problemFlag;//问题件标识
    public String receiveMan;//收件人
    public String receiveManAddr;//收件人地址
    public String receiveManMobile;//收件人电话
    public String problemType;//问题件类型
    public String problemRegister;//问题件登记人
    public long problemDate;//问题件登记日期
    public String takeCode; //取件码
    public String takeFileAddr; //取件货架
    /**
     * The array reference is stored and returned as is, so changing its elements through one
     * holder also changes this object's tags; it stays null until set.
     */
    public String[] tags;//标签

    public String getBillCode() {
        return billCode;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public long getOutDate() {
        return outDate;
    }

    public long getProblemDate() {
        return problemDate;
    }

    public int getProblemFlag() {
        return problemFlag;
    }

    public String getProblemRegister() {
        return problemRegister;
    }

    public String getProblemType() {
        return problemType;
    }

    public String getReceiveMan() {
        return receiveMan;
    }

    public String getReceiveManAddr() {
        return receiveManAddr;
    }

    public String getReceiveManMobile() {
        return receiveManMobile;
    }

    public String getStatus() {
        return status;
    }

    public String[] getTags() {
        return tags;
    }

    public String getTakeCode() {
        return takeCode;
    }

    public String getTakeFileAddr() {
        return takeFileAddr;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public long getUrgedMessageDate() {
        return urgedMessageDate;
    }

    public long getWarnMessageDate() {
        return warnMessageDate;
    }

    /**
     * The setters only assign the public fields, so writing a field directly has the same effect.
     */
    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public void setOutDate(long outDate) {
        this.outDate = outDate;
    }

    public void setProblemDate(long problemDate) {
        this.problemDate = problemDate;
    }

    public void setProblemFlag(int problemFlag) {
        this.problemFlag = problemFlag;
    }

    public void setProblemRegister(String problemRegister) {
        this.problemRegister = problemRegister;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }

    public void setReceiveMan(String receiveMan) {
        this.receiveMan = receiveMan;
    }

    public void setReceiveManAddr(String receiveManAddr) {
        this.receiveManAddr = receiveManAddr;
    }

    public void setReceiveManMobile(String receiveManMobile) {
        this.receiveManMobile = receiveManMobile;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public void setTakeCode(String takeCode) {
        this.takeCode = takeCode;
    }

    public void setTakeFileAddr(String takeFileAddr) {
        this.takeFileAddr = takeFileAddr;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public void setUrgedMessageDate(long urgedMessageDate) {
        this.urgedMessageDate = urgedMessageDate;
    }

    public void setWarnMessageDate(long warnMessageDate) {
        this.warnMessageDate = warnMessageDate;
    }
}
