/*
 * Holds the lookup result for a transfer-station waybill and derives display and routing decisions
 * from its raw status fields. The int leaveType and the string leaveFlag are separate status
 * inputs: isInbound, isInboundOrWaitingInbound and isSignOutbound test leaveType, while
 * leaveFlagIsInbound and isInboundAndNotZtoCompany test leaveFlag. hasImg and isShowSignOutbound
 * read the 0/1 ints imgFlag and hasSignNotOut, and hasMorePkg and isShowMorePkg defer to the
 * nested OutboundWbSuggestResult. Every predicate is a pure read, so its answer changes only when
 * the matching setter is called.
 */
package com.brivitro.marketdomin.entity.result;

import com.google.gson.annotations.Expose;
import com.brivitro.marketdomin.entity.result.outbound.OutboundWbSuggestResult;

import java.util.List;

/**
 * 查询中转站单号返回信息
 *
 */
public class QueryEnterInfoResult {

    /**
     * This string form is compared with leaveFlag through equals, so a null leaveFlag gives false
     * rather than an exception.
     */
    public static final String LEAVE_FLAG_INBOUND = "1";

    /**
     * This int form is compared with leaveType in isInbound; the leaveType field comment lists 1
     * as inbound.
     */
    public static final int LEAVE_TYPE_IS_INBOUND = 1;

    /**
     * 等待入站
     */
    public static final int LEAVE_TYPE_WAITING_INBOUND = 9;

    /**
     * 台账里已签收未出站，关联自己网点运单，要进行出站
     */
    public static final int LEAVE_TYPE_SIGN_WITHOUT_OUTBOUND = 12;

    /**
     * 台账里已揽件后，揽件公司已出站的情况，收件人未取件
     */
    public static final int LEAVE_TYPE_GPY_OUTBOUND = 13;


    @Expose
    private List<ScanAttachInfoResult> attachInfoResults;

    private String billCode;

    private String cooperateExpressCompanyName;

    private String cooperateExpressName;

    private String expressCompanyCode;

    private String expressCompanyName;

    /**
     * 已揽图片
     */
    private String fileImgPath;

    /**
     * 是否存在已签收未出站，0：不存在  1：存在
     */
    private int hasSignNotOut;

    /**
     * The id is a string here, unlike the long id in QueryBusinessResult.
     */
    private String id;

    /**
     * 扫描已出站判断带有相关图片,是：值为1，否：值为0
     */
    private int imgFlag;

    /**
     * 是否出站
     */
    private String leaveFlag;


    /**
     * 运单状态（0 未入站，1 是否入站，2 是出站，3是签收，4是签收后出站，5是异常，6是退回，7是退回后出站，8不可取件）9 等待入站，自己是中转站时使用

     */
    private int leaveType;

    /**
     * 揽收公司logo
     */
    private String logo;

    /**
     * 其他关联运单
     */
    private OutboundWbSuggestResult moreWaybillResult;

    /**
     * Kept apart from takeCode; nothing here relates or compares the two.
     */
    private String primevalTakeCode;

    /**
     * 问题件
     */
    private String problemFlag;

    private String receiveMan;

    private String receiveManAddr;

    /**
     * 收件人手机号
     */
    private String receiveManMobile;

    /**
     * 取件码备注信息
     */
    private String remark;

    /**
     * 揽件信息
     */
    private String retreatsInfo;

    /**
     * The getter and setter pass the same array reference through, and neither accessor makes a
     * copy.
     */
    private String[] tags;

    private String takeCode;

    private int takeType;

    private long updateDate;

    private int userCallResult;

    /**
     * 虚拟号
     */
    private String virtualMobile;

    /**
     * waybillType is stored as received; none of the predicates here read it.
     */
    private int waybillType;

    /**
     * Starts as false explicitly; it is read and written only through isOpen/setOpen and takes
     * part in no other predicate here.
     */
    @Expose
    private boolean open = false;

    public List<ScanAttachInfoResult> getAttachInfoResults() {
        return attachInfoResults;
    }

    public String getBillCode() {
        return billCode;
    }

    public String getCooperateExpressCompanyName() {
        return cooperateExpressCompanyName;
    }

    public String getCooperateExpressName() {
        return cooperateExpressName;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public String getFileImgPath() {
        return fileImgPath;
    }

    public int getHasSignNotOut() {
        return hasSignNotOut;
    }

    public String getId() {
        return id;
    }

    public int getImgFlag() {
        return imgFlag;
    }

    public String getLeaveFlag() {
        return leaveFlag;
    }

    public int getLeaveType() {
        return leaveType;
    }

    public String getLogo() {
        return logo;
    }

    public OutboundWbSuggestResult getMoreWaybillResult() {
        return moreWaybillResult;
    }

    public String getPrimevalTakeCode() {
        return primevalTakeCode;
    }

    public String getProblemFlag() {
        return problemFlag;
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

    public String getRemark() {
        return remark;
    }

    public String getRetreatsInfo() {
        return retreatsInfo;
    }

    public String[] getTags() {
        return tags;
    }

    public String getTakeCode() {
        return takeCode;
    }

    public int getTakeType() {
        return takeType;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public int getUserCallResult() {
        return userCallResult;
    }

    public String getVirtualMobile() {
        return virtualMobile;
    }

    public int getWaybillType() {
        return waybillType;
    }

    /**
     * Only an imgFlag of exactly 1 counts; the unset default 0 and any other value give false.
     */
    public boolean hasImg() {
        return 1 == imgFlag;
    }

    /**
     * Identical to hasMorePkg; it adds no further condition.
     */
    public boolean isShowMorePkg() {
        return hasMorePkg();
    }

    /**
     * Null-safe: with no moreWaybillResult the answer is false; otherwise the nested result's own
     * hasMoreWbPkg decides.
     */
    public boolean hasMorePkg() {
        return null != moreWaybillResult && moreWaybillResult.hasMoreWbPkg();
    }

    /**
     * 判断是否是入站
     */
    public boolean isInbound() {
        // Example: a leaveType of 1 gives true; 9 (waiting inbound) gives false here but true in
        // isInboundOrWaitingInbound.
        return LEAVE_TYPE_IS_INBOUND == leaveType;
    }

    /**
     * 我是中转站，他是我协作来进行中转的，所以我要出站
     */
    public boolean isInboundAndNotZtoCompany() {
        // True only when leaveFlag equals "1" and expressCompanyCode differs from the fixed code in this
        // comparison, case-sensitive. A null code counts as differing.
        return LEAVE_FLAG_INBOUND.equals(leaveFlag) && !"ZTO".equals(expressCompanyCode);
    }

    /**
     * 判断是否是入站或者等待入站，等待入站代表中转站未入站
     */
    public boolean isInboundOrWaitingInbound() {
        // True for exactly three leaveType values: 1 through isInbound, then 9 and 12; 13
        // (LEAVE_TYPE_GPY_OUTBOUND) and 4 give false.
        return isInbound() || LEAVE_TYPE_WAITING_INBOUND == leaveType || LEAVE_TYPE_SIGN_WITHOUT_OUTBOUND == leaveType;
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * 判断台账是否判定，签收未出站
     */
    public boolean isShowSignOutbound() {
        // Reads hasSignNotOut, not leaveType: only 1 gives true, so the default 0 means no
        // signed-but-not-outbound record.
        return 1 == hasSignNotOut;
    }

    /**
     * 判断是否签收后出站
     */
    public boolean isSignOutbound() {
        // Compares against the literal 4, which the leaveType field comment lists as outbound
        // after signing; no named constant exists for it.
        return 4 == leaveType;
    }

    /**
     * The same test as the first half of isInboundAndNotZtoCompany, without the company-code
     * check.
     */
    public boolean leaveFlagIsInbound() {
        return LEAVE_FLAG_INBOUND.equals(leaveFlag);
    }

    public void setAttachInfoResults(List<ScanAttachInfoResult> attachInfoResults) {
        this.attachInfoResults = attachInfoResults;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setCooperateExpressCompanyName(String cooperateExpressCompanyName) {
        this.cooperateExpressCompanyName = cooperateExpressCompanyName;
    }

    public void setCooperateExpressName(String cooperateExpressName) {
        this.cooperateExpressName = cooperateExpressName;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }

    public void setFileImgPath(String fileImgPath) {
        this.fileImgPath = fileImgPath;
    }

    public void setHasSignNotOut(int hasSignNotOut) {
        this.hasSignNotOut = hasSignNotOut;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgFlag(int imgFlag) {
        this.imgFlag = imgFlag;
    }

    public void setLeaveFlag(String leaveFlag) {
        this.leaveFlag = leaveFlag;
    }

    public void setLeaveType(int leaveType) {
        this.leaveType = leaveType;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMoreWaybillResult(OutboundWbSuggestResult moreWaybillResult) {
        this.moreWaybillResult = moreWaybillResult;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setPrimevalTakeCode(String primevalTakeCode) {
        this.primevalTakeCode = primevalTakeCode;
    }

    public void setProblemFlag(String problemFlag) {
        this.problemFlag = problemFlag;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRetreatsInfo(String retreatsInfo) {
        this.retreatsInfo = retreatsInfo;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public void setTakeCode(String takeCode) {
        this.takeCode = takeCode;
    }

    public void setTakeType(int takeType) {
        this.takeType = takeType;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public void setUserCallResult(int userCallResult) {
        this.userCallResult = userCallResult;
    }

    public void setVirtualMobile(String virtualMobile) {
        this.virtualMobile = virtualMobile;
    }

    public void setWaybillType(int waybillType) {
        this.waybillType = waybillType;
    }


    /**
     * 是否为保密运单 1为保密
     */
    private int isSecretWaybill = -1;

    /**
     * isSecretWaybill starts at -1, so until this setter runs the getter returns -1, which differs
     * from both 0 and the secret value 1.
     */
    public void setIsSecretWaybill(int isSecretWaybill) {
        this.isSecretWaybill = isSecretWaybill;
    }

    public int getIsSecretWaybill() {
        return isSecretWaybill;
    }


}
