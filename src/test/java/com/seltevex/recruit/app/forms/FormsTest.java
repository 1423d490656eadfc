/*
 * Walks the evaluation-form flow from a candidate's section to the form screen, then plays the
 * form page's part by calling its JavaScript bridge directly. It checks that the file and the
 * field data passed through the bridge are uploaded and that the app returns to the answer screen.
 * It also checks that submitting the evaluation links the uploaded file to the stored form
 * instance.
 */
package com.seltevex.recruit.app.forms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.seltevex.recruit.AppTest;
import com.seltevex.recruit.app.answer.CandidateAnswerActivity;

import java.util.Base64;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The evaluation form page hands its fields and file to the app, which uploads them and returns. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FormsTest extends AppTest {

    @Test
    public void filledFormUploadsItsFileAndGoesWithTheEvaluation() {
        openTomBergSection("Group Discussion");
        app.click("header_evaluate");
        app.waitIdle();
        app.click("button_show_form");
        app.waitIdle();
        assertEquals(FormsActivity.class, app.top().getClass());

        // what the form page's script does on submit (a WebView runs no page script under Robolectric)
        FormsWebInterface page = (FormsWebInterface) shadowOf((WebView) app.findView("webview_forms"))
                .getJavascriptInterface("AndroidForms");
        // The bridge takes the file as Base64 text plus a file name and a field key, so the test
        // encodes plain bytes itself. The upload is later found on the server by that original
        // name.
        page.formFile(Base64.getEncoder().encodeToString("Led the discussion.".getBytes()), "notes.txt", "notes");
        // The field data is a JSON array of objects with key, label, name and value. Its first
        // entry's value is what the stored form instance must carry.
        page.formData("[{\"key\":\"verdict\",\"label\":\"Verdict\",\"name\":\"verdict\",\"value\":\"Strong\"}]");
        app.waitIdle();
        assertEquals(CandidateAnswerActivity.class, app.top().getClass());
        assertEquals("Evaluation form has been updated.", app.lastToast());
        // The uploaded file's record is captured here so its id can be matched after submission,
        // when its form_instance_id should point at the new form.
        JsonObject file = server.records("file").stream()
                .filter(f -> "notes.txt".equals(f.get("originalName").getAsString())).findFirst().get();

        // Only this select step submits the evaluation. The form instance for section-candidate
        // 910 is looked up after it, and the captured file must point at that instance's id.
        app.click("button_select");
        app.waitIdle();
        JsonObject form = server.records("form-instance").stream()
                .filter(f -> f.get("assessment_section_candidate_id").getAsLong() == 910).findFirst().get();
        assertEquals("Strong", form.getAsJsonArray("data").get(0).getAsJsonObject().get("value").getAsString());
        assertEquals(form.get("id"), server.records("file").stream()
                .filter(f -> f.get("id").equals(file.get("id"))).findFirst().get().get("form_instance_id"));
    }
}
