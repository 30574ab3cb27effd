/*
 * Holds the criteria for a paged alarm query: the same filter and sort fields as the count query,
 * plus page size and page number. It can be filled through setters after the no-argument
 * constructor or all at once through the eighteen-argument constructor. Nothing is validated or
 * copied. getUrlEncodedParam turns the fields into newline-separated name=value lines, and
 * toString builds a compact brace form, passing each list field through listToString.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

public class EVOECMQueryAlarmsParam {

    public String alarmId; //报警ID
    public String alarmCode; //报警代码
    /**
     * Like the other list fields, this stays null until it is set. toString shows a null list and
     * an empty list the same way, as [].
     */
    public List<String> nodeCodeList;   //设备节点代码的集合
    public List<String> orgCodeList; //组织代码集合
    public int alarmStat; //报警状态
    public int alarmType; //报警类型
    public String alarmStartDateString; //报警开始时间
    public String alarmEndDateString; //报警结束时间
    public List<Integer> alarmGradeList; //报警级别集合
    public String handleUser; //处理用户
    public String handleStartDateString; //处理开始时间
    public String handleEndDateString; //处理结束时间
    public List<Integer> handleStatList; //报警处理状态集合
    /**
     * Page size and page number are passed through unchecked. An instance built with the
     * no-argument constructor carries 0 for both until the setters are called.
     */
    public int pageSize; //每页条数
    public int pageNum; //页码
    public String sort; //排序属性
    public String sortType;  //排序类型
    /**
     * The int fields, this one included, print as 0 when never set, so that looks the same as an
     * explicit 0.
     */
    public int dbType; //要查询的数据库

    /**
     * Every reference field starts null and every int field starts 0.
     */
    public EVOECMQueryAlarmsParam() {}

    public String getAlarmCode() {
        return alarmCode;
    }

    public String getAlarmEndDateString() {
        return alarmEndDateString;
    }

    public List<Integer> getAlarmGradeList() {
        return alarmGradeList;
    }

    public String getAlarmId() {
        return alarmId;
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

    public String getSort() {
        return sort;
    }

    public String getSortType() {
        return sortType;
    }

    /**
     * Writes one name=value line per field, including pageSize and pageNum between handleStatList
     * and sort, and every line ends with a newline. Values are not escaped. A null string prints
     * as null, and lists print with their own toString, so a null list shows null here but [] in
     * toString.
     */
    public String getUrlEncodedParam(){
        return "alarmId="+alarmId+"\n"+
                "alarmCode="+alarmCode+"\n"+
                "nodeCodeList="+nodeCodeList+"\n"+
                "orgCodeList="+orgCodeList+"\n"+
                "alarmStat="+alarmStat+"\n"+
                "alarmType="+alarmType+"\n"+
                "alarmStartDateString="+alarmStartDateString+"\n"+
                "alarmEndDateString="+alarmEndDateString+"\n"+
                "alarmGradeList="+alarmGradeList+"\n"+
                "handleUser="+handleUser+"\n"+
                "handleStartDateString="+handleStartDateString+"\n"+
                "handleEndDateString="+handleEndDateString+"\n"+
                "handleStatList="+handleStatList+"\n"+
                "pageSize="+pageSize+"\n"+
                "pageNum="+pageNum+"\n"+
                "sort="+sort+"\n"+
                "sortType="+sortType+"\n"+
                "dbType="+dbType+"\n";
    }

    /**
     * Builds a bracketed, comma-separated list from each element's toString, and returns [] when
     * the list is null or empty. For grades 1, 2 the loop produces [1,2, and the delete trims it
     * to [1,2 before the closing bracket is added. A null element causes a NullPointerException.
     */
    public String listToString(List list) {
        if(list == null || list.size() == 0){
            return "[]";
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("[");
        for (int i = 0; i < list.size(); i++) {
            stringBuffer.append(list.get(i).toString()).append(",");
        }
        // drop the trailing comma
        stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
        // The bracket is appended only after the trailing comma is removed. The size check above
        // guarantees that a comma exists to delete.
        stringBuffer.append("]");
        return stringBuffer.toString();
    }

    public void setAlarmCode(String alarmCode) {
        this.alarmCode = alarmCode;
    }

    public void setAlarmEndDateString(String alarmEndDateString) {
        this.alarmEndDateString = alarmEndDateString;
    }

    /**
     * Accepts a raw List and keeps that same reference. Element types are checked only when values
     * are later read as Integer.
     */
    public void setAlarmGradeList(List alarmGradeList) {
        this.alarmGradeList = alarmGradeList;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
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

    public void setDbType(int dbType) {
        this.dbType = dbType;
    }

    public void setHandleEndDateString(String handleEndDateString) {
        this.handleEndDateString = handleEndDateString;
    }

    public void setHandleStartDateString(String handleStartDateString) {
        this.handleStartDateString = handleStartDateString;
    }

    /**
     * Stores the given list reference as-is, so later changes by the caller are visible here.
     */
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

    /**
     * No check is made on the page number; any int, including zero or a negative value, is stored.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    /**
     * Produces brace-wrapped name:value pairs with no quoting, sending each list through
     * listToString. With pageSize 20 and pageNum 1, the middle of the string reads
     * ,pageSize:20,pageNum:1,sort:.
     */
    @Override
    public String toString() {
        return "{" +
                "alarmId:" + alarmId +
                ",alarmCode:" + alarmCode +
                ",nodeCodeList:" + listToString(nodeCodeList) +
                ",orgCodeList:" + listToString(orgCodeList) +
                ",alarmStat:" + alarmStat +
                ",alarmType:" + alarmType +
                ",alarmStartDateString:" + alarmStartDateString +
                ",alarmEndDateString:" + alarmEndDateString +
                ",alarmGradeList:" + listToString(alarmGradeList) +
                ",handleUser:" + handleUser +
                ",handleStartDateString:" + handleStartDateString +
                ",handleEndDateString:" + handleEndDateString +
                ",handleStatList:" + listToString(handleStatList) +
                ",pageSize:" + pageSize +
                ",pageNum:" + pageNum +
                ",sort:" + sort +
                ",sortType:" + sortType +
                ",dbType:" + dbType +
                '}';
    }

    /**
     * Sets all eighteen fields in parameter order. Because pageSize and pageNum are both int and
     * adjacent, as are several String parameters, swapping two arguments compiles but silently
     * puts the values in the wrong fields.
     */
    public EVOECMQueryAlarmsParam(String alarmId, String alarmCode, List nodeCodeList, List orgCodeList, int alarmStat, int alarmType, String alarmStartDateString, String alarmEndDateString, List alarmGradeList, String handleUser, String handleStartDateString, String handleEndDateString, List handleStatList, int pageSize, int pageNum, String sort, String sortType, int dbType) {
        this.alarmId = alarmId;
        this.alarmCode = alarmCode;
        this.nodeCodeList = nodeCodeList;
        this.orgCodeList = orgCodeList;
        this.alarmStat = alarmStat;
        this.alarmType = alarmType;
        this.alarmStartDateString = alarmStartDateString;
        this.alarmEndDateString = alarmEndDateString;
        this.alarmGradeList = alarmGradeList;
        this.handleUser = handleUser;
        this.handleStartDateString = handleStartDateString;
        this.handleEndDateString = handleEndDateString;
        this.handleStatList = handleStatList;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.sort = sort;
        this.sortType = sortType;
        this.dbType = dbType;
    }
}
