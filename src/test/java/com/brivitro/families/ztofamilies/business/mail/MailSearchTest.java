package com.brivitro.families.ztofamilies.business.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.mail.ui.MailSearchFragment;
import com.brivitro.start.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * The mail search page, opened from the mail list's title bar icon: the station's orders that hold
 * the keyword typed, and an order found opened in its detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class MailSearchTest {

    @Test
    public void theKeywordTypedFindsTheStationsOrdersThatHoldIt() throws Exception {
        SupportActivity screen = MailListTest.openList("D0910");
        // the list's title bar icon opens the search
        screen.findViewById(R.id.iv_right).performClick();
        Boot.idle();
        Boot.waitFor(() -> screen.getTopFragment() instanceof MailSearchFragment);
        MailSearchFragment search = (MailSearchFragment) screen.getTopFragment();

        search.binding.searchInput.setText("1390000222");
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Boot.waitFor(() -> search.adapter.getData().size() == 1);
        Boot.idle();
        List<String> texts = Boot.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("寄件搜索", "李四", "13900002222", "已打印", "M0002")));

        search.binding.searchInput.setText("");
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Boot.waitFor(() -> search.adapter.getData().size() == 3);
        assertEquals("M0003", search.adapter.getData().get(0).uniqueCode);

        // an order found opens its detail
        Boot.idle();
        assertEquals(2, MailListTest.openOrder(screen, "13900002222").mailInfo.getId());
    }
}
