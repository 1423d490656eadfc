package com.seltevex.recruit.app.candidate.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.seltevex.recruit.AppTest;

import org.junit.Test;

/** A row opens the candidate; the Profile tab shows education, experience, files and forms from the server. */
public class CandidateProfileTest extends AppTest {

    @Test
    public void profileShowsTheServersRecords() {
        openSaraLind();
        assertEquals(CandidateDetailActivity.class, app.top().getClass());
        assertNotNull(app.findText("Northwind Bank"));          // experience
        assertNotNull(app.findText("University of Leeds"));     // education
        assertEquals("BSc", ((TextView) app.findText("BSc")).getText().toString()); // a degree without description
        assertNotNull(app.findText("Campus application"));      // form instance with its form
        assertNotNull(app.findText("sara-lind-portfolio.pdf")); // file attachment
    }
}
