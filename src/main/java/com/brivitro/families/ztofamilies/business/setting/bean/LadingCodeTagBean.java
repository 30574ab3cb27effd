/*
 * Carries the strings of one lading code label (codes, barcodes, print date, description, QR and
 * ad data, shelf, receiver name and mobile parts) together with a PmgExtraBean and a
 * BusinessExtra. Every getter returns the stored field and every setter stores its argument
 * unchanged, with no checks. clone is shallow because it relies on Object.clone: the copy gets its
 * own field slots, but both beans point at the same PmgExtraBean and BusinessExtra objects. The
 * nested TextFields groups four texts and one flag, which can be set either through its public
 * fields or through its setters.
 */
package com.brivitro.families.ztofamilies.business.setting.bean;

import androidx.annotation.NonNull;

import com.brivitro.families.ztofamilies.manager.print.BusinessExtra;
import com.brivitro.families.ztofamilies.manager.print.PmgExtraBean;

public class LadingCodeTagBean implements Cloneable  {

    private String ladingCode;
    private String billBarCode;
    private String ladingBarCode;
    private String printDate;
    private String description;
    private String qrCode;
    private String shelfCode;
    private String adPlanCode;
    private String adImg;
    private String adQrCode;
    private String billCode;
    private String mobileEnd;
    private String mobileSeven;
    private String receiverName;
    private String localExt;
    /**
     * Shared by reference between a bean and its clone: changing this object through either bean
     * is seen by both, while calling setPmgExtra on one bean replaces it only in that bean.
     */
    private PmgExtraBean pmgExtra;
    private BusinessExtra businessExtra;

    /**
     * Callers get back an Object and must cast it to LadingCodeTagBean. The String fields need no
     * deep copy because strings cannot be changed in place.
     */
    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        LadingCodeTagBean o = null;
        try {
            // super.clone copies every field value as it is. It does not throw here because the
            // class implements Cloneable, so o holds the copy rather than its initial null.
            o = (LadingCodeTagBean)super.clone();
        } catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * A static nested class, so it holds no link to any LadingCodeTagBean and can be created on
     * its own.
     */
    public static class TextFields {
        public String footer;
        public String caption;
        public String hint;
        public String content;
        public boolean enabled;

        /** Whether the label is a home delivery's: the RN page sets it as enabled (its deliveryDoor). */
        public boolean isHomeDelivery() {
            return enabled;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Setting this flag also changes what isHomeDelivery returns.
         */
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public void setFooter(String footer) {
            this.footer = footer;
        }

        /**
         * Reads the same flag as isHomeDelivery, so the two getters always agree.
         */
        public boolean isEnabled() {
            return enabled;
        }

        public String getFooter() {
            return footer;
        }

        public String getCaption() {
            return caption;
        }

        public String getHint() {
            return hint;
        }

        public String getContent() {
            return content;
        }
    }

    public String getLadingCode() {
        return ladingCode;
    }

    public String getBillBarCode() {
        return billBarCode;
    }

    public String getLadingBarCode() {
        return ladingBarCode;
    }

    public String getPrintDate() {
        return printDate;
    }

    public String getDescription() {
        return description;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getShelfCode() {
        return shelfCode;
    }

    public String getAdPlanCode() {
        return adPlanCode;
    }

    public String getAdImg() {
        return adImg;
    }

    public String getAdQrCode() {
        return adQrCode;
    }

    public String getBillCode() {
        return billCode;
    }

    public String getMobileEnd() {
        return mobileEnd;
    }

    public String getMobileSeven() {
        return mobileSeven;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getLocalExt() {
        return localExt;
    }

    public PmgExtraBean getPmgExtra() {
        return pmgExtra;
    }

    public BusinessExtra getBusinessExtra() {
        return businessExtra;
    }

    public void setLadingCode(String ladingCode) {
        this.ladingCode = ladingCode;
    }

    public void setBillBarCode(String billBarCode) {
        this.billBarCode = billBarCode;
    }

    public void setLadingBarCode(String ladingBarCode) {
        this.ladingBarCode = ladingBarCode;
    }

    public void setPrintDate(String printDate) {
        this.printDate = printDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setShelfCode(String shelfCode) {
        this.shelfCode = shelfCode;
    }

    public void setAdPlanCode(String adPlanCode) {
        this.adPlanCode = adPlanCode;
    }

    public void setAdImg(String adImg) {
        this.adImg = adImg;
    }

    public void setAdQrCode(String adQrCode) {
        this.adQrCode = adQrCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setMobileEnd(String mobileEnd) {
        this.mobileEnd = mobileEnd;
    }

    public void setMobileSeven(String mobileSeven) {
        this.mobileSeven = mobileSeven;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setLocalExt(String localExt) {
        this.localExt = localExt;
    }

    public void setPmgExtra(PmgExtraBean pmgExtra) {
        this.pmgExtra = pmgExtra;
    }

    public void setBusinessExtra(BusinessExtra businessExtra) {
        this.businessExtra = businessExtra;
    }
}
