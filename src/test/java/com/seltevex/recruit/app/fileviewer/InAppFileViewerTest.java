package com.seltevex.recruit.app.fileviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.pdfview.PDFView;
import com.seltevex.recruit.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * A candidate's PDF is downloaded into the cache and opens in the in-app PDF viewer, which
 * shows its page (the seed's portfolio has one) in place of the loading bar.
 */
public class InAppFileViewerTest extends AppTest {

    @Test
    public void pdfOpensInTheViewer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        openSaraLind();
        app.click("button_file_download");
        app.waitIdle();

        assertEquals(InAppFileViewerActivity.class, app.top().getClass());
        PDFView pdf = (PDFView) app.findView("pdfView");
        assertNotNull("the viewer shows the PDF", pdf);
        assertEquals(1, pdf.getPageCount());
        assertNull(app.findView("loadingProgress"));
        assertNull(app.lastToast());
    }
}
