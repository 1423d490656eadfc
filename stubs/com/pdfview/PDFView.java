// Stand-in for com.pdfview.PDFView: shows a PDF file's pages one under the other as plain placeholder pages
// (white, A4-shaped, on grey), as no PDF renderer runs on this host (android.graphics.pdf.PdfRenderer needs native
// pdfium). The page count is read from the file: the number of its "/Type /Page" objects. fromFile(file).show()
// opens the file; the image event listener then hears onReady and onImageLoaded, or onImageLoadError when
// the file is not a PDF (no "%PDF-" header) or holds no page object this plain read finds.
package com.pdfview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.pdfview.subsamplincscaleimageview.SubsamplingScaleImageView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends SubsamplingScaleImageView {
    /** A page object's type entry; "/Type /Pages" (the page tree) does not match. */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z0-9])");
    private final Handler main = new Handler(Looper.getMainLooper());
    private File file;

    public PDFView(Context context) {
        this(context, null);
    }

    /** Grey behind the white pages, so each page and the gaps between them show. */
    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    /** The PDF file show() will display. */
    public PDFView fromFile(File file) {
        this.file = file;
        return this;
    }

    public PDFView fromFile(String filePath) {
        return fromFile(new File(filePath));
    }

    /** Reads the file's page count and lays out that many placeholder pages; the listener hears the outcome on the main thread. */
    public void show() {
        try {
            float[] ratios = new float[countPages()];
            Arrays.fill(ratios, 1.414f);
            setPages(ratios);
            main.post(() -> {
                OnImageEventListener l = getOnImageEventListener();
                if (l != null) {
                    l.onReady();
                    l.onImageLoaded();
                }
            });
        } catch (Exception e) {
            setPages(null);
            main.post(() -> {
                OnImageEventListener l = getOnImageEventListener();
                if (l != null) l.onImageLoadError(e);
            });
        }
    }

    private int countPages() throws IOException {
        if (file == null) throw new IllegalStateException("No file given to fromFile");
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) throw new IOException("Not a PDF file: " + file.getName());
        int pages = 0;
        for (Matcher m = PAGE.matcher(text); m.find(); ) pages++;
        if (pages == 0) throw new IOException("No page objects found in " + file.getName());
        return pages;
    }
}
