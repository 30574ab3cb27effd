package com.brivitro.families.ztofamilies;

/**
 * A waybill scanned for inbound and not yet sent, kept in WAIT_FOR_INBOUND (WaitForInboundDao).
 * Its accessors carry the names that the DAO calls them by, in the order of its columns.
 */
public class ig3 {

    private Long id;
    private String billCode;
    private String takeCode;
    private String receiveManMobile;
    private String expressCompanyCode;
    private String reason;
    private int taobaoType;
    private int isNewUser;
    private String receiveMan;
    private String ecName;
    private String ecLogoUrl;
    private int isComplaint;
    private int isDelivery;
    private int selectFlag;
    private int channel;
    private boolean takePhotos;
    private int phoneNumInputChannel;
    private String billCodeScanTime;
    private String virtualMobile;
    private int isSecretWaybill;
    private String staffCode;
    private int waybillType;
    private String wbPicPath;

    public ig3(Long id, String billCode, String takeCode, String receiveManMobile, String expressCompanyCode, String reason, int taobaoType, int isNewUser, String receiveMan, String ecName, String ecLogoUrl, int isComplaint, int isDelivery, int selectFlag, int channel, boolean takePhotos, int phoneNumInputChannel, String billCodeScanTime, String virtualMobile, int isSecretWaybill, String staffCode, int waybillType, String wbPicPath) {
        this.id = id;
        this.billCode = billCode;
        this.takeCode = takeCode;
        this.receiveManMobile = receiveManMobile;
        this.expressCompanyCode = expressCompanyCode;
        this.reason = reason;
        this.taobaoType = taobaoType;
        this.isNewUser = isNewUser;
        this.receiveMan = receiveMan;
        this.ecName = ecName;
        this.ecLogoUrl = ecLogoUrl;
        this.isComplaint = isComplaint;
        this.isDelivery = isDelivery;
        this.selectFlag = selectFlag;
        this.channel = channel;
        this.takePhotos = takePhotos;
        this.phoneNumInputChannel = phoneNumInputChannel;
        this.billCodeScanTime = billCodeScanTime;
        this.virtualMobile = virtualMobile;
        this.isSecretWaybill = isSecretWaybill;
        this.staffCode = staffCode;
        this.waybillType = waybillType;
        this.wbPicPath = wbPicPath;
    }

    public Long b() {
        return id;
    }

    public void y(Long id) {
        this.id = id;
    }

    public String 锟斤拷() {
        return billCode;
    }

    public void s(String billCode) {
        this.billCode = billCode;
    }

    public String m() {
        return takeCode;
    }

    public void J(String takeCode) {
        this.takeCode = takeCode;
    }

    public String j() {
        return receiveManMobile;
    }

    public void G(String receiveManMobile) {
        this.receiveManMobile = receiveManMobile;
    }

    public String a() {
        return expressCompanyCode;
    }

    public void x(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public String h() {
        return reason;
    }

    public void E(String reason) {
        this.reason = reason;
    }

    public int o() {
        return taobaoType;
    }

    public void L(int taobaoType) {
        this.taobaoType = taobaoType;
    }

    public int e() {
        return isNewUser;
    }

    public void B(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public String i() {
        return receiveMan;
    }

    public void F(String receiveMan) {
        this.receiveMan = receiveMan;
    }

    public String kusipää() {
        return ecName;
    }

    public void w(String ecName) {
        this.ecName = ecName;
    }

    public String படை() {
        return ecLogoUrl;
    }

    public void v(String ecLogoUrl) {
        this.ecLogoUrl = ecLogoUrl;
    }

    public int c() {
        return isComplaint;
    }

    public void z(int isComplaint) {
        this.isComplaint = isComplaint;
    }

    public int d() {
        return isDelivery;
    }

    public void A(int isDelivery) {
        this.isDelivery = isDelivery;
    }

    public int k() {
        return selectFlag;
    }

    public void H(int selectFlag) {
        this.selectFlag = selectFlag;
    }

    public int くそったれ() {
        return channel;
    }

    public void u(int channel) {
        this.channel = channel;
    }

    public boolean n() {
        return takePhotos;
    }

    public void K(boolean takePhotos) {
        this.takePhotos = takePhotos;
    }

    public int g() {
        return phoneNumInputChannel;
    }

    public void D(int phoneNumInputChannel) {
        this.phoneNumInputChannel = phoneNumInputChannel;
    }

    public String 狗子你变了() {
        return billCodeScanTime;
    }

    public void t(String billCodeScanTime) {
        this.billCodeScanTime = billCodeScanTime;
    }

    public String p() {
        return virtualMobile;
    }

    public void M(String virtualMobile) {
        this.virtualMobile = virtualMobile;
    }

    public int f() {
        return isSecretWaybill;
    }

    public void C(int isSecretWaybill) {
        this.isSecretWaybill = isSecretWaybill;
    }

    public String l() {
        return staffCode;
    }

    public void I(String staffCode) {
        this.staffCode = staffCode;
    }

    public int q() {
        return waybillType;
    }

    public void N(int waybillType) {
        this.waybillType = waybillType;
    }

    public String r() {
        return wbPicPath;
    }

    public void O(String wbPicPath) {
        this.wbPicPath = wbPicPath;
    }
}
