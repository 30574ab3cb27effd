package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.content.Intent;

import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.problem.view.ProblemActivity;
import com.brivitro.marketdata.dao.ProblemTypeRecordDao;

/**
 * Hands the problem picked so far on to the problem type pages, which open on it (in
 * ProblemActivity, as their "pwbb") to pick it again; a picked problem with a reason is first kept
 * in the history of picked problems (PROBLEM_TYPE_RECORD: the reason under its type's code and
 * name, newest last), which the pages offer again.
 */
public class ProblemUploader {

    public void upload(ProblemUploadRequest request) {
        if (request.getCode() != null && request.getReason() != null && !request.getReason().isEmpty()) {
            ProblemTypeRecordDao records = App.getInstance().getDaoSession().getProblemTypeRecordDao();
            records.insertOrReplace(new ProblemTypeRecord(0L, 0, 0, request.getReason(), false,
                    request.getCode(), request.getName(), System.currentTimeMillis()));
        }
        ProblemInputArgs pwbb = new ProblemInputArgs();
        pwbb.setProblemCode(request.getCode());
        pwbb.setProblemName(request.getName());
        pwbb.setContent(request.getReason());
        Context context = AppContextHolder.getInstance().getContext();
        context.startActivity(new Intent(context, ProblemActivity.class).putExtra("pwbb", pwbb)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
