package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.marketdata.dao.ProblemTypeRecordDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The reasons given before for a problem type: the problems picked, kept in PROBLEM_TYPE_RECORD
 * (ProblemUploader) under their reason, with their type's code; newest first.
 */
public class ProblemReasonDao {

    private ProblemTypeRecordDao table() {
        return App.getInstance().getDaoSession().getProblemTypeRecordDao();
    }

    public List<ProblemReason> queryByProblemCode(String problemCode) {
        List<ProblemReason> reasons = new ArrayList<>();
        for (ProblemTypeRecord record : table().queryBuilder()
                .where(ProblemTypeRecordDao.Properties.ParentCode.eq(problemCode))
                .orderDesc(ProblemTypeRecordDao.Properties.Timestamp).list()) {
            reasons.add(new ProblemReason(record.getContent(), record.getTimestamp()));
        }
        return reasons;
    }

    /** The reason given again: its time becomes the reason's. */
    public void save(ProblemReason reason) {
        ProblemTypeRecord record = table().load(reason.getReason());
        if (record != null) {
            record.setTimestamp(reason.getCurrentTime());
            table().update(record);
        }
    }

    public void delete(ProblemReason reason) {
        table().deleteByKey(reason.getReason());
    }
}
