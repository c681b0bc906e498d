// Stand-in for com.github.barteksc.pdfviewer.listener.OnErrorListener of the pdf viewer library
// (served as com.github.mhiew:android-pdf-viewer, whose native PDFium renderer can't load on this
// host under Robolectric); see PDFView in this folder.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
