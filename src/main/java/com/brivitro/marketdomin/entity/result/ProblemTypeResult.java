/*
 * Serializable holder for the name of one problem-parcel category, with a plain getter and setter.
 */
package com.brivitro.marketdomin.entity.result;

import java.io.Serializable;

/**
 * 问题件分类
 */
public class ProblemTypeResult implements Serializable {
    public String problemName;

    public String getProblemName() {
        return problemName;
    }

    public void setProblemName(String problemName) {
        this.problemName = problemName;
    }
}
