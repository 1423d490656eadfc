package com.seltevex.recruit.app.fileviewer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.seltevex.recruit.AppTest;
import com.seltevex.recruit.app.candidate.detail.CandidateDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 49: a candidate's PDF is downloaded into the cache and handed to the in-app PDF viewer. The
 * viewer renders with PdfRenderer (native pdfium), which Robolectric lacks: it reports that and closes.
 */
public class InAppFileViewerTest extends AppTest {

    @Test
    public void pdfIsDownloadedAndHandedToTheViewer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        openSaraLind();
        app.click("button_file_download");
        app.waitIdle();

        // not the viewer model's "Unable to view, try again." (download failed) but the PDF fragment's own report
        assertEquals("Unable to View Pdf, try again", app.lastToast());
        assertEquals(CandidateDetailActivity.class, app.top().getClass());
    }
}
