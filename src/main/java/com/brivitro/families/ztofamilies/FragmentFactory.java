package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Makes the pages of the pending-parcel, complaint and handover screens with the arguments they
 * read, and opens them: a page of its own in PendingMainActivity, or inside the page that asks.
 */
public class FragmentFactory {

    private static final String PENDING = "com.brivitro.families.ztofamilies.business.pending.ui.";
    private static final String HANDOVER = "com.brivitro.families.ztofamilies.business.waybillProcess.ui.handover.";
    private static final String PENDING_HOST = "com.brivitro.families.ztofamilies.business.pending.ui.PendingMainActivity";

    /** A new page of this class with these arguments. */
    static boolean exists(String className) {
        try {
            Class.forName(className, false, FragmentFactory.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    static SupportFragment newFragment(String className, Bundle arguments) {
        try {
            SupportFragment fragment = (SupportFragment) Class.forName(className).getDeclaredConstructor().newInstance();
            if (arguments != null) {
                fragment.setArguments(arguments);
            }
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + className, e);
        }
    }

    /** Opens the host activity with the page that this name picks, and any extras. */
    static void openHost(String activityClass, String fragName, Bundle extras) {
        Context context = AppContextHolder.getInstance().getContext();
        Intent intent = new Intent().setClassName(context, activityClass)
                .putExtra("fragName", fragName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    public SupportFragment createComplaintMain() {
        return newFragment(PENDING + "ComplaintMainFragment", null);
    }

    public SupportFragment createComplaintWb() {
        return newFragment(PENDING + "ComplaintWbMainFragment", null);
    }

    /** A complaint work order's page: its id, the company logo and its status. */
    public SupportFragment createComplaintDetail(String id, String logoUrl, int status) {
        Bundle arguments = new Bundle();
        arguments.putString("_id", id);
        arguments.putString("_logurl", logoUrl);
        arguments.putInt("status", status);
        return newFragment(PENDING + "ComplaintWbDetailFragment", arguments);
    }

    public SupportFragment create(String id, String logoUrl, int status) {
        return createComplaintDetail(id, logoUrl, status);
    }

    /** The list of complaint work orders in this status (0 not handled, 1 handled). */
    public SupportFragment createTab(int status) {
        Bundle arguments = new Bundle();
        arguments.putInt("status", status);
        return newFragment(PENDING + "ComplaintWbListFragment", arguments);
    }

    public SupportFragment createPendingFragment() {
        return newFragment(PENDING + "ComplaintFragment", null);
    }

    public SupportFragment createBottomFragment() {
        return newFragment(PENDING + "BottomFragment", null);
    }

    public SupportFragment createTimeout() {
        return newFragment(PENDING + "TimeoutMainFragment", null);
    }

    /** The parcels overdue by this band (1, 2 or 3). */
    public SupportFragment createTimeoutFragment(int overTimeType) {
        Bundle arguments = new Bundle();
        arguments.putInt("overTimeType", overTimeType);
        return newFragment(PENDING + "TimeoutFragment", arguments);
    }

    /** The handover list, of parcels collected or not yet collected. */
    public SupportFragment createOverFragment(boolean collected) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("collectionStatus", collected);
        return newFragment(PENDING + "OverFragment", arguments);
    }

    public SupportFragment createPackageHandover() {
        return newFragment(HANDOVER + "PackageHandoverFragment", null);
    }

    public SupportFragment createHandoverSearch() {
        return newFragment(HANDOVER + "HandoverSearchFragment", null);
    }

    /** Shows the page over the one that asks. */
    public void start(SupportFragment from, SupportFragment to) {
        from.start(to);
    }

    /** Opens the page of this name (its TAG) in the pending screens' activity. */
    public void start(String fragName) {
        openHost(PENDING_HOST, fragName, null);
    }

    public void open(String fragName) {
        start(fragName);
    }

    public void openFragment(String fragName) {
        start(fragName);
    }
}
