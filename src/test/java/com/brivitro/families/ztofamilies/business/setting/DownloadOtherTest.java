/*
 * Checks the copy action of the download list page. Two DownloadInfoBean rows are passed in an
 * AboutUsResult argument, the list is laid out, and the copy view of the second row is clicked.
 * The test then reads the address back from the clipboard of the host activity.
 */
package com.brivitro.families.ztofamilies.business.setting;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.setting.ui.DownloadOtherFragment;
import com.brivitro.marketdomin.entity.result.setting.AboutUsResult;
import com.brivitro.marketdomin.entity.result.setting.DownloadInfoBean;
import com.brivitro.start.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The other apps' download addresses, as its "aboutUs" argument gives them: a row's copy puts its address on the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class DownloadOtherTest {

    @Test
    public void aRowsAddressIsCopied() throws Exception {
        Boot.application();
        DownloadInfoBean courier = new DownloadInfoBean();
        courier.name = "快递员版";
        courier.value = "https://example.com/courier.apk";
        DownloadInfoBean customer = new DownloadInfoBean();
        customer.name = "客户版";
        customer.value = "https://example.com/customer.apk";
        AboutUsResult about = new AboutUsResult();
        about.setDownloadInfo(Arrays.asList(courier, customer));
        Bundle arguments = new Bundle();
        // The fragment reads its rows from this argument, so the key must match.
        arguments.putParcelable("aboutUs", about);
        DownloadOtherFragment page = new DownloadOtherFragment();
        page.setArguments(arguments);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Boot.idle();

        RecyclerView list = page.recyclerView;
        // RecyclerView creates no view holders before measure and layout, so without these calls
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is the customer bean, so its address is the one expected on the clipboard.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_download_other_copy).performClick();

        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first item of the clip is read as a URI, not as text.
        assertEquals("https://example.com/customer.apk", clipboard.getPrimaryClip().getItemAt(0).getUri().toString());
    }
}
