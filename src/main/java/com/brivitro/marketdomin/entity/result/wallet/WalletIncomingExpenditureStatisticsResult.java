/*
 * Carries income and expenditure statistics for a wallet: opening and ending balances as Strings,
 * summed income and expenses as doubles, and one InComingExpenditureBean that wraps the detailed
 * entries. The nested bean holds a list of InComingExpenditureItem records plus a record count,
 * and each item pairs a changed amount with its name, category and creation time. All values are
 * stored as set, with no arithmetic between them.
 */
package com.brivitro.marketdomin.entity.result.wallet;

import java.util.List;

public class WalletIncomingExpenditureStatisticsResult {
    private String endingBalance;
    private String openingBalance;
    /**
     * Despite the name this is a single wrapper object, not a list. The entries sit in its items
     * field, and it is null until set.
     */
    private InComingExpenditureBean profitLogForAppList;
    /**
     * Both sums default to 0.0 and are not recomputed from the items.
     */
    private double sumExpenses;
    private double sumIncome;

    public String getEndingBalance() {
        return endingBalance;
    }

    public String getOpeningBalance() {
        return openingBalance;
    }

    public InComingExpenditureBean getProfitLogForAppList() {
        return profitLogForAppList;
    }

    public double getSumExpenses() {
        return sumExpenses;
    }

    public double getSumIncome() {
        return sumIncome;
    }

    public void setEndingBalance(String endingBalance) {
        this.endingBalance = endingBalance;
    }

    public void setOpeningBalance(String openingBalance) {
        this.openingBalance = openingBalance;
    }

    public void setProfitLogForAppList(InComingExpenditureBean profitLogForAppList) {
        this.profitLogForAppList = profitLogForAppList;
    }

    public void setSumExpenses(double sumExpenses) {
        this.sumExpenses = sumExpenses;
    }

    public void setSumIncome(double sumIncome) {
        this.sumIncome = sumIncome;
    }

    public static class InComingExpenditureBean {
        private List<InComingExpenditureItem> items;
        /**
         * Set separately from items, and nothing here keeps it equal to items.size().
         */
        private int recordCount;

        public List<InComingExpenditureItem> getItems() {
            return items;
        }

        public int getRecordCount() {
            return recordCount;
        }

        public void setItems(List<InComingExpenditureItem> items) {
            this.items = items;
        }

        public void setRecordCount(int recordCount) {
            this.recordCount = recordCount;
        }
    }

    public static class InComingExpenditureItem {
        /**
         * Amount of the change as a double. This class records no sign convention, and category is
         * a free String set alongside it.
         */
        private double businessChangeFund;
        private String businessCodeName;
        private String category;
        private String gmtCreated;

        public double getBusinessChangeFund() {
            return businessChangeFund;
        }

        public String getBusinessCodeName() {
            return businessCodeName;
        }

        public String getCategory() {
            return category;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public void setBusinessChangeFund(double businessChangeFund) {
            this.businessChangeFund = businessChangeFund;
        }

        public void setBusinessCodeName(String businessCodeName) {
            this.businessCodeName = businessCodeName;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setGmtCreated(String gmtCreated) {
            this.gmtCreated = gmtCreated;
        }
    }
}
