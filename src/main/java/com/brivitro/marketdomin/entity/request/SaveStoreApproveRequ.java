/*
 * Carries a store-approval submission of eighteen string fields: depot, staff, branch, the
 * authorizing person's name, mobile and identity code, and references to identity photos, store
 * photos and a store video, each with its own name field. Callers fill it through the setters, and
 * Android moves it between components as a Parcelable. writeToParcel flattens the fields in a
 * fixed order, and CREATOR rebuilds an instance through the Parcel constructor, which reads them
 * back in that same order. Only these two matching sequences tie the parcel layout to the fields,
 * so they must always change together.
 */
package com.brivitro.marketdomin.entity.request;

import android.os.Parcel;
import android.os.Parcelable;

public class SaveStoreApproveRequ extends BaseRequestEntity implements Parcelable {
    public static final String PHOTO_TYPE_OUTDOOR = "storeOutdoorPhoto";
    public static final String PHOTO_TYPE_INDOOR = "storeIndoorPhoto";
    public static final String PHOTO_TYPE_DOOR_VIDEO = "storeDoorVideo";
    private String depotCode;
    private String depotName;
    private String staffCode;
    private String authName;
    private String authMobile;
    private String identityCode;
    private String identityFrontPhoto;
    private String identityBackPhoto;
    private String branchCode;
    private String branchName;
    private String storeOutdoorPhoto;
    private String storeIndoorPhoto;
    private String storeVideo;
    /**
     * Each media field above has a matching name field here, and the two are set independently, so
     * nothing in this class keeps a photo and its name in step.
     */
    private String identityBackPhotoName;
    private String identityFrontPhotoName;
    private String storeIndoorPhotoName;
    private String storeOutdoorPhotoName;
    private String storeVideoName;

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this empty
     * one is what lets callers create a blank request and fill it through the setters.
     */
    public SaveStoreApproveRequ() {
    }

    public String getAuthMobile() {
        return authMobile;
    }

    public String getAuthName() {
        return authName;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getDepotName() {
        return depotName;
    }

    public String getIdentityBackPhoto() {
        return identityBackPhoto;
    }

    public String getIdentityBackPhotoName() {
        return identityBackPhotoName;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public String getIdentityFrontPhoto() {
        return identityFrontPhoto;
    }

    public String getIdentityFrontPhotoName() {
        return identityFrontPhotoName;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public String getStoreIndoorPhoto() {
        return storeIndoorPhoto;
    }

    public String getStoreIndoorPhotoName() {
        return storeIndoorPhotoName;
    }

    public String getStoreOutdoorPhoto() {
        return storeOutdoorPhoto;
    }

    public String getStoreOutdoorPhotoName() {
        return storeOutdoorPhotoName;
    }

    public String getStoreVideo() {
        return storeVideo;
    }

    public String getStoreVideoName() {
        return storeVideoName;
    }

    public void setAuthMobile(String authMobile) {
        this.authMobile = authMobile;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }

    public void setIdentityBackPhoto(String identityBackPhoto) {
        this.identityBackPhoto = identityBackPhoto;
    }

    public void setIdentityBackPhotoName(String identityBackPhotoName) {
        this.identityBackPhotoName = identityBackPhotoName;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public void setIdentityFrontPhoto(String identityFrontPhoto) {
        this.identityFrontPhoto = identityFrontPhoto;
    }

    public void setIdentityFrontPhotoName(String identityFrontPhotoName) {
        this.identityFrontPhotoName = identityFrontPhotoName;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setStoreIndoorPhoto(String storeIndoorPhoto) {
        this.storeIndoorPhoto = storeIndoorPhoto;
    }

    public void setStoreIndoorPhotoName(String storeIndoorPhotoName) {
        this.storeIndoorPhotoName = storeIndoorPhotoName;
    }

    public void setStoreOutdoorPhoto(String storeOutdoorPhoto) {
        this.storeOutdoorPhoto = storeOutdoorPhoto;
    }

    public void setStoreOutdoorPhotoName(String storeOutdoorPhotoName) {
        this.storeOutdoorPhotoName = storeOutdoorPhotoName;
    }

    public void setStoreVideo(String storeVideo) {
        this.storeVideo = storeVideo;
    }

    public void setStoreVideoName(String storeVideoName) {
        this.storeVideoName = storeVideoName;
    }

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field, under exactly this name, to unmarshal the class;
     * createFromParcel hands the parcel to the reading constructor.
     */
    public static final Parcelable.Creator<SaveStoreApproveRequ> CREATOR = new Parcelable.Creator<SaveStoreApproveRequ>() {
        @Override
        public SaveStoreApproveRequ createFromParcel(Parcel in) {
            return new SaveStoreApproveRequ(in);
        }

        @Override
        public SaveStoreApproveRequ[] newArray(int size) {
            return new SaveStoreApproveRequ[size];
        }
    };

    /**
     * Writes all eighteen fields as strings and ignores the flags argument. Parcel.writeString
     * accepts null, so unset fields are written as null and read back as null. Every field written
     * here must be read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.depotCode);
        parcel.writeString(this.depotName);
        parcel.writeString(this.staffCode);
        parcel.writeString(this.authName);
        parcel.writeString(this.authMobile);
        parcel.writeString(this.identityCode);
        parcel.writeString(this.identityFrontPhoto);
        parcel.writeString(this.identityBackPhoto);
        parcel.writeString(this.branchCode);
        parcel.writeString(this.branchName);
        parcel.writeString(this.storeOutdoorPhoto);
        parcel.writeString(this.storeIndoorPhoto);
        parcel.writeString(this.storeVideo);
        // The name fields follow the media fields, but in their own order: back before front, then
        // indoor before outdoor, and the constructor mirrors exactly this order.
        parcel.writeString(this.identityBackPhotoName);
        parcel.writeString(this.identityFrontPhotoName);
        parcel.writeString(this.storeIndoorPhotoName);
        parcel.writeString(this.storeOutdoorPhotoName);
        parcel.writeString(this.storeVideoName);
    }

    /**
     * Reads the fields back in the exact order writeToParcel wrote them. Because every value is a
     * string, a misordering raises no error: swapping the branchCode and branchName reads, for
     * example, would silently put the branch name into branchCode and the code into branchName.
     */
    public SaveStoreApproveRequ(Parcel parcel) {
        depotCode = parcel.readString();
        depotName = parcel.readString();
        staffCode = parcel.readString();
        authName = parcel.readString();
        authMobile = parcel.readString();
        identityCode = parcel.readString();
        identityFrontPhoto = parcel.readString();
        identityBackPhoto = parcel.readString();
        branchCode = parcel.readString();
        branchName = parcel.readString();
        storeOutdoorPhoto = parcel.readString();
        storeIndoorPhoto = parcel.readString();
        storeVideo = parcel.readString();
        identityBackPhotoName = parcel.readString();
        identityFrontPhotoName = parcel.readString();
        storeIndoorPhotoName = parcel.readString();
        storeOutdoorPhotoName = parcel.readString();
        storeVideoName = parcel.readString();
    }
}
