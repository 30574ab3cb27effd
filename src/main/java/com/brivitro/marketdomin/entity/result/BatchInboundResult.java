/*
 * Answer to a batch inbound call, with two groups of state. The constructors fill orders and
 * prepareCount, and the longer form also sets a status code and message. The second group holds
 * totals, success, failure and error lists and skip counters. add folds these together one page at
 * a time, so a batch sent in pages ends with one combined answer.
 */
package com.brivitro.marketdomin.entity.result;

import com.brivitro.marketdomin.entity.request.BatchInboundEntity;

import java.util.ArrayList;
import java.util.List;

public class BatchInboundResult {
    private List<BatchInboundEntity> orders;
    private int prepareCount;
    private String statusCode;
    private String msg;

    /**
     * Leaves statusCode and msg null; the second group of fields starts at zero counts and empty
     * lists.
     */
    public BatchInboundResult(List<BatchInboundEntity> orders, int prepareCount) {
        this.orders = orders;
        this.prepareCount = prepareCount;
    }

    public String getMsg() {
        return msg;
    }

    public List<BatchInboundEntity> getOrders() {
        return orders;
    }

    public int getPrepareCount() {
        return prepareCount;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrders(List<BatchInboundEntity> orders) {
        this.orders = orders;
    }

    public void setPrepareCount(int prepareCount) {
        this.prepareCount = prepareCount;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public BatchInboundResult(List<BatchInboundEntity> orders, int prepareCount, String statusCode, String msg) {
        this.orders = orders;
        this.prepareCount = prepareCount;
        this.statusCode = statusCode;
        this.msg = msg;
    }

    // The batch's answer: the rows taken in and those refused (each with its reason), the
    // station-wide errors, and the rows left out as ignored or already taken in.
    private int total;
    /**
     * Created empty here and never replaced, so add can append to them directly.
     */
    private List<BatchInboundEntity> successList = new ArrayList<>();
    private List<BatchInboundEntity> failedList = new ArrayList<>();
    private List<ErrorItem> errors = new ArrayList<>();
    private int ignoredCount;
    private int duplicateCount;

    /**
     * Carries a code and a message, with getters only.
     */
    public static class ErrorItem {
        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public int getTotal() {
        return total;
    }

    public List<BatchInboundEntity> getSuccessList() {
        return successList;
    }

    public List<BatchInboundEntity> getFailedList() {
        return failedList;
    }

    public List<ErrorItem> getErrors() {
        return errors;
    }

    public int getIgnoredCount() {
        return ignoredCount;
    }

    public int getDuplicateCount() {
        return duplicateCount;
    }

    /** Adds one page's answer to this batch's. */
    public void add(BatchInboundResult page) {
        // Counts are summed and lists appended in call order. With total 3 here and a page of
        // total 2 holding one success, total becomes 5 and that success goes after the ones
        // already held. A null page throws NullPointerException on page.total.
        total += page.total;
        successList.addAll(page.successList);
        failedList.addAll(page.failedList);
        errors.addAll(page.errors);
        ignoredCount += page.ignoredCount;
        duplicateCount += page.duplicateCount;
    }
}
