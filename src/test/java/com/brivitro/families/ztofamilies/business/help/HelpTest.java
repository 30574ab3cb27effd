/*
 * Checks the help centre and its search against a local stub backend. On the help page, the first
 * module is open with its numbered questions, another module opens on a tap, and a question title
 * starts the web page for its id. On the search page, both the search button and the keyboard's
 * search action list the matching questions with their count. When nothing matches, the page shows
 * the no-result text.
 */
package com.brivitro.families.ztofamilies.business.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.help.view.HelpActivity;
import com.brivitro.families.ztofamilies.business.help.view.HelpSearchActivity;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The help centre: its modules and questions, and the search of its questions. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Before
    public void boot() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
    }

    @Test
    public void theModulesShowTheFirstOpenAnotherOpensOnATapAndAQuestionOpensItsPage() throws Exception {
        HelpActivity screen = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // Only the first module starts open. Its questions are numbered "1)", "2)", while the
        // second module's question stays hidden.
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("1) 如何入库包裹"));
        List<String> texts = Boot.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("1. 入库", "2) 取件码规则怎么设置", "2. 出库", "3. 短信")));
        assertFalse(texts.contains("1) 如何出库包裹"));
        // A question bound again on its own keeps its number.
        screen.adapter.notifyItemChanged(2);
        // Running the looper for 100 ms lets the rebinding happen before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(Boot.visibleTexts(screen).contains("2) 取件码规则怎么设置"));

        // Positions 0 to 2 hold the first module and its two questions, so position 3 is the
        // second module. Tapping it shows its question 1.
        screen.mRecyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("1) 如何出库包裹"));
        assertTrue(Boot.visibleTexts(screen).contains("1) 如何出库包裹"));

        // Tapping the title of position 1, the first question, starts ZtoWebActivity. Its intent
        // carries id=1, encoded or not.
        screen.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZtoWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.toUri(0), page.toUri(0).contains("id%3D1") || page.toUri(0).contains("id=1"));
    }

    @Test
    public void aSearchShowsTheQuestionsThatHoldTheWordAndTheirCount() throws Exception {
        HelpSearchActivity screen = Robolectric.buildActivity(HelpSearchActivity.class).setup().get();
        screen.mEditTextSearch.setText("出库");
        screen.findViewById(R.id.tv_help_search).performClick();
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("1. 如何出库包裹"));
        List<String> texts = Boot.visibleTexts(screen);
        // Searching for 出库 gives a count of 2 and numbers each match with "n.".
        assertTrue(texts.toString(), texts.containsAll(List.of("2", "2. 批量出库怎么操作")));

        screen.mEditTextSearch.setText("快递柜");
        screen.findViewById(R.id.tv_help_search).performClick();
        // A word that matches no question shows the no-result text.
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("没有找到相关问题"));
        assertTrue(Boot.visibleTexts(screen).contains("没有找到相关问题"));

        // The keyboard's search action searches too.
        screen.mEditTextSearch.setText("出库");
        // Sending IME_ACTION_SEARCH to the field runs the same search as the button.
        screen.mEditTextSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("1. 如何出库包裹"));
        assertTrue(Boot.visibleTexts(screen).contains("1. 如何出库包裹"));
    }
}
