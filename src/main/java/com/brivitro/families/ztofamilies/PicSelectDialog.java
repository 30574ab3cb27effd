package com.brivitro.families.ztofamilies;

import android.os.Bundle;

import com.brivitro.families.ztofamilies.business.problem.ui.EditVariableFragment;
import com.brivitro.families.ztofamilies.business.problem.ui.ProblemExpSubTypeFragment;
import com.brivitro.families.ztofamilies.business.problem.ui.ProblemExpTypeAllFragment;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Makes the problem type pages, each with the problem picked so far as its "pwbb" argument (the
 * types, a type's reasons, a reason's variables and picture), and starts one over another.
 */
public class PicSelectDialog {

    private static SupportFragment page(SupportFragment page, ProblemInputArgs pwbb) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("pwbb", pwbb);
        page.setArguments(arguments);
        return page;
    }

    public SupportFragment createFragment(ProblemInputArgs pwbb) {
        return page(new ProblemExpTypeAllFragment(), pwbb);
    }

    public SupportFragment createReasonFragment(ProblemInputArgs pwbb) {
        return page(new ProblemExpSubTypeFragment(), pwbb);
    }

    public SupportFragment buildArgs(ProblemInputArgs pwbb) {
        return page(new EditVariableFragment(), pwbb);
    }

    public void start(SupportFragment from, SupportFragment to) {
        from.start(to);
    }

    public void show(SupportFragment from, SupportFragment to) {
        start(from, to);
    }
}
