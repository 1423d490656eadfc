/*
 * Opens the create-candidate form from the candidates tab's options menu, then either submits a
 * full form with a picked resume or a form whose email is invalid. The full path is checked
 * through the newest candidate, file and candidate-file-attachment records, which must point at
 * each other by id. The refusal is checked by an unchanged candidate count and by the form still
 * being on top. openCreateCandidate grants media read permissions before signing in.
 */
package com.seltevex.recruit.app.actions.createcandidate;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.seltevex.recruit.AppTest;
import com.seltevex.recruit.PickedFiles;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Create a candidate with a resume picked from the device. */
public class CreateCandidateTest extends AppTest {

    @Test
    public void createsTheCandidateUploadsAndAttachesTheResume() {
        openCreateCandidate();
        // The answer for a GET_CONTENT request is set up before the attachment box is clicked,
        // because that click is what asks another app for a file.
        app.answerOtherApp(Intent.ACTION_GET_CONTENT, PickedFiles.pick("nora-resume.pdf", "%PDF-1.4 resume of Nora"));
        app.click("container_attachment");
        app.waitIdle();
        app.type("et_name", "Nora Quist");
        app.type("et_email", "nora.quist@campus.example");
        app.type("et_phone", "5550199");
        app.click("btn_submit");
        app.waitIdle();

        JsonObject created = last(server.records("candidate"));
        assertEquals("nora.quist@campus.example", created.get("email").getAsString());
        JsonObject file = last(server.records("file"));
        assertEquals("nora-resume.pdf", file.get("originalName").getAsString());
        JsonObject attachment = last(server.records("candidate-file-attachment"));
        assertEquals(created.get("id"), attachment.get("candidate_id"));
        assertEquals(file.get("id"), attachment.get("file_id"));
    }

    @Test
    public void anInvalidEmailIsRefusedBeforeAnythingIsSent() {
        openCreateCandidate();
        // The count is taken after sign-in and before submit, so the check holds however many
        // candidates the seed already has.
        int before = server.records("candidate").size();
        app.type("et_name", "Nora Quist");
        app.type("et_email", "nora.quist@");
        app.type("et_phone", "5550199");
        app.click("btn_submit");
        app.waitIdle();
        assertEquals(before, server.records("candidate").size());
        assertEquals(CreateCandidateActivity.class, app.top().getClass());
    }

    private void openCreateCandidate() {
        // The three media read permissions are granted on the application's shadow before sign-in,
        // before any screen of the app runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        signIn("alex.admin@acme.example", "Acme Talent Campus");
        app.click("bottombaritem_candidates");
        app.waitIdle();
        app.click("item_options");
        app.waitIdle();
        app.clickText("Create candidate");
        app.waitIdle();
        assertEquals(CreateCandidateActivity.class, app.top().getClass());
    }

    /**
     * The last record is the newest one; on an empty list get(-1) throws, which fails the test.
     */
    private static JsonObject last(List<JsonObject> records) {
        return records.get(records.size() - 1);
    }
}
