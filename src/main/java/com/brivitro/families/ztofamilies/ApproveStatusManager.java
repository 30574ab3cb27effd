package com.brivitro.families.ztofamilies;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.brivitro.marketdomin.entity.result.NewApproveStatusResult;

/**
 * The store's certification state as the server last gave it, shared by the screens that read it,
 * and the gate of the pages that only a certified store opens.
 */
public class ApproveStatusManager {

    /** The approveStatus of a certified store. */
    public static final int APPROVED = 1;

    private static final ApproveStatusManager INSTANCE = new ApproveStatusManager();

    private NewApproveStatusResult approveStatus;

    public static ApproveStatusManager getInstance() {
        return INSTANCE;
    }

    public NewApproveStatusResult getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(NewApproveStatusResult approveStatus) {
        this.approveStatus = approveStatus;
    }

    public void updateStatus(NewApproveStatusResult approveStatus) {
        setApproveStatus(approveStatus);
    }

    /**
     * Whether the store is certified; if not, the real-name prompt says so (with the server's tip
     * and no way to certify where the store may not).
     */
    public boolean checkApprove(Context context, FragmentManager fragmentManager) {
        NewApproveStatusResult status = approveStatus;
        if (status != null && status.approveStatus == APPROVED) {
            return true;
        }
        boolean forbidden = status != null && status.isShowApprove == 0;
        String message = status == null ? "门店未认证" : forbidden ? status.hideApproveTip : status.approveStatusDesc;
        RealNameHelper.getInstance().showRealNameDialog(context, fragmentManager, message, forbidden);
        return false;
    }
}
