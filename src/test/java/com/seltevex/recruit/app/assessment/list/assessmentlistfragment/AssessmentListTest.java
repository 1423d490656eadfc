/*
 * Covers the Assessments tab: paging and search, and reminders sent from a row's swipe options and
 * from the selection sheet, checked by the target ids of the server's reminder records.
 * openAssessments signs in and opens the tab, and rows reads the list adapter's count. targets
 * gathers, sorted, the target ids of one reminder type, so sending order does not matter. The last
 * test deletes two reminder permissions of user 102 before sign-in and checks that no remind entry
 * shows.
 */
package com.seltevex.recruit.app.assessment.list.assessmentlistfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seltevex.recruit.AppTest;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/** The Assessments tab lists and searches; reminders from a row's swipe options and from the selection sheet. */
public class AssessmentListTest extends AppTest {

    private void openAssessments() {
        signIn("alex.admin@acme.example", "Acme Talent Campus");
        app.clickText("Assessments");
        app.waitIdle();
    }

    /**
     * Counts the adapter's items, not the views on screen, so rows scrolled out of sight count
     * too.
     */
    private int rows() {
        return ((RecyclerView) app.findView("recycler_assessment_list")).getAdapter().getItemCount();
    }

    /**
     * Sorting lets the result be compared with a fixed ascending list whatever order the reminders
     * were stored in.
     */
    private List<Integer> targets(String type) {
        return server.records("reminder").stream().filter(r -> type.equals(r.get("type").getAsString()))
                .map(r -> r.get("target_id").getAsInt()).sorted().collect(Collectors.toList());
    }

    @Test
    public void listsEveryPageAndSearchNarrows() {
        // With two per page the three assessments span two pages, so three rows mean the list
        // fetched the second page too.
        server.setPageSize(2);
        openAssessments();
        assertEquals(3, rows());

        app.click("item_search");
        // "edit" is the search field that item_search opens.
        app.type("edit", "Sales");
        app.waitIdle();
        assertEquals(1, rows());
        assertNotNull(app.findText("Campus Sales Trainee"));
    }

    @Test
    public void swipeOptionRemindsTheAssessmentsCandidates() {
        openAssessments();
        app.swipe("Campus Hiring Drive");
        app.click("remind_candidates");
        app.waitIdle();
        app.click("button_positive");
        app.waitIdle();

        // The list must match exactly, so any extra reminder, or a repeated one, fails the check.
        assertEquals(Arrays.asList(10, 82), targets("candidate")); // the section invitations not yet started
        // Confirming with button_positive must also close the dialog.
        assertNull(app.dialog());
    }

    @Test
    public void selectionSheetRemindsThePanel() {
        openAssessments();
        // The long-click starts a selection and the click adds a second assessment, so the sheet
        // acts on both.
        app.longClick("Campus Hiring Drive");
        app.waitIdle();
        app.clickText("Campus Sales Trainee");
        app.waitIdle();
        app.click("item_options");
        app.waitIdle();
        app.clickText("Remind panel");
        app.waitIdle();
        app.click("button_positive");
        app.waitIdle();

        assertEquals(Arrays.asList(5, 83), targets("panel")); // the panel assignments not yet evaluated
    }

    @Test
    public void withoutRemindPermissionsNoRemindOptionShows() {
        // The permissions are removed before openAssessments, so sign-in loads them already
        // without the two reminder items.
        for (JsonObject p : server.records("permission")) {
            String item = p.get("item_name").getAsString();
            if (p.get("user_id").getAsInt() == 102 && (item.equals("candidate.invite.reminder") || item.equals("panel.reminder"))) {
                server.delete("permission", p.get("id").getAsLong());
            }
        }
        openAssessments();
        app.swipe("Campus Hiring Drive");
        // duplicate_assessment still shows, which proves the swipe row opened and only the remind
        // buttons are left out.
        assertNotNull(app.findView("duplicate_assessment"));
        assertNull(app.findView("remind_candidates"));
        assertNull(app.findView("remind_panel"));
        app.longClick("Campus Sales Trainee");
        app.waitIdle();
        // Selection still starts with one row, but the options item that leads to the reminders is
        // absent.
        assertNotNull(app.findText("1 Selected"));
        assertNull(app.findView("item_options"));
    }
}
