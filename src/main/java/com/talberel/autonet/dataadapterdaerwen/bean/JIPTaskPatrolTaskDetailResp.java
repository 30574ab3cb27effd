/*
 * Models the reply to a patrol-task detail request: a success flag, code and errMsg wrap a
 * DataBean that describes one task. That task holds a list of RoutesBean entries, each with a
 * channel name, an int status and a swipe time. toString works top-down: the outer object prints
 * its DataBean, which prints its own fields and then passes routes to listToString, which calls
 * each RoutesBean's toString. Every level keeps public fields beside getters and setters, and the
 * no-arg constructors leave strings and lists null and ints 0.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

public class JIPTaskPatrolTaskDetailResp{
    /**
     * Defaults to false, so an object from the no-arg constructor reads as a failed reply until it
     * is set.
     */
    public boolean success;
    public String code;
    public String errMsg;
    public DataBean data;

    public JIPTaskPatrolTaskDetailResp() {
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

    public boolean getSuccess() {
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

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // A null data prints as null.
        return "{success:"+this.success+",code:"+this.code+",errMsg:"+this.errMsg+",data:"+this.data+"}";
    }

    public static class DataBean {
        public String endTime;
        public int mode;
        public int seq;
        public String sort;
        public String ruleName;
        public String userNames;
        public String startTime;
        /**
         * stat and id are Strings here, while RoutesBean.stat and the list reply's row fields are
         * ints, so code that copies values between these types needs a conversion.
         */
        public String stat;
        public String id;
        public List<RoutesBean> routes;

        public DataBean() {
        }

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public int getMode() {
            return mode;
        }

        public List<RoutesBean> getRoutes() {
            return routes;
        }

        public String getRuleName() {
            return ruleName;
        }

        public int getSeq() {
            return seq;
        }

        public String getSort() {
            return sort;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStat() {
            return stat;
        }

        public String getUserNames() {
            return userNames;
        }

        /**
         * Joins each element's toString inside brackets; for example, two routes give
         * [{channelName:A,stat:1,swipeTime:t1},{channelName:B,stat:0,swipeTime:t2}]. Returning []
         * early for a null or empty list keeps the trailing-comma deletion from removing the lone
         * opening bracket. A null element makes o.toString() throw NullPointerException.
         */
        public String listToString(List list) {
            if (list == null || list.size()==0) {
                return "[]";
            }

            StringBuffer sb = new StringBuffer();
            sb.append("[");

            for (Object o : list) {
                sb.append(o.toString()).append(",");
            }

            // drop the trailing comma
            sb.delete(sb.length() - 1, sb.length());
            sb.append("]");

            return sb.toString();
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        /**
         * Takes a raw List, so the element type is not checked here; the list is stored by
         * reference, not copied.
         */
        public void setRoutes(List routes) {
            this.routes = routes;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStat(String stat) {
            this.stat = stat;
        }

        public void setUserNames(String userNames) {
            this.userNames = userNames;
        }

        @Override
        public String toString() {
            // Scalar fields print in declaration order, then routes go through listToString, so
            // null routes show as [] rather than null.
            return "{endTime:"+this.endTime+",mode:"+this.mode+",seq:"+this.seq+",sort:"+this.sort+",ruleName:"+this.ruleName+",userNames:"+this.userNames+",startTime:"+this.startTime+",stat:"+this.stat+",id:"+this.id+",routes:"+listToString(this.routes)+"}";
        }

        public static class RoutesBean {
            public String channelName;
            public int stat;
            public String swipeTime;

            public RoutesBean() {
            }

            public String getChannelName() {
                return channelName;
            }

            /**
             * An int, so an unset status reads as 0 and cannot be told apart from an explicit 0.
             */
            public int getStat() {
                return stat;
            }

            public String getSwipeTime() {
                return swipeTime;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public void setStat(int stat) {
                this.stat = stat;
            }

            public void setSwipeTime(String swipeTime) {
                this.swipeTime = swipeTime;
            }

            @Override
            public String toString() {
                return "{channelName:"+this.channelName+",stat:"+this.stat+",swipeTime:"+this.swipeTime+"}";
            }

            public RoutesBean(String channelName, int stat, String swipeTime) {
                this.channelName = channelName;
                this.stat = stat;
                this.swipeTime = swipeTime;
            }
        }

        /**
         * Arguments follow field declaration order; routes is a raw List stored as given.
         */
        public DataBean(String endTime, int mode, int seq, String sort, String ruleName, String userNames, String startTime, String stat, String id, List routes) {
            this.endTime = endTime;
            this.mode = mode;
            this.seq = seq;
            this.sort = sort;
            this.ruleName = ruleName;
            this.userNames = userNames;
            this.startTime = startTime;
            this.stat = stat;
            this.id = id;
            this.routes = routes;
        }
    }

    /**
     * Sets all four top-level fields at once, in the order success, code, errMsg, data.
     */
    public JIPTaskPatrolTaskDetailResp(boolean success, String code, String errMsg, DataBean data) {
        this.success = success;
        this.code = code;
        this.errMsg = errMsg;
        this.data = data;
    }
}
