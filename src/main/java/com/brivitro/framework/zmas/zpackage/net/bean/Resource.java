package com.brivitro.framework.zmas.zpackage.net.bean;

/** One resource of a resource package (type "6"): its name and its file's address. */
public class Resource {
    public String name;
    public String file;
}
