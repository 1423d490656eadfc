// Stand-in for com.pdfview.PDFView: shows the pages of a PDF file one under the other, rendered on demand with
// android.graphics.pdf.PdfRenderer at the view width. fromFile(file).show() opens the file; the image event
// listener then hears onReady and onImageLoaded, or onImageLoadError when the file can't be opened.
package com.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;

import com.pdfview.subsamplincscaleimageview.SubsamplingScaleImageView;

import java.io.File;

public class PDFView extends SubsamplingScaleImageView {
    private final Handler main = new Handler(Looper.getMainLooper());
    private File file;
    private PdfRenderer renderer;
    private boolean tileErrorReported;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The PDF file show() will display. */
    public PDFView fromFile(File file) {
        this.file = file;
        return this;
    }

    public PDFView fromFile(String filePath) {
        return fromFile(new File(filePath));
    }

    /** Opens the file and lays out its pages; the listener hears the outcome on the main thread. */
    public void show() {
        close();
        tileErrorReported = false;
        try {
            if (file == null) throw new IllegalStateException("No file given to fromFile");
            PdfRenderer pdf = open();
            float[] ratios = new float[pdf.getPageCount()];
            for (int i = 0; i < ratios.length; i++) {
                PdfRenderer.Page page = pdf.openPage(i);
                ratios[i] = page.getWidth() > 0 ? (float) page.getHeight() / page.getWidth() : 1.414f;
                page.close();
            }
            setPages(ratios);
            main.post(() -> {
                OnImageEventListener l = getOnImageEventListener();
                if (l != null) {
                    l.onReady();
                    l.onImageLoaded();
                }
            });
        } catch (Throwable t) {
            close();
            setPages(null);
            Exception e = t instanceof Exception ? (Exception) t : new Exception(t);
            main.post(() -> {
                OnImageEventListener l = getOnImageEventListener();
                if (l != null) l.onImageLoadError(e);
            });
        }
    }

    private PdfRenderer open() throws Exception {
        if (renderer == null) {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        }
        return renderer;
    }

    @Override
    protected Bitmap loadPage(int index, int width) {
        try {
            PdfRenderer.Page page = open().openPage(index);
            int height = Math.max(1, Math.round(width * (float) page.getHeight() / Math.max(1, page.getWidth())));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            return bitmap;
        } catch (Throwable t) {
            if (!tileErrorReported && getOnImageEventListener() != null) {
                tileErrorReported = true;
                Exception e = t instanceof Exception ? (Exception) t : new Exception(t);
                main.post(() -> getOnImageEventListener().onTileLoadError(e));
            }
            return null;
        }
    }

    private void close() {
        if (renderer != null) {
            try {
                renderer.close();
            } catch (Throwable ignored) {
                // already closed
            }
            renderer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The file stays set, so the renderer is opened again when pages are drawn after a re-attach.
        close();
        super.onDetachedFromWindow();
    }
}
