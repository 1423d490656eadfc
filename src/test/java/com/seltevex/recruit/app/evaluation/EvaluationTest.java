/*
 * Evaluates two of Tom Berg's sections from the answer screen's evaluate header and checks what
 * the server stored. openTomsSection opens the section and its evaluation sheet; rate moves the
 * first parameter's seek bar with right-arrow key presses; only returns the first record whose
 * numeric field equals a value, or null. One test follows a select with a rating and comment
 * through the evaluation, rating and comment records into the evaluations list; the other checks
 * that a section with a required form refuses the select and stores nothing.
 */
package com.seltevex.recruit.app.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.KeyEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seltevex.recruit.AppTest;
import com.seltevex.recruit.R;
import com.seltevex.recruit.app.evaluation.list.EvaluationListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Evaluate a section from the answer screen's sheet, then list the evaluations with the comment. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EvaluationTest extends AppTest {

    private void openTomsSection(String title) {
        openTomBergSection(title);
        app.click("header_evaluate");
        app.waitIdle();
    }

    /** Drags the first parameter's bar up to this rating, as a user's key presses do. */
    private void rate(int rating) {
        // The bar is the first child of the indicator layout, and it takes focus first so the key
        // presses reach it.
        SeekBar bar = (SeekBar) ((android.view.ViewGroup) app.findView("indicator_seek_bar")).getChildAt(0);
        bar.requestFocus();
        // Each press moves the bar by its key increment; the test below expects four presses to
        // store a rating of 4.
        for (int i = 0; i < rating; i++) {
            bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
    }

    private JsonObject only(String collection, String field, long value) {
        // Stops at the first match; every record must have the field, since a JsonObject returns
        // null for an absent member and getAsLong would then throw.
        for (JsonObject o : server.records(collection)) if (o.get(field).getAsLong() == value) return o;
        return null;
    }

    @Test
    public void ratingAndCommentAreStoredAndListed() {
        openTomsSection("Written Communication");
        rate(4);
        app.click("button_add_comment");
        app.type("et_evaluation_comments", "Clear and well structured.");
        app.click("button_select");
        app.waitIdle();
        assertEquals("Evaluation updated successfully.", app.lastToast());

        // 902 is the section-candidate id of Tom's Written Communication section in the seed; the
        // evaluation is found through it, and its id then leads to the rating and the comment.
        JsonObject evaluation = only("evaluation", "assessment_section_candidate_id", 902);
        assertNotNull(evaluation);
        // Submitting with button_select stores the recommendation as "select".
        assertEquals("select", evaluation.get("recommendation").getAsString());
        long id = evaluation.get("id").getAsLong();
        assertEquals(4, only("evaluation-rating", "evaluation_id", id).get("rating").getAsInt());
        assertEquals("Clear and well structured.", only("evaluation-comment", "evaluation_id", id).get("content").getAsString());

        app.click("item_options");
        app.waitIdle();
        app.clickText("View evaluations");
        app.waitIdle();
        assertEquals(EvaluationListActivity.class, app.top().getClass());
        assertNotNull(app.findText("Alex Admin"));
        app.clickText("EXPAND");
        app.waitIdle();
        assertEquals("Clear and well structured.", ((TextView) app.findView("tv_comment")).getText().toString());
        assertNull(app.findView("group_forms")); // Tom has no forms: another candidate's are not his
    }

    @Test
    public void aRequiredFormMustBeFilledFirst() {
        openTomsSection("Group Discussion");
        app.click("button_select");
        app.waitIdle();
        // The expected toast is read from the app's string resources, so the check follows the
        // app's own text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_evaluation_form_required), app.lastToast());
        // Nothing may be stored for section 910 while its required form is unfilled.
        assertEquals(null, only("evaluation", "assessment_section_candidate_id", 910));
    }
}
