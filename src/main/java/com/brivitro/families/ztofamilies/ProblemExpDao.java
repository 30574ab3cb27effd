/*
 * Keeps a local table of scanned parcels for the problem page. Each save adds a row built from a
 * lookup result, and deletes go by bill code. getExpressList rebuilds lookup results from every
 * stored row. All access goes through the session held by the app singleton.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.marketdomin.entity.result.BillCodeInfoResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The parcels scanned for a problem report and not yet reported, kept in the app's database
 * (table PROBLEM_EXP), so that they are still listed when the problem page opens again.
 */
public class ProblemExpDao implements ExpressDataProvider {

    /**
     * Fetched from the app-wide session on each call, so every method works on that session's
     * table.
     */
    private com.brivitro.marketdata.dao.ProblemExpDao table() {
        return App.getInstance().getDaoSession().getProblemExpDao();
    }

    public void save(BillCodeInfoResult result) {
        // The null id lets the database assign the autoincrement key; only company name, company
        // code and bill code are stored.
        table().insert(new ProblemExp(null, result.getCompanyName(), result.getExpressCompanyCode(), result.getBillCode()));
    }

    public void insert(BillCodeInfoResult result) {
        save(result);
    }

    public void delete(BillCodeInfoResult result) {
        table().queryBuilder()
                .where(com.brivitro.marketdata.dao.ProblemExpDao.Properties.BillCode.eq(result.getBillCode()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        // The bulk delete bypasses the session's identity cache, so detaching all cached entities
        // keeps later loads from returning deleted rows.
        table().detachAll();
    }

    public void clearAll() {
        table().deleteAll();
    }

    public void clear() {
        clearAll();
    }

    @Override
    public List<BillCodeInfoResult> getExpressList() {
        List<BillCodeInfoResult> list = new ArrayList<>();
        for (ProblemExp exp : table().loadAll()) {
            BillCodeInfoResult result = new BillCodeInfoResult();
            result.setBillCode(exp.getBillCode());
            result.setCompanyName(exp.getCompanyName());
            result.setExpressCompanyCode(exp.getCompanyCode());
            list.add(result);
        }
        return list;
    }
}
