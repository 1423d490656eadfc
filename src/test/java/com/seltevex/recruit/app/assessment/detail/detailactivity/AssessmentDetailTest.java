/*
 * Opens one assessment from the Assessments tab to check its status bar chart and its Sections
 * tab. It then goes back, opens another assessment and checks that its add-candidate link leads to
 * the invite form showing that assessment.
 */
package com.seltevex.recruit.app.assessment.detail.detailactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.github.mikephil.charting.charts.BarChart;
import com.seltevex.recruit.AppTest;
import com.seltevex.recruit.app.actions.invitetoassessment.InviteToAssessmentActivity;

import org.junit.Test;

/** An assessment's details with the candidate chart, its sections, and inviting to it. */
public class AssessmentDetailTest extends AppTest {

    @Test
    public void showsChartAndSectionsAndInvitesFromAnEmptyOne() {
        signIn("alex.admin@acme.example", "Acme Talent Campus");
        app.clickText("Assessments");
        app.waitIdle();
        app.clickText("Campus Data Analyst");
        app.waitIdle();
        BarChart chart = (BarChart) app.findView("assessment_status_chart");
        assertEquals("Invited", chart.getData().getDataSets().get(0).getLabel());
        // The first dataset's first entry must be exactly 1 (delta 0), one invited candidate in
        // the seeded data.
        assertEquals(1f, chart.getData().getDataSets().get(0).getEntryForIndex(0).getY(), 0f);
        app.clickText("Sections");
        app.waitIdle();
        assertNotNull(app.findText("Aptitude MCQ"));

        // Back returns to the list so the second assessment can be opened from it.
        app.back();
        app.waitIdle();
        app.clickText("Campus Sales Trainee");
        app.waitIdle();
        app.click("tv_add_candidate");
        app.waitIdle();
        assertEquals(InviteToAssessmentActivity.class, app.top().getClass());
        // The assessment's title on the invite form shows it was carried over from the detail
        // screen.
        assertNotNull(app.findText("Campus Sales Trainee"));
    }
}
