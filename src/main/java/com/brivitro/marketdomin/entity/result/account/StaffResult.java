/*
 * Staff member record that can be passed between Android components as a Parcelable: writeToParcel
 * flattens the fields, and the Parcel constructor, reached through CREATOR, rebuilds them in the
 * same order.
 */
package com.brivitro.marketdomin.entity.result.account;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class StaffResult implements Parcelable {

    /*员工姓名*/
    public String fullName;

    /*员工电话*/
    public String phone;

    /*员工编号*/
    public String staffCode;

    /*员工岗位*/
    private List<AssignTypeBean> posts;
    /**
     * 是否为店长
     */
    public  boolean storeManager;
    /*员工ID*/
    public String id;

    /*员工状态*/
    public int status;

    public StaffResult() {
    }

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public List<AssignTypeBean> getPosts() {
        return posts;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public int getStatus() {
        return status;
    }

    public boolean isStoreManager() {
        return storeManager;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPosts(List<AssignTypeBean> posts) {
        this.posts = posts;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreManager(boolean storeManager) {
        this.storeManager = storeManager;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in StaffResult(Parcel) exactly; a Parcel
        // stores no field names, so adding or moving a field on one side only shifts every later
        // value.
        dest.writeString(id);
        dest.writeInt(status);
        dest.writeString(fullName);
        dest.writeString(phone);
        dest.writeString(staffCode);
        // The boolean travels as one byte, 1 or 0, and is read back as true for any non-zero byte.
        dest.writeByte(this.storeManager ? (byte) 1 : (byte) 0);
        dest.writeList(this.posts);
    }

    public StaffResult(Parcel in) {
        this.id = in.readString();
        this.status = in.readInt();
        this.fullName = in.readString();
        this.phone = in.readString();
        this.staffCode = in.readString();
        this.storeManager = in.readByte() != 0;
        // posts gets a new list before readList fills it, so a rebuilt object never has a null
        // posts list, and the AssignTypeBean class loader lets the elements be recreated as that
        // type.
        this.posts = new ArrayList<>();
        in.readList(this.posts, AssignTypeBean.class.getClassLoader());
    }

    public static final Creator<StaffResult> CREATOR = new Creator<StaffResult>() {
        @Override
        public StaffResult createFromParcel(Parcel in) {
            return new StaffResult(in);
        }

        @Override
        public StaffResult[] newArray(int size) {
            return new StaffResult[size];
        }
    };
}
