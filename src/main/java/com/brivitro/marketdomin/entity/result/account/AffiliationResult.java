/*
 * Describes a store's place in a hierarchy: subsidiarysStoresList is a single SubordinateBean of
 * three counts, not a list, and superiorStore is a SuperiorBean with the superior store's code,
 * name, mobile and bind status. Either one is null until set.
 */
package com.brivitro.marketdomin.entity.result.account;

public class AffiliationResult {

    private SubordinateBean subsidiarysStoresList;
    private SuperiorBean superiorStore;

    public SubordinateBean getSubsidiarysStoresList() {
        return subsidiarysStoresList;
    }

    public SuperiorBean getSuperiorStore() {
        return superiorStore;
    }

    public void setSubsidiarysStoresList(SubordinateBean subsidiarysStoresList) {
        this.subsidiarysStoresList = subsidiarysStoresList;
    }

    public void setSuperiorStore(SuperiorBean superiorStore) {
        this.superiorStore = superiorStore;
    }

    /**
     * A non-static inner class, so direct construction needs an enclosing instance, as in
     * result.new SubordinateBean(); its ints read 0 when unset.
     */
    public class SubordinateBean {
        /**
         * applyCount : 15
         * approveCount : 13
         * boundCount : 2
         */

        private int applyCount;
        private int approveCount;
        private int boundCount;

        public int getApplyCount() {
            return applyCount;
        }

        public int getApproveCount() {
            return approveCount;
        }

        public int getBoundCount() {
            return boundCount;
        }

        public void setApplyCount(int applyCount) {
            this.applyCount = applyCount;
        }

        public void setApproveCount(int approveCount) {
            this.approveCount = approveCount;
        }

        public void setBoundCount(int boundCount) {
            this.boundCount = boundCount;
        }
    }

    /**
     * Also a non-static inner class, so the same enclosing-instance rule applies; its constants
     * can still be read as AffiliationResult.SuperiorBean.BIND_STATUS_BOUND.
     */
    public class SuperiorBean {
        /**
         * Candidate values for status; since status is a primitive int, an unset status reads 0
         * and so matches BIND_STATUS_AUDITING.
         */
        public static final int BIND_STATUS_AUDITING = 0;
        public static final int BIND_STATUS_BOUND = 1;
        public static final int BIND_STATUS_PENDING = 2;

        private String depotCode;
        private String depotName;
        private String mobile;
        private int status;

        public String getDepotCode() {
            return depotCode;
        }

        public String getDepotName() {
            return depotName;
        }

        public String getMobile() {
            return mobile;
        }

        public int getStatus() {
            return status;
        }

        public void setDepotCode(String depotCode) {
            this.depotCode = depotCode;
        }

        public void setDepotName(String depotName) {
            this.depotName = depotName;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }


}
