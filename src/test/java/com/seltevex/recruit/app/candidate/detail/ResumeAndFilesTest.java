/*
 * Covers uploading and viewing a resume, and adding and downloading another file, on Sara Lind's
 * profile. Each test grants the media-read permissions, opens the candidate, and queues an answer
 * for the content picker before tapping the button that launches it, so the pick returns the given
 * file. attachedToSara then checks the server's file record and its link to candidate 5, and
 * returns the file so its id can be matched in the viewer's address.
 */
package com.seltevex.recruit.app.candidate.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.gson.JsonObject;
import com.seltevex.recruit.AppTest;
import com.seltevex.recruit.PickedFiles;
import com.seltevex.recruit.app.fileviewer.InAppFileViewerActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Upload and view the resume; add and download the profile's other files. */
public class ResumeAndFilesTest extends AppTest {

    @Test
    public void uploadsTheResumeThenShowsIt() {
        openSara();
        // The answer must be queued before the click, since the click is what starts the picker.
        app.answerOtherApp(Intent.ACTION_GET_CONTENT, PickedFiles.pick("sara-cv.pdf", "%PDF-1.4 Sara's CV"));
        app.click("resume_loading_button");
        app.waitIdle();
        JsonObject file = attachedToSara("sara-cv.pdf");
        assertEquals(11, file.get("file_type_id").getAsInt());
        // Once the upload is stored, the same button switches to viewing the resume.
        assertEquals("View resume", ((TextView) app.findView("resume_loading_button")).getText().toString());
        List<Activity> viewers = new ArrayList<>();
        // The callback is registered just before the second click, so only viewers created by that
        // click are counted.
        ActivityLifecycleMonitorRegistry.getInstance().addLifecycleCallback((a, stage) -> {
            if (a instanceof InAppFileViewerActivity && stage == Stage.CREATED) viewers.add(a);
        });
        app.click("resume_loading_button");
        app.waitIdle();
        assertEquals(1, viewers.size()); // the in-app viewer, given the stored resume's address
        // The viewer's address must end with the stored file's id and name, e.g.
        // ".../42/sara-cv.pdf" for id 42.
        assertTrue(viewers.get(0).getIntent().getStringExtra("intent_file_url").endsWith("/" + file.get("id") + "/sara-cv.pdf"));
    }

    @Test
    public void addsAFileAndDownloadsIt() {
        openSara();
        app.answerOtherApp(Intent.ACTION_GET_CONTENT, PickedFiles.pick("sara-notes.txt", "notes"));
        app.clickText("Upload file");
        app.waitIdle();
        attachedToSara("sara-notes.txt");
        assertNotNull(app.findText("sara-notes.txt"));
        app.clickIn("sara-notes.txt", "button_file_download");
        app.waitIdle();
        DownloadManager downloads = RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class);
        // The shadow DownloadManager counts enqueued requests; exactly one means the row's
        // download button queued this file.
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    private void openSara() {
        // These runtime permissions are granted up front so the file flows can proceed without
        // asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        openSaraLind();
    }

    /** The stored file of this name, checked to be attached to Sara (candidate 5). */
    private JsonObject attachedToSara(String name) {
        // Matches on originalName and skips records without that field; get() fails the test if no
        // file of this name was stored.
        JsonObject file = server.records("file").stream()
                .filter(f -> f.has("originalName") && name.equals(f.get("originalName").getAsString())).findFirst().get();
        // file_id is compared to the file's id as a JSON element with equals, so both must be
        // stored as the same kind of value.
        assertTrue(server.records("candidate-file-attachment").stream()
                .anyMatch(a -> a.get("candidate_id").getAsInt() == 5 && a.get("file_id").equals(file.get("id"))));
        return file;
    }
}
