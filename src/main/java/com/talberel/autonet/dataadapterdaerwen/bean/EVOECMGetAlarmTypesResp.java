/*
 * Holds an alarm-type tree: the status Strings success, code and errMsg, plus a DataBean whose
 * alarmTypeTreeList nests three levels deep. Each AlarmTypeTreeListBean groups AffiliationListBean
 * entries under a category. Each AffiliationListBean carries one TreeParamBean and a list of
 * AlarmTypeListBean pairs, each pair an int type and its name. toString walks the tree top-down:
 * every level that has a list formats it through its own copy of listToString, which calls
 * toString on each child, so printing the outer object prints the whole tree on one line.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

public class EVOECMGetAlarmTypesResp {

    public String success;
    public String code;
    public String errMsg;
    public DataBean data;

    public EVOECMGetAlarmTypesResp() {
    }

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // A null data prints "null". A null alarmTypeTreeList
        // inside it is fine and prints "[]".
        return "{success:" + success +
                ",code:" + code +
                ",errMsg:" + errMsg +
                ",data:" + data +
                "}";
    }

    public EVOECMGetAlarmTypesResp(String success, String code, String errMsg, DataBean data) {
        this.success = success;
        this.code = code;
        this.errMsg = errMsg;
        this.data = data;
    }

    /**
     * Wraps only the tree list; a null or empty list prints as {alarmTypeTreeList:[]}.
     */
    public static class DataBean {
        public List<AlarmTypeTreeListBean> alarmTypeTreeList;

        public DataBean() {
        }

        public List<AlarmTypeTreeListBean> getAlarmTypeTreeList() {
            return alarmTypeTreeList;
        }

        /**
         * Returns [] for a null or empty list; otherwise it joins each element's toString with
         * commas and no spaces, so two children give [{...},{...}]. A null element throws
         * NullPointerException at o.toString().
         */
        public String listToString(List list) {
            if (list == null || list.size() == 0) {
                return "[]";
            }
            StringBuffer mStringBuffer = new StringBuffer();
            mStringBuffer.append("[");
            for (Object o : list) {
                mStringBuffer.append(o.toString());
                mStringBuffer.append(",");
            }
            // drop the trailing comma
            mStringBuffer.delete(mStringBuffer.length() - 1, mStringBuffer.length());
            mStringBuffer.append("]");
            return mStringBuffer.toString();
        }

        /**
         * Raw List parameter: elements are not checked to be AlarmTypeTreeListBean when stored,
         * and listToString relies only on their toString.
         */
        public void setAlarmTypeTreeList(List alarmTypeTreeList) {
            this.alarmTypeTreeList = alarmTypeTreeList;
        }

        @Override
        public String toString() {
            return "{alarmTypeTreeList:" + listToString(alarmTypeTreeList) +
                    "}";
        }

        public DataBean(List alarmTypeTreeList) {
            this.alarmTypeTreeList = alarmTypeTreeList;
        }

        /**
         * One category node: an int category and its name, plus the affiliations listed under it.
         */
        public static class AlarmTypeTreeListBean {
            public int affiliationCategory;
            public String affiliationCategoryName;
            public List<AffiliationListBean> affiliationList;

            public AlarmTypeTreeListBean() {
            }

            public int getAffiliationCategory() {
                return affiliationCategory;
            }

            public String getAffiliationCategoryName() {
                return affiliationCategoryName;
            }

            public List<AffiliationListBean> getAffiliationList() {
                return affiliationList;
            }

            /**
             * Identical to DataBean.listToString. Each of the four copies in this file formats its
             * own level, so a change to the format must be made in every copy to keep the printed
             * tree uniform.
             */
            public String listToString(List list) {
                if (list == null || list.size() == 0) {
                    return "[]";
                }
                StringBuffer mStringBuffer = new StringBuffer();
                mStringBuffer.append("[");
                for (Object o : list) {
                    mStringBuffer.append(o.toString());
                    mStringBuffer.append(",");
                }
                // drop the trailing comma
                mStringBuffer.delete(mStringBuffer.length() - 1, mStringBuffer.length());
                mStringBuffer.append("]");
                return mStringBuffer.toString();
            }

            public void setAffiliationCategory(int affiliationCategory) {
                this.affiliationCategory = affiliationCategory;
            }

            public void setAffiliationCategoryName(String affiliationCategoryName) {
                this.affiliationCategoryName = affiliationCategoryName;
            }

            public void setAffiliationList(List affiliationList) {
                this.affiliationList = affiliationList;
            }

            @Override
            public String toString() {
                return "{affiliationCategory:" + affiliationCategory +
                        ",affiliationCategoryName:" + affiliationCategoryName +
                        ",affiliationList:" + listToString(affiliationList) +
                        "}";
            }

            public AlarmTypeTreeListBean(int affiliationCategory, String affiliationCategoryName, List affiliationList) {
                this.affiliationCategory = affiliationCategory;
                this.affiliationCategoryName = affiliationCategoryName;
                this.affiliationList = affiliationList;
            }

            /**
             * One affiliation node holding its TreeParamBean and the leaf alarm types.
             * TreeParamBean is declared directly in the outer response class, not in here, and is
             * reached by its simple name from the enclosing scope.
             */
            public static class AffiliationListBean {
                public int affiliation;
                public String affiliationName;
                public TreeParamBean treeParam;
                public List<AlarmTypeListBean> alarmTypeList;

                public AffiliationListBean() {
                }

                public int getAffiliation() {
                    return affiliation;
                }

                public String getAffiliationName() {
                    return affiliationName;
                }

                public List<AlarmTypeListBean> getAlarmTypeList() {
                    return alarmTypeList;
                }

                public TreeParamBean getTreeParam() {
                    return treeParam;
                }

                public String listToString(List list) {
                    if (list == null || list.size() == 0) {
                        return "[]";
                    }
                    StringBuffer mStringBuffer = new StringBuffer();
                    mStringBuffer.append("[");
                    for (Object o : list) {
                        mStringBuffer.append(o.toString());
                        mStringBuffer.append(",");
                    }
                    // drop the trailing comma
                    mStringBuffer.delete(mStringBuffer.length() - 1, mStringBuffer.length());
                    mStringBuffer.append("]");
                    return mStringBuffer.toString();
                }

                public void setAffiliation(int affiliation) {
                    this.affiliation = affiliation;
                }

                public void setAffiliationName(String affiliationName) {
                    this.affiliationName = affiliationName;
                }

                public void setAlarmTypeList(List alarmTypeList) {
                    this.alarmTypeList = alarmTypeList;
                }

                public void setTreeParam(TreeParamBean treeParam) {
                    this.treeParam = treeParam;
                }

                @Override
                public String toString() {
                    // treeParam.toString() is called directly, so treeParam must be set before
                    // printing. A null treeParam throws NullPointerException here, and the
                    // exception escapes every enclosing toString up to the outer response. A null
                    // alarmTypeList, by contrast, prints as [].
                    return "{affiliation:" + affiliation +
                            ",affiliationName:" + affiliationName +
                            ",treeParam:" + treeParam.toString() +
                            ",alarmTypeList:" + listToString(alarmTypeList) +
                            "}";
                }

                /**
                 * Keeps all four arguments by reference; a null treeParam is accepted here but
                 * makes toString throw later.
                 */
                public AffiliationListBean(int affiliation, String affiliationName, TreeParamBean treeParam, List alarmTypeList) {
                    this.affiliation = affiliation;
                    this.affiliationName = affiliationName;
                    this.treeParam = treeParam;
                    this.alarmTypeList = alarmTypeList;
                }

                /**
                 * Leaf of the tree: one int alarm type and its name, with no list to format.
                 */
                public static class AlarmTypeListBean {
                    public int alarmType;
                    public String alarmTypeName;

                    public AlarmTypeListBean() {
                    }

                    public int getAlarmType() {
                        return alarmType;
                    }

                    public String getAlarmTypeName() {
                        return alarmTypeName;
                    }

                    public void setAlarmType(int alarmType) {
                        this.alarmType = alarmType;
                    }

                    public void setAlarmTypeName(String alarmTypeName) {
                        this.alarmTypeName = alarmTypeName;
                    }

                    @Override
                    public String toString() {
                        return "{alarmType:" + alarmType +
                                ",alarmTypeName:" + alarmTypeName +
                                "}";
                    }

                    public AlarmTypeListBean(int alarmType, String alarmTypeName) {
                        this.alarmType = alarmType;
                        this.alarmTypeName = alarmTypeName;
                    }
                }
            }
        }
    }

    /**
     * Parameter block referenced by AffiliationListBean. Its chCapability list goes through
     * listToString, so a null list prints [], while a null type prints null.
     */
    public static class TreeParamBean {
        public String type;
        public List<String> chCapability;

        public TreeParamBean() {
        }

        public List<String> getChCapability() {
            return chCapability;
        }

        public String getType() {
            return type;
        }

        public String listToString(List list) {
            if (list == null || list.size() == 0) {
                return "[]";
            }
            StringBuffer mStringBuffer = new StringBuffer();
            mStringBuffer.append("[");
            for (Object o : list) {
                mStringBuffer.append(o.toString());
                mStringBuffer.append(",");
            }
            // drop the trailing comma
            mStringBuffer.delete(mStringBuffer.length() - 1, mStringBuffer.length());
            mStringBuffer.append("]");
            return mStringBuffer.toString();
        }

        public void setChCapability(List chCapability) {
            this.chCapability = chCapability;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "{type:" + type +
                    ",chCapability:" + listToString(chCapability) +
                    "}";
        }

        /**
         * Stores both arguments by reference; the raw List goes into the List<String> field
         * without element checks.
         */
        public TreeParamBean(String type, List chCapability) {
            this.type = type;
            this.chCapability = chCapability;
        }
    }
}
