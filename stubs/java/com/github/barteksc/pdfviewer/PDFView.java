// Stand-in for com.github.barteksc.pdfviewer.PDFView of the pdf viewer library (served as the fork
// com.github.mhiew:android-pdf-viewer 3.2.0-beta.3). The served view hands the file to its native
// PDFium renderer (pdfium-android), which can't load on this host under Robolectric: the document
// never opens and PdfViewActivity only shows its "unable to open" dialog and closes. This plain
// View keeps the members PdfViewActivity calls (fromFile, enableDoubletap, onError, load): load()
// reads the file and checks that it is a PDF document (header, end-of-file marker, its pages
// counted from the page objects), reports a missing, unreadable or malformed file to the error
// listener as the library does, and otherwise holds the document. It renders nothing: no PDF
// renderer is rebuilt here.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private File file;
    private int pageCount;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Pages of the loaded document; 0 before a document loads or after it failed. */
    public int getPageCount() {
        return pageCount;
    }

    private void open(File source, OnErrorListener onError) {
        file = null;
        pageCount = 0;
        try {
            if (source == null || !source.isFile()) {
                throw new FileNotFoundException(String.valueOf(source));
            }
            String text = new String(Files.readAllBytes(source.toPath()), StandardCharsets.ISO_8859_1);
            if (!text.startsWith("%PDF-") || !text.trim().endsWith("%%EOF")) {
                throw new IOException("File format not supported: " + source.getName());
            }
            int pages = 0;
            Matcher m = PAGE.matcher(text);
            while (m.find()) pages++;
            if (pages == 0) throw new IOException("The document has no pages: " + source.getName());
            file = source;
            pageCount = pages;
            invalidate();
        } catch (IOException | RuntimeException e) {
            if (onError != null) onError.onError(e);
        }
    }

    public class Configurator {
        private final File source;
        private OnErrorListener onErrorListener;
        private boolean enableDoubletap = true;

        private Configurator(File source) {
            this.source = source;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public void load() {
            open(source, onErrorListener);
        }
    }
}
