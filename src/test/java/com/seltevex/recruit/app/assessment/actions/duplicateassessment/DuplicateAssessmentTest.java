/*
 * Swipes an assessment row, opens its duplicate form and presses duplicate three times: with no
 * title, with the original title and with a new one, checking the error text after each refused
 * try. It then checks that the server holds an assessment with the new title and exactly one
 * section record tied to it, and that the home list shows the copy once scrolled to the top.
 */
package com.seltevex.recruit.app.assessment.actions.duplicateassessment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seltevex.recruit.AppTest;
import com.seltevex.recruit.app.home.HomeActivity;

import org.junit.Test;

/** Duplicate an assessment from its swipe option, with the title checks. */
public class DuplicateAssessmentTest extends AppTest {

    @Test
    public void newTitleCreatesTheCopyWithItsSections() {
        signIn("alex.admin@acme.example", "Acme Talent Campus");
        app.clickText("Assessments");
        app.waitIdle();
        app.swipe("Campus Data Analyst");
        app.click("duplicate_assessment");
        app.waitIdle();
        // The form lists the source's sections, each with its type in brackets.
        assertNotNull(app.findText("Aptitude MCQ (MCQ)"));

        app.click("btn_duplicate");
        assertNotNull(app.findText("Enter an assessment title."));
        app.type("et_assessment_title", "Campus Data Analyst");
        app.click("btn_duplicate");
        assertNotNull(app.findText("The new title must differ from the original assessment's."));
        app.type("et_assessment_title", "Campus Data Analyst 2025");
        app.click("btn_duplicate");
        app.waitIdle();

        // findFirst().get() throws if no assessment with the new title was stored, failing the
        // test.
        JsonObject copy = server.records("assessment").stream()
                .filter(a -> a.get("title").getAsString().equals("Campus Data Analyst 2025")).findFirst().get();
        // Sections are matched to the copy by its id, so the source assessment's own section does
        // not count.
        assertEquals(1, server.records("assessment-section").stream()
                .filter(s -> s.get("assessment_id").getAsLong() == copy.get("id").getAsLong()).count());
        assertEquals(HomeActivity.class, app.top().getClass());
        ((RecyclerView) app.findView("recycler_assessment_list")).scrollToPosition(0); // the new one is above: scroll up
        app.waitIdle();
        assertNotNull(app.findText("Campus Data Analyst 2025"));
    }
}
