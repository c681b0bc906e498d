/*
 * Callback pair that reports whether a file download succeeded or failed.
 */
package com.lanrovio.oneapp.listener;

public interface FileDownloadListener {
    void onSuccess();
    void onFailure();
}
