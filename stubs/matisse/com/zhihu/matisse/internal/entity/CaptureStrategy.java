// Stand-in for Matisse's capture strategy (com.zhihu.android:matisse, which no registry reached here
// serves): where a picture taken in the picker is kept (public or not, the file provider's authority,
// the folder).
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
