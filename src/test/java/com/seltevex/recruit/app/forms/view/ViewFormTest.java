/*
 * Opens a seeded candidate's profile and taps a filled form by its title. It checks that the form
 * viewer shows the title and each field's label together with its stored value, including a
 * numeric answer.
 */
package com.seltevex.recruit.app.forms.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.seltevex.recruit.AppTest;

import org.junit.Test;

/** A filled form on the candidate's profile opens with its labels and values. */
public class ViewFormTest extends AppTest {

    @Test
    public void filledFormShowsItsLabelsAndValues() {
        openSaraLind();
        app.clickText("Campus application");
        app.waitIdle();
        assertEquals(ViewFormActivity.class, app.top().getClass());
        assertNotNull(app.findText("Campus application"));
        assertNotNull(app.findText("Graduation year"));
        assertNotNull(app.findText("2023"));
        assertNotNull(app.findText("Needs a visa"));
    }
}
