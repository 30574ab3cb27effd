package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.marketdata.dao.ProblemTypeRecordDao;

/**
 * Keeps a picked problem in the history of picked problems (PROBLEM_TYPE_RECORD: the reason under
 * its type's code and name, newest last), which the problem pages offer again. A request with no
 * type or no reason is not kept.
 */
public class ProblemUploader {

    public void upload(ProblemUploadRequest request) {
        if (request.getCode() == null || request.getReason() == null || request.getReason().isEmpty()) {
            return;
        }
        ProblemTypeRecordDao records = App.getInstance().getDaoSession().getProblemTypeRecordDao();
        records.insertOrReplace(new ProblemTypeRecord(0L, 0, 0, request.getReason(), false,
                request.getCode(), request.getName(), System.currentTimeMillis()));
    }
}
