/*
 * Reports the outcome of a batch operation as success and failure counts, an operation type and a
 * list of failure reasons, and can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor work as a pair: the constructor reads the four values
 * back in the exact order they were written. CREATOR hands each parcel to that constructor when
 * Android rebuilds the object.
 */
package com.brivitro.marketdomin.entity.result.wb.inbound;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public  class WaitingOperationResult implements Parcelable {
    // 云呼 分发 入库
    public static final int OPERATE_TYPE_CLOUD_CALL = 1;
    public static final int OPERATE_TYPE_DISPATCH = 2;
    public static final int OPERATE_TYPE_INBOUND = 3;

    private int successCount;
    private int failCount;
    private int operateType;
    private List<String> failReasons;

    public static final Creator<WaitingOperationResult> CREATOR = new Creator<WaitingOperationResult>() {
        @Override
        public WaitingOperationResult createFromParcel(Parcel in) {
            return new WaitingOperationResult(in);
        }

        @Override
        public WaitingOperationResult[] newArray(int size) {
            return new WaitingOperationResult[size];
        }
    };

    public int getFailCount() {
        return failCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public List<String> getFailReasons() {
        return failReasons;
    }

    public void setFailReasons(List<String> failReasons) {
        this.failReasons = failReasons;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    /**
     * True when failCount is zero, regardless of successCount or failReasons.
     */
    public boolean notOneFailed() {
        return failCount == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(successCount);
        dest.writeInt(failCount);
        dest.writeInt(operateType);
        dest.writeStringList(failReasons);
    }

    public WaitingOperationResult(Parcel in) {
        successCount = in.readInt();
        failCount = in.readInt();
        operateType = in.readInt();
        failReasons = in.createStringArrayList();
    }

    public WaitingOperationResult() {
    }
}
