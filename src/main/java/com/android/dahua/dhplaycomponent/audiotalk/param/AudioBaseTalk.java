/*
 * Base for talk settings that record their type name in className and render themselves as JSON.
 */
package com.android.dahua.dhplaycomponent.audiotalk.param;

public abstract class AudioBaseTalk {

    /**
     * 该字段为json中的key做解析，类名一定要为参数中的属性
     */
    public String className;

    public abstract String toJsonString();
}
