package com.brivitro.families.ztofamilies;

import java.util.List;

/** ZMDocument.show's answer: whether the pick was cancelled, and the files picked. */
public class FilePickerResult {
    public boolean cancel;
    public List<FileInfo> select;

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public void setSelect(List<FileInfo> select) {
        this.select = select;
    }

    /** A picked file: its name, path and size in bytes. */
    public static class FileInfo {
        public String name;
        public String path;
        public long size;

        public void setName(String name) {
            this.name = name;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setSize(long size) {
            this.size = size;
        }
    }
}
