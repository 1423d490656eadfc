/*
 * Drives the evaluator's candidate lists end to end against the test server. A withdrawn
 * assignment must vanish from Pending, and the Evaluated tab must show only evaluated candidates.
 * The search box must then filter the tab that is open by name.
 */
package com.seltevex.recruit.app.evaluator.candidates.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import com.seltevex.recruit.AppTest;

import org.junit.Test;

/** The evaluator's Pending and Evaluated lists follow the server's assignments and evaluations; search narrows them. */
public class EvaluationCandidateListTest extends AppTest {

    /**
     * Counts rows through the adapter rather than through on-screen children, so the figure covers
     * every bound item, whether or not it is laid out.
     */
    private int rows() {
        return ((RecyclerView) app.findView("recycler_assessment_candidate")).getAdapter().getItemCount();
    }

    @Test
    public void pendingAndEvaluatedFollowTheServerAndSearchNarrows() {
        // Deleting record 3 before sign-in means the first load already reflects the withdrawal,
        // so Pending drops from two rows to one.
        server.delete("panel-candidate", 3); // one of Eve's two pending assignments is withdrawn
        signIn("eve.evaluator@acme.example", null);
        assertEquals(1, rows());
        assertNotNull(app.findText("Priya Sharma"));

        app.clickText("Evaluated");
        app.waitIdle();
        assertEquals(1, rows());
        assertNotNull(app.findText("Mei Chen"));
        assertNull(app.findText("Priya Sharma"));

        // The search runs inside the Evaluated tab, so a name that is only pending yields the
        // empty-results message while an evaluated name is found.
        app.click("item_search");
        app.type("edit", "priya");
        app.waitIdle();
        assertNotNull(app.findText("No results found"));
        app.type("edit", "mei");
        app.waitIdle();
        assertNotNull(app.findText("Mei Chen"));
    }
}
