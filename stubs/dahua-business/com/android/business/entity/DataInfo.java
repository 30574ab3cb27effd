/*
 * Stand-in for the video platform SDK's DataInfo: the base of the platform's data entities, which the entities extend.
 */
package com.android.business.entity;

public class DataInfo implements java.io.Serializable {
}
