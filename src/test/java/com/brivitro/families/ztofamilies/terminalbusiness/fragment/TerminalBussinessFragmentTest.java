/*
 * Commits the terminal business tab into a bare host activity's content container and checks that
 * its view was created, is the same object it keeps as its root view, and sits as the container's
 * first child.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.fragment;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

/** The terminal business tab opens on its content layout (BaseContentFragment shows the layout it names). */
@RunWith(RobolectricTestRunner.class)
public class TerminalBussinessFragmentTest {

    @Test
    public void theTabShowsItsContentLayout() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TerminalBussinessFragment tab = TerminalBussinessFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertNotNull(tab.getView());
        // mRootView is the field the tab keeps for the layout it inflated, so being the same
        // object as getView() shows the fragment hands back that view unchanged.
        assertSame(tab.mRootView, tab.getView());
        assertSame(tab.getView(), ((android.view.ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0));
    }
}
