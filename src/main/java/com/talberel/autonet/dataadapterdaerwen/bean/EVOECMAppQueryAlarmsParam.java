/*
 * Holds the filter, paging and sorting settings of an alarm query, from nodeCodeList and
 * orgCodeList through alarm and handling date strings, pageSize, pageNum, sort, sortType,
 * searchMaxId and dbType. It can be created empty and filled through setters or public fields, or
 * built in one call with the 18-argument constructor. There are two text forms: getUrlEncodedParam
 * writes one name=value line per field, and toString writes a single brace-wrapped line whose
 * lists go through listToString. They differ on lists, so a null list prints "null" in the first
 * form and "[]" in the second.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.Iterator;
import java.util.List;

/**
 * @类名: EVOECMAppQueryAlarmsParam
 */
public class EVOECMAppQueryAlarmsParam {
    public List<String> nodeCodeList;
    public List<String> orgCodeList;
    /**
     * alarmStat, alarmType, pageSize, pageNum and dbType are ints, so an unset value is 0 and
     * cannot be told apart from an explicit 0; the list and String fields start as null instead.
     */
    public int alarmStat;
    public int alarmType;
    public List<Integer> alarmTypeList;
    /**
     * The date range fields are plain Strings; nothing in this class checks their format or that a
     * start precedes its end.
     */
    public String alarmStartDateString;
    public String alarmEndDateString;
    public List<Integer> alarmGrade;
    public String handleUser;
    public String handleStartDateString;
    public String handleEndDateString;
    public List<Integer> handleStatList;
    public int pageSize;
    public int pageNum;
    public String sort;
    public String sortType;
    /**
     * Being a double, searchMaxId prints with a decimal part in both text forms: the default shows
     * as "0.0" and 12 shows as "12.0".
     */
    public double searchMaxId;
    public int dbType;

    public EVOECMAppQueryAlarmsParam() {
    }

    public String getAlarmEndDateString() {
        return alarmEndDateString;
    }

    public List<Integer> getAlarmGrade() {
        return alarmGrade;
    }

    public String getAlarmStartDateString() {
        return alarmStartDateString;
    }

    public int getAlarmStat() {
        return alarmStat;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public List<Integer> getAlarmTypeList() {
        return alarmTypeList;
    }

    public int getDbType() {
        return dbType;
    }

    public String getHandleEndDateString() {
        return handleEndDateString;
    }

    public String getHandleStartDateString() {
        return handleStartDateString;
    }

    public List<Integer> getHandleStatList() {
        return handleStatList;
    }

    public String getHandleUser() {
        return handleUser;
    }

    public List<String> getNodeCodeList() {
        return nodeCodeList;
    }

    public List<String> getOrgCodeList() {
        return orgCodeList;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public double getSearchMaxId() {
        return searchMaxId;
    }

    public String getSort() {
        return sort;
    }

    public String getSortType() {
        return sortType;
    }

    /**
     * Applies no percent-encoding and separates pairs with "\n", not "&"; every pair, including
     * the last, ends with "\n". The 18 fields appear in declaration order from nodeCodeList to
     * dbType.
     */
    public String getUrlEncodedParam() {
        StringBuffer sb = new StringBuffer();
        sb.append("nodeCodeList");
        sb.append("=");
        // Lists go through StringBuffer.append(Object), so a null list prints "nodeCodeList=null",
        // and a non-null list uses its own toString, e.g. "[a, b]" with a space for an ArrayList,
        // unlike listToString.
        sb.append(nodeCodeList);
        sb.append("\n");
        sb.append("orgCodeList");
        sb.append("=");
        sb.append(orgCodeList);
        sb.append("\n");
        sb.append("alarmStat");
        sb.append("=");
        sb.append(alarmStat);
        sb.append("\n");
        sb.append("alarmType");
        sb.append("=");
        sb.append(alarmType);
        sb.append("\n");
        sb.append("alarmTypeList");
        sb.append("=");
        sb.append(alarmTypeList);
        sb.append("\n");
        sb.append("alarmStartDateString");
        sb.append("=");
        sb.append(alarmStartDateString);
        sb.append("\n");
        sb.append("alarmEndDateString");
        sb.append("=");
        sb.append(alarmEndDateString);
        sb.append("\n");
        sb.append("alarmGrade");
        sb.append("=");
        sb.append(alarmGrade);
        sb.append("\n");
        sb.append("handleUser");
        sb.append("=");
        // A null String field is written as the literal text null, e.g. "handleUser=null", and a
        // value containing "=" or "\n" is written unescaped, which would break the
        // one-pair-per-line layout.
        sb.append(handleUser);
        sb.append("\n");
        sb.append("handleStartDateString");
        sb.append("=");
        sb.append(handleStartDateString);
        sb.append("\n");
        sb.append("handleEndDateString");
        sb.append("=");
        sb.append(handleEndDateString);
        sb.append("\n");
        sb.append("handleStatList");
        sb.append("=");
        sb.append(handleStatList);
        sb.append("\n");
        sb.append("pageSize");
        sb.append("=");
        sb.append(pageSize);
        sb.append("\n");
        sb.append("pageNum");
        sb.append("=");
        sb.append(pageNum);
        sb.append("\n");
        sb.append("sort");
        sb.append("=");
        sb.append(sort);
        sb.append("\n");
        sb.append("sortType");
        sb.append("=");
        sb.append(sortType);
        sb.append("\n");
        sb.append("searchMaxId");
        sb.append("=");
        sb.append(searchMaxId);
        sb.append("\n");
        sb.append("dbType");
        sb.append("=");
        sb.append(dbType);
        sb.append("\n");
        return sb.toString();
    }

    /**
     * Returns "[", then each element's toString joined by commas with no spaces, then "]", so a
     * list of 1 and 2 gives "[1,2]". Null and empty lists both give "[]", and a null element makes
     * obj.toString() throw NullPointerException.
     */
    public String listToString(List list){
        if(list == null || list.size() == 0) return "[]";
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        Iterator it = list.iterator();
        while (it.hasNext()){
            Object obj = it.next();
            sb.append(obj.toString());
            sb.append(",");
        }
        // Removes the trailing comma; the early return guarantees at least one element, so a comma
        // is always there to remove.
        sb.delete(sb.length()-1,sb.length());
        sb.append("]");
        return sb.toString();
    }

    public void setAlarmEndDateString(String alarmEndDateString) {
        this.alarmEndDateString = alarmEndDateString;
    }

    /**
     * Accepts a raw List, so a list of Strings compiles here; such a list only fails with
     * ClassCastException later, when getAlarmGrade's elements are read as Integer.
     */
    public void setAlarmGrade(List alarmGrade) {
        this.alarmGrade = alarmGrade;
    }

    public void setAlarmStartDateString(String alarmStartDateString) {
        this.alarmStartDateString = alarmStartDateString;
    }

    public void setAlarmStat(int alarmStat) {
        this.alarmStat = alarmStat;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setAlarmTypeList(List alarmTypeList) {
        this.alarmTypeList = alarmTypeList;
    }

    public void setDbType(int dbType) {
        this.dbType = dbType;
    }

    public void setHandleEndDateString(String handleEndDateString) {
        this.handleEndDateString = handleEndDateString;
    }

    public void setHandleStartDateString(String handleStartDateString) {
        this.handleStartDateString = handleStartDateString;
    }

    public void setHandleStatList(List handleStatList) {
        this.handleStatList = handleStatList;
    }

    public void setHandleUser(String handleUser) {
        this.handleUser = handleUser;
    }

    public void setNodeCodeList(List nodeCodeList) {
        this.nodeCodeList = nodeCodeList;
    }

    public void setOrgCodeList(List orgCodeList) {
        this.orgCodeList = orgCodeList;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchMaxId(double searchMaxId) {
        this.searchMaxId = searchMaxId;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    /**
     * Lists go through listToString, so null and empty lists both show "[]", while null Strings
     * show as "null"; field order matches declaration order.
     */
    @Override
    public String toString() {
        String str = "{" +
                "nodeCodeList:"+ listToString(nodeCodeList) +
                ",orgCodeList:"+ listToString(orgCodeList) +
                ",alarmStat:"+ alarmStat +
                ",alarmType:"+ alarmType +
                ",alarmTypeList:"+ listToString(alarmTypeList) +
                ",alarmStartDateString:"+ alarmStartDateString +
                ",alarmEndDateString:"+ alarmEndDateString +
                ",alarmGrade:"+ listToString(alarmGrade) +
                ",handleUser:"+ handleUser +
                ",handleStartDateString:"+ handleStartDateString +
                ",handleEndDateString:"+ handleEndDateString +
                ",handleStatList:"+ listToString(handleStatList) +
                ",pageSize:"+ pageSize +
                ",pageNum:"+ pageNum +
                ",sort:"+ sort +
                ",sortType:"+ sortType +
                ",searchMaxId:"+ searchMaxId +
                ",dbType:"+ dbType +
                "}";
        return str;
    }

    /**
     * Parameters follow field declaration order; the list arguments are raw and stored by
     * reference, not copied, and ints passed as 0 are indistinguishable from unset values.
     */
    public EVOECMAppQueryAlarmsParam(List nodeCodeList, List orgCodeList, int alarmStat, int alarmType, List alarmTypeList, String alarmStartDateString, String alarmEndDateString, List alarmGrade, String handleUser, String handleStartDateString, String handleEndDateString, List handleStatList, int pageSize, int pageNum, String sort, String sortType, double searchMaxId, int dbType) {
        this.nodeCodeList = nodeCodeList;
        this.orgCodeList = orgCodeList;
        this.alarmStat = alarmStat;
        this.alarmType = alarmType;
        this.alarmTypeList = alarmTypeList;
        this.alarmStartDateString = alarmStartDateString;
        this.alarmEndDateString = alarmEndDateString;
        this.alarmGrade = alarmGrade;
        this.handleUser = handleUser;
        this.handleStartDateString = handleStartDateString;
        this.handleEndDateString = handleEndDateString;
        this.handleStatList = handleStatList;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.sort = sort;
        this.sortType = sortType;
        this.searchMaxId = searchMaxId;
        this.dbType = dbType;
    }

}
