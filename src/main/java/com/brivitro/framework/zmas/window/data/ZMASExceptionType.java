/*
 * Fixed message texts, one per failure kind. ZMASError's factories copy getValue() into message,
 * and the manager picks one constant for each reflection exception it catches.
 */
package com.brivitro.framework.zmas.window.data;

/**
 * 异常对应的信息进行定义
 */
public enum ZMASExceptionType {

    FORMAT_ERROR("入参解析异常"),
    METHOD_NOT_FOUND("没有找到对应的api"),
    ILLEGAL_USE("非法调用"),
    PERMISSION_REJECT("权限获取异常"),
    METHOD_CALL_ERROR("调用方式异常"),
    CLASS_NOT_FOUND("找不到当前类"),
    NO_SUCH_METHOD("找不到当前方法"),
    ILLEGAL_ARGUMENT("非法数据异常"),
    ILLEGAL_ACCESS("权限访问异常"),
    INSTANTIATION("方法类实例异常"),
    INVOCATION_TARGET("数据转换异常"),
    THROWABLE("方法调用异常");


    private final String val;

    ZMASExceptionType(String v){
        val = v;
    }

    public String getValue(){
        return val;
    }
}
