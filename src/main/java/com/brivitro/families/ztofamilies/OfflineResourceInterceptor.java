/*
 * Maps a request URL's path onto a file under the offline package folder and returns it as a
 * WebResourceResponse; null tells the WebView to load the request from the network. A missing
 * file, a path outside the folder and any read failure all return null.
 */
package com.brivitro.families.ztofamilies;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/** Answers a page's requests from its offline package folder when the file is there, inside it; else the network answers. */
public final class OfflineResourceInterceptor {
    private OfflineResourceInterceptor() {
    }

    public static WebResourceResponse intercept(WebResourceRequest request, String offlinePath) {
        return intercept(request.getUrl().toString(), offlinePath);
    }

    public static WebResourceResponse intercept(String url, String offlinePath) {
        if (offlinePath == null || url == null) {
            return null;
        }
        String path = Uri.parse(url).getPath();
        File file = new File(offlinePath, path == null ? "" : path);
        try {
            // Canonical paths resolve ".." and links, so a path such as /../x that leaves the
            // folder fails the prefix check; the added separator keeps a sibling folder such as
            // pkg2 from matching pkg.
            if (!file.isFile() || !file.getCanonicalPath().startsWith(new File(offlinePath).getCanonicalPath() + File.separator)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        // The MIME type comes from the URL's extension; an unknown extension is served as
        // text/plain.
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
        try {
            return new WebResourceResponse(mime == null ? "text/plain" : mime, "UTF-8", new FileInputStream(file));
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
