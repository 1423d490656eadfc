/*
 * Signs in, opens the Candidates tab with a server page size of 5, and checks that the list ends
 * up holding every candidate of organization 3, so several pages must have been fetched; then
 * checks that search and pull-to-refresh keep the filtered result.
 */
package com.seltevex.recruit.app.candidate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.seltevex.recruit.AppTest;

import org.junit.Test;

/** The Candidates tab lists the server's candidates page by page; search narrows; pull to refresh reloads. */
public class CandidateListTest extends AppTest {

    @Test
    public void listsPageByPageSearchesAndRefreshes() {
        // A small page size forces paging: with, say, 12 matching candidates the app must fetch
        // pages of 5, 5 and 2 for the count below to match.
        server.setPageSize(5);
        signIn("alex.admin@acme.example", "Acme Talent Campus");
        app.click("bottombaritem_candidates");
        app.waitIdle();
        long tenants = server.records("candidate").stream()
                .filter(c -> c.has("organization_id") && c.get("organization_id").getAsInt() == 3).count();
        assertEquals(tenants, list().getAdapter().getItemCount()); // every page of 5 fetched in turn

        app.click("item_search");
        app.type("edit", "lind");
        app.waitIdle();
        assertEquals(1, list().getAdapter().getItemCount());
        assertNotNull(app.findText("sara.lind@mail.example"));

        // The refresh must reload with the search still applied, so the count stays 1 rather than
        // returning to the full list.
        app.refresh("swipe_refresh");
        app.waitIdle();
        assertEquals(1, list().getAdapter().getItemCount());
    }

    private RecyclerView list() {
        return (RecyclerView) app.findView("recycler_candidate_list");
    }
}
