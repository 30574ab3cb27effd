package com.brivitro.framework.zmas.window.api.request;

/**
 * ZMDocument.show's parameters, handed on in the document browser's link: the file types shown,
 * whether extensions show, whether several files may be picked.
 */
public class ZMASFilePickerBean {
    public String types;
    public boolean showFileExtensions;
    public boolean allowsMultipleSelection;
}
