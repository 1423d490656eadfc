/*
 * Exercises the More tab as a recruiter. Help, ticket and privacy entries must open the web view
 * at fixed addresses. Change role must show the current role and switch to the evaluator home,
 * after which the server sees the new role. Change permission must flip a permission in the app's
 * own check.
 */
package com.seltevex.recruit.app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.Switch;

import com.seltevex.recruit.AppTest;
import com.seltevex.recruit.app.permission.resource.LiveResource;
import com.seltevex.recruit.app.permission.extensions.PermissionExtensionsKt;
import com.seltevex.recruit.app.webview.normal.WebViewActivity;

import org.junit.Test;

/** The More tab's pages, change role and change permission. */
public class MoreTest extends AppTest {

    /**
     * Signs in and switches to the More tab, which every test here starts from.
     */
    private void openMore(String account, String tenant) {
        signIn(account, tenant);
        app.click("bottombaritem_more");
        app.waitIdle();
    }

    /**
     * Opens a menu entry, reads the address the web view last loaded through Robolectric's shadow,
     * then goes back so the next entry can be tapped on the More screen.
     */
    private String page(String item) {
        app.clickText(item);
        app.waitIdle();
        assertEquals(WebViewActivity.class, app.top().getClass());
        String url = shadowOf((WebView) app.findView("web_view")).getLastLoadedUrl();
        app.back();
        app.waitIdle();
        return url;
    }

    @Test
    public void helpTicketAndPrivacyOpenTheirPages() {
        openMore("alex.admin@acme.example", "Acme Talent Campus");
        assertEquals("https://support.example/support/tickets/new", page("Help"));
        // Help and Raise a ticket lead to the same support page.
        assertEquals("https://support.example/support/tickets/new", page("Raise a ticket"));
        assertEquals("https://www.recruiter.example/privacy", page("Privacy policy"));
    }

    @Test
    public void changeRoleOpensTheEvaluatorHomeAndLaterRequestsCarryTheRole() {
        openMore("alex.admin@acme.example", "Acme Talent Campus");
        app.clickText("Change role");
        app.waitIdle();
        assertTrue(((RadioButton) app.findText("Recruiter")).isChecked()); // the current role, though "Admin" is not offered
        app.clickText("Evaluator");
        app.waitIdle();
        assertEquals(com.seltevex.recruit.app.evaluator.home.HomeActivity.class, app.top().getClass());
        // The server's last seen role must now be Evaluator, showing the switch reached requests
        // made after it.
        assertEquals("Evaluator", server.lastRole());
    }

    @Test
    public void changePermissionTogglesItLocally() {
        openMore("alex.admin@acme.example", "Acme Talent Campus");
        app.clickText("Change permission");
        app.waitIdle();
        // The switch is found by its permission key label and starts on. Each click is read back
        // at once through isPermissionAvailable with no waitIdle between them, so the change must
        // take effect synchronously.
        Switch remind = (Switch) app.findText("live.reminder");
        assertTrue(remind.isChecked());
        remind.performClick();
        assertFalse(PermissionExtensionsKt.isPermissionAvailable(LiveResource.Actions.REMIND));
        remind.performClick();
        assertTrue(PermissionExtensionsKt.isPermissionAvailable(LiveResource.Actions.REMIND));
    }
}
