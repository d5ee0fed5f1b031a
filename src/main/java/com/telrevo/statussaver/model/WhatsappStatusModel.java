package com.telrevo.statussaver.model;

import android.net.Uri;

/**
 * One status: the uri it is shown and saved from, and its path (a file path, or for a document the
 * uri string).
 */
public class WhatsappStatusModel {
    public Uri uri;
    public String path;

    public WhatsappStatusModel(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    public WhatsappStatusModel(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }
}
