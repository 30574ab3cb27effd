/*
 * Holds the details of one waybill as a plain data object with a getter and setter for each field,
 * plus two nested holders for inbound and outbound data. The int leaveType and the String
 * leaveFlag are separate fields. Each is read by its own predicates against the constants declared
 * here, so the two can disagree, and a caller must pick the one it needs. The image checks go
 * through a nested holder and return false when that holder is null, so a caller can ask before
 * touching it. Only the setters change state, and nothing validates or cross-checks the values
 * they set.
 */
package com.brivitro.marketdomin.entity.result.query;

import android.text.TextUtils;

public class WbDetailInfo {
    /**
     * 已入库
     */
    public static final String LEAVE_FLAG_INBOUND = "1";
    /**
     * 已入库
     */
    public static final int LEAVE_TYPE_IS_INBOUND = 1;
    /**
     * 待入库
     */
    public static final int LEAVE_TYPE_WAITING_INBOUND = 9;
    /**
     * 上门配送
     */
    public static final int LEAVE_TYPE_HOME_DELIVERY = 10;
    /**
     * 已签未出
     */
    public static final int LEAVE_TYPE_SIGN_WITHOUT_OUTBOUND = 12;
    /**
     * Together with LEAVE_TYPE_GPY_OUTBOUND, these are the only leaveType values for which
     * isSupportGeneratePic returns true.
     */
    public static final int LEAVE_TYPE_WX_OUTBOUND = 5;
    public static final int LEAVE_TYPE_GPY_OUTBOUND = 13;

    private String billCode;//运单号
    private String expressCompanyCode;
    private String expressCompanyImg;
    private String expressCompanyName;
    private int hasSignNotOut; // 是否已签未出,1:是,0:否
    private String id;
    /**
     * May be null. hasInboundImg returns false in that case, while getInBoundInfoVo hands the null
     * straight to the caller.
     */
    private InBoundInfoVo inBoundInfoVo;
    private int isSecretWaybill;
    /**
     * String-coded state read by leaveFlagIsInbound (against "1") and wasOutbound (against "2").
     * Any other value, null included, makes both return false.
     */
    private String leaveFlag;
    /**
     * Int-coded state. Its default of 0 matches none of the LEAVE_TYPE constants, so every
     * leaveType predicate returns false until setLeaveType is called with a listed value.
     */
    private int leaveType;
    /**
     * May be null. hasOutboundImg guards against that, but getOutBoundInfoVo returns it unchecked.
     */
    private OutBoundInfoVo outBoundInfoVo;
    private String primevalTakeCode;//原始取件码，@{takeCode}有可能是手机号，
    private String problemFlag;
    private String receiveMan;
    private String receiveManMobile;
    private String remark;//位置备注LeaveRemark;
    private String retreatsInfo;
    /**
     * setTags stores the array reference and getTags returns it as is, so a change to the array is
     * seen by every holder of that reference.
     */
    private String[] tags;
    /**
     * Kept separately from primevalTakeCode, and no method here keeps the two in step.
     */
    private String takeCode;
    private int waybillType;
    private String waybillTypeDesc;

    public String getBillCode() {
        return billCode;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public String getExpressCompanyImg() {
        return expressCompanyImg;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public int getHasSignNotOut() {
        return hasSignNotOut;
    }

    public String getId() {
        return id;
    }

    public InBoundInfoVo getInBoundInfoVo() {
        return inBoundInfoVo;
    }

    public int getIsSecretWaybill() {
        return isSecretWaybill;
    }

    public String getLeaveFlag() {
        return leaveFlag;
    }

    public int getLeaveType() {
        return leaveType;
    }

    public OutBoundInfoVo getOutBoundInfoVo() {
        return outBoundInfoVo;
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

    public int getWaybillType() {
        return waybillType;
    }

    public String getWaybillTypeDesc() {
        return waybillTypeDesc;
    }

    /**
     * 是否有入库图片
     *
     * @return
     */
    public boolean hasInboundImg() {
        // Delegates to the nested hasInboundPic, which tests only inSignImg. A null holder yields
        // false rather than a NullPointerException.
        if (inBoundInfoVo != null) {
            return inBoundInfoVo.hasInboundPic();
        }
        return false;
    }

    /**
     * 是否有出库图片
     *
     * @return
     */
    public boolean hasOutboundImg() {
        // Delegates to the nested hasOutboundImg, which is true when fileImgPath or outSignImg is
        // non-empty. A null holder yields false.
        if (outBoundInfoVo != null) {
            return outBoundInfoVo.hasOutboundImg();
        }
        return false;
    }

    /**
     * 已入库、待入库或已签未出
     *
     * @return
     */
    public boolean isInboundOrWaitingInbound() {
        // Besides 1 and 9, leaveType 12 also gives true. For example, 10
        // (LEAVE_TYPE_HOME_DELIVERY), 5 and the default 0 all give false.
        return LEAVE_TYPE_IS_INBOUND == leaveType
                || LEAVE_TYPE_WAITING_INBOUND == leaveType
                || LEAVE_TYPE_SIGN_WITHOUT_OUTBOUND == leaveType;
    }

    /**
     * 是否支持生成出库图
     *
     * @return
     */
    public boolean isSupportGeneratePic() {
        // True only for leaveType 5 or 13. It does not check whether outbound images already
        // exist; hasOutboundImg answers that separately.
        return LEAVE_TYPE_WX_OUTBOUND == leaveType || LEAVE_TYPE_GPY_OUTBOUND == leaveType;
    }

    /**
     * Narrower than isInboundOrWaitingInbound: true only for 9, so 1 and 12 give false here.
     */
    public boolean isWaitingInbound() {
        return LEAVE_TYPE_WAITING_INBOUND == leaveType;
    }

    public boolean leaveFlagIsInbound() {
        // Calling equals on the constant makes a null leaveFlag give false rather than throw.
        return LEAVE_FLAG_INBOUND.equals(leaveFlag);
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public void setExpressCompanyImg(String expressCompanyImg) {
        this.expressCompanyImg = expressCompanyImg;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }

    public void setHasSignNotOut(int hasSignNotOut) {
        this.hasSignNotOut = hasSignNotOut;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInBoundInfoVo(InBoundInfoVo inBoundInfoVo) {
        this.inBoundInfoVo = inBoundInfoVo;
    }

    public void setIsSecretWaybill(int isSecretWaybill) {
        this.isSecretWaybill = isSecretWaybill;
    }

    public void setLeaveFlag(String leaveFlag) {
        this.leaveFlag = leaveFlag;
    }

    public void setLeaveType(int leaveType) {
        this.leaveType = leaveType;
    }

    public void setOutBoundInfoVo(OutBoundInfoVo outBoundInfoVo) {
        this.outBoundInfoVo = outBoundInfoVo;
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

    public void setWaybillType(int waybillType) {
        this.waybillType = waybillType;
    }

    public void setWaybillTypeDesc(String waybillTypeDesc) {
        this.waybillTypeDesc = waybillTypeDesc;
    }

    public boolean wasOutbound() {
        // The null check comes first, so a missing leaveFlag yields false. Only the exact string
        // "2" gives true, so "02" or " 2" give false.
        return null != leaveFlag && leaveFlag.equals("2");
    }

    /**
     * Outbound details referenced by WbDetailInfo.outBoundInfoVo. All values are strings stored as
     * set, and takeDate is never parsed.
     */
    public static class OutBoundInfoVo {
        /**
         * 出库时间
         */
        private String takeDate;
        /**
         * 出库图1
         */
        private String fileImgPath;
        /**
         * 出库图2
         */
        private String outSignImg;

        /**
         * Not consulted by hasOutboundImg, so a record that has only this image counts as having
         * no outbound image.
         */
        private String synSignImage;

        /**
         * 签收人手机号
         */
        private String takeManMobile;
        /**
         * 签收人图片
         */
        private String takeManImg;
        /**
         * 签收人姓名
         */
        private String takeManName;

        public String getFileImgPath() {
            return fileImgPath;
        }

        public String getOutSignImg() {
            return outSignImg;
        }

        public String getSynSignImage() {
            return synSignImage;
        }

        public String getTakeDate() {
            return takeDate;
        }

        public String getTakeManImg() {
            return takeManImg;
        }

        public String getTakeManMobile() {
            return takeManMobile;
        }

        public String getTakeManName() {
            return takeManName;
        }

        public boolean hasOutboundImg() {
            // TextUtils.isEmpty treats null and "" alike. For example, fileImgPath null with
            // outSignImg "a.jpg" gives true, while both "" gives false.
            return !TextUtils.isEmpty(fileImgPath) || !TextUtils.isEmpty(outSignImg);
        }

        public void setFileImgPath(String fileImgPath) {
            this.fileImgPath = fileImgPath;
        }

        public void setOutSignImg(String outSignImg) {
            this.outSignImg = outSignImg;
        }

        public void setSynSignImage(String synSignImage) {
            this.synSignImage = synSignImage;
        }

        public void setTakeDate(String takeDate) {
            this.takeDate = takeDate;
        }

        public void setTakeManImg(String takeManImg) {
            this.takeManImg = takeManImg;
        }

        public void setTakeManMobile(String takeManMobile) {
            this.takeManMobile = takeManMobile;
        }

        public void setTakeManName(String takeManName) {
            this.takeManName = takeManName;
        }
    }

    /**
     * Inbound details referenced by WbDetailInfo.inBoundInfoVo. Only inSignImg feeds any logic;
     * the other fields are passed through.
     */
    public static class InBoundInfoVo {
        /**
         * 入库图
         */
        private String inSignImg;
        /**
         * 上传时间
         */
        private String uploadDate;
        /**
         * 用户电话回拨结果
         */
        private int userCallResult;

        /**
         * The cooperate fields and createDate are only carried; nothing here reads them except
         * their getters.
         */
        private String cooperateExpressCompanyCode;
        private String cooperateExpressCompanyImg;
        private String cooperateExpressMobile;
        private String cooperateExpressName;
        private String createDate;

        public String getCooperateExpressCompanyCode() {
            return cooperateExpressCompanyCode;
        }

        public String getCooperateExpressCompanyImg() {
            return cooperateExpressCompanyImg;
        }

        public String getCooperateExpressMobile() {
            return cooperateExpressMobile;
        }

        public String getCooperateExpressName() {
            return cooperateExpressName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getInSignImg() {
            return inSignImg;
        }

        public String getUploadDate() {
            return uploadDate;
        }

        public int getUserCallResult() {
            return userCallResult;
        }

        /**
         * 判断有没有入库图片
         *
         * @return
         */
        public boolean hasInboundPic() {
            // Only inSignImg counts: null or "" gives false, and uploadDate has no effect.
            return !TextUtils.isEmpty(inSignImg);
        }

        public void setCooperateExpressCompanyCode(String cooperateExpressCompanyCode) {
            this.cooperateExpressCompanyCode = cooperateExpressCompanyCode;
        }

        public void setCooperateExpressCompanyImg(String cooperateExpressCompanyImg) {
            this.cooperateExpressCompanyImg = cooperateExpressCompanyImg;
        }

        public void setCooperateExpressMobile(String cooperateExpressMobile) {
            this.cooperateExpressMobile = cooperateExpressMobile;
        }

        public void setCooperateExpressName(String cooperateExpressName) {
            this.cooperateExpressName = cooperateExpressName;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setInSignImg(String inSignImg) {
            this.inSignImg = inSignImg;
        }

        public void setUploadDate(String uploadDate) {
            this.uploadDate = uploadDate;
        }

        public void setUserCallResult(int userCallResult) {
            this.userCallResult = userCallResult;
        }
    }
}
