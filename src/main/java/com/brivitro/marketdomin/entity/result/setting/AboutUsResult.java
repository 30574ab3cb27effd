/*
 * Collects about-us contact info: shop and general phone lists, shop and general QQ entries,
 * download entries, a public-account bean and dingNumber. It implements Parcelable so Android can
 * pass it between components. writeToParcel and the Parcel constructor must handle the seven
 * fields in the same order and with matching call types, because a Parcel stores no field names.
 * CREATOR is the entry Android uses to rebuild instances.
 */
package com.brivitro.marketdomin.entity.result.setting;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AboutUsResult implements Parcelable {

    /**
     * 我的服务号码列表
     */
    private List<ServiceMobileBean> shopMobileInfo;
    /**
     * 我的专属客服QQ
     */
    private QQInfoBean shopQQInfo;

    /**
     * QQ列表集合
     */
    private QQInfoBean qqInfo;
    /**
     * 电话号码列表
     */
    private List<ServiceMobileBean> mobileInfo;

    /**
     * 下载信息列表
     */
    private List<DownloadInfoBean> downloadInfo;

    /**
     * 微信公众号
     */
    private WeChatePublicNumberBean publicInfo;
    /**
     * 钉钉群号
     */
    private String dingNumber;

    public String getDingNumber() {
        return dingNumber;
    }

    public List<DownloadInfoBean> getDownloadInfo() {
        return downloadInfo;
    }

    public List<ServiceMobileBean> getMobileInfo() {
        return mobileInfo;
    }

    public WeChatePublicNumberBean getPublicInfo() {
        return publicInfo;
    }

    public QQInfoBean getQqInfo() {
        return qqInfo;
    }

    public List<ServiceMobileBean> getShopMobileInfo() {
        return shopMobileInfo;
    }

    public QQInfoBean getShopQQInfo() {
        return shopQQInfo;
    }

    public void setDingNumber(String dingNumber) {
        this.dingNumber = dingNumber;
    }

    public void setDownloadInfo(List<DownloadInfoBean> downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public void setMobileInfo(List<ServiceMobileBean> mobileInfo) {
        this.mobileInfo = mobileInfo;
    }

    public void setPublicInfo(WeChatePublicNumberBean publicInfo) {
        this.publicInfo = publicInfo;
    }

    public void setQqInfo(QQInfoBean qqInfo) {
        this.qqInfo = qqInfo;
    }

    public void setShopMobileInfo(List<ServiceMobileBean> shopMobileInfo) {
        this.shopMobileInfo = shopMobileInfo;
    }

    public void setShopQQInfo(QQInfoBean shopQQInfo) {
        this.shopQQInfo = shopQQInfo;
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in this order: shopMobileInfo, shopQQInfo, qqInfo, mobileInfo, downloadInfo,
     * publicInfo, dingNumber. writeTypedList stores elements without their class name, so the
     * reader must supply each element type's CREATOR. A null list is written as a marker and read
     * back as null. writeParcelable stores the class name along with the bean.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.shopMobileInfo);
        dest.writeParcelable(this.shopQQInfo, flags);
        dest.writeParcelable(this.qqInfo, flags);
        dest.writeTypedList(this.mobileInfo);
        dest.writeTypedList(this.downloadInfo);
        dest.writeParcelable(this.publicInfo, flags);
        dest.writeString(this.dingNumber);
    }

    /**
     * Leaves every field null, for callers that fill the object through setters.
     */
    public AboutUsResult() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Swapping any two lines would misread the
     * stream, for example treating shopQQInfo's data as a list length. Each class loader lets
     * readParcelable resolve the stored class name.
     */
    public AboutUsResult(Parcel in) {
        this.shopMobileInfo = in.createTypedArrayList(ServiceMobileBean.CREATOR);
        this.shopQQInfo = in.readParcelable(QQInfoBean.class.getClassLoader());
        this.qqInfo = in.readParcelable(QQInfoBean.class.getClassLoader());
        this.mobileInfo = in.createTypedArrayList(ServiceMobileBean.CREATOR);
        this.downloadInfo = in.createTypedArrayList(DownloadInfoBean.CREATOR);
        this.publicInfo = in.readParcelable(WeChatePublicNumberBean.class.getClassLoader());
        this.dingNumber = in.readString();
    }

    /**
     * Android finds this public static field by name. newArray only allocates an array of the
     * requested size, filled with nulls.
     */
    public static final Parcelable.Creator<AboutUsResult> CREATOR = new Parcelable.Creator<AboutUsResult>() {
        @Override
        public AboutUsResult createFromParcel(Parcel source) {
            return new AboutUsResult(source);
        }

        @Override
        public AboutUsResult[] newArray(int size) {
            return new AboutUsResult[size];
        }
    };
}
