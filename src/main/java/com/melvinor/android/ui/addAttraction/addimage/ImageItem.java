package com.melvinor.android.ui.addAttraction.addimage;

import android.net.Uri;

/**
 * One picked image with its upload state. Gallery picks carry a content uri and an empty path;
 * camera shots carry both the file uri and the file path.
 */
public class ImageItem {

    Uri uri;
    boolean uploading;
    boolean uploaded;
    boolean fromCamera;
    String path;

    public ImageItem(Uri uri, boolean uploading, boolean uploaded, boolean fromCamera, String path) {
        this.uri = uri;
        this.uploading = uploading;
        this.uploaded = uploaded;
        this.fromCamera = fromCamera;
        this.path = path;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public boolean isUploading() {
        return uploading;
    }
}
