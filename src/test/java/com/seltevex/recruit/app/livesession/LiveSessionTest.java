package com.seltevex.recruit.app.livesession;

import com.google.gson.JsonObject;
import com.seltevex.recruit.AppTest;

/** Base of the live-session job tests: Alex signs in to the campus tenant and opens the Live tab. */
public abstract class LiveSessionTest extends AppTest {

    /** Signs in, opens the Live tab, searches the session by name and opens its detail. */
    protected void openSession(String name) {
        openLiveTab();
        app.click("item_search_live_session");
        app.waitIdle();
        app.type("edit", name);
        app.waitIdle();
        app.waitIdle();
        app.clickText(name.substring(name.indexOf(':') + 2));
        app.waitIdle();
    }

    protected void openLiveTab() {
        signIn("alex.admin@acme.example", "Acme Talent Campus");
        app.click("bottombaritem_live");
        app.waitIdle();
    }

    /** The stored record of a collection with this id. */
    protected JsonObject record(String collection, long id) {
        for (JsonObject o : server.records(collection)) if (o.get("id").getAsLong() == id) return o;
        return null;
    }
}
