package com.seltevex.recruit;

import com.seltevex.stubserver.SelfSignedCert;
import com.seltevex.stubserver.StubServer;

import com.seltevex.recruit.restapi.network.RetrofitNetworkClient;
import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage;

import java.lang.reflect.Field;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the job tests: each test gets the stub server (https on port 443 of the address the app's
 * host name points at) freshly loaded from stubs/seed.json, and a driver that walks the app as a
 * user does from its start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;
    protected AppDriver app;

    @Before
    public void startServer() throws Exception {
        forgetCachedUser();
        SelfSignedCert cert = SelfSignedCert.create(Paths.get(System.getProperty("stub.tls")), SelfSignedCert.APP_HOSTS);
        server = StubServer.start(Paths.get("stubs", "seed.json"), 443, cert.sslContext);
        app = new AppDriver(System.getProperty("app.trace") == null ? null : System.out);
    }

    @After
    public void stopServer() {
        System.clearProperty("adal.account");
        server.stop();
    }

    /**
     * The app caches the stored user and its storage in statics, which outlive Robolectric's
     * per-test application: a new test starts as a fresh install.
     */
    private static void forgetCachedUser() throws ReflectiveOperationException {
        for (String name : new String[]{"sharedPreference", "userPermissions", "USER_CURRENT_ROLE", "AUTH_KEY"}) {
            Field f = MainApplication.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, name.equals("AUTH_KEY") ? "" : null);
        }
        Field storage = SharedPreferenceLocalStorage.class.getDeclaredField("instance");
        storage.setAccessible(true);
        storage.set(null, null);
        // The authenticated client is built once; its Authenticator logs out through this test's application.
        Field client = RetrofitNetworkClient.class.getDeclaredField("okHttpClient$delegate");
        client.setAccessible(true);
        kotlin.Lazy<?> built = (kotlin.Lazy<?>) client.get(null);
        if (built.isInitialized()) {
            Object authenticator = ((okhttp3.OkHttpClient) built.getValue()).authenticator();
            Field app = authenticator.getClass().getDeclaredField("app");
            app.setAccessible(true);
            app.set(authenticator, RuntimeEnvironment.getApplication());
        }
    }

    /** Signs in with Microsoft (the ADAL stand-in answers for this account) from a fresh start. */
    protected void signIn(String account, String tenant) {
        System.setProperty("adal.account", account);
        app.launch();
        app.waitIdle();
        app.click("iv_login_microsoft");
        app.waitIdle();
        if (tenant != null) {
            app.clickText(tenant);
            app.waitIdle();
        }
    }

    /** Signs in to the campus tenant and opens Sara Lind's detail through the Candidates tab's search. */
    protected void openSaraLind() {
        signIn("alex.admin@acme.example", "Acme Talent Campus");
        openCandidate("lind", "Sara Lind");
    }

    /** Opens the detail of the candidate of this name, found by the Candidates tab's search for the text. */
    protected void openCandidate(String search, String name) {
        app.click("bottombaritem_candidates");
        app.waitIdle();
        app.click("item_search");
        app.type("edit", search);
        app.waitIdle();
        app.clickText(name);
        app.waitIdle();
    }

    /** Picks 15 January 2030 in the date dialog showing, then takes the time the time dialog offers. */
    protected void pickDate2030January15() {
        app.date("2030-01-15");
        app.waitIdle();
        ((android.app.TimePickerDialog) app.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitIdle();
    }

    /** Signs in to the campus tenant and opens Tom Berg's section of this title from his overview. */
    protected void openTomBergSection(String title) {
        signIn("alex.admin@acme.example", "Acme Talent Campus");
        app.click("bottombaritem_candidates");
        app.waitIdle();
        app.clickText("Tom Berg");
        app.waitIdle();
        app.clickText("Overview");
        app.waitIdle();
        app.clickText(title);
        app.waitIdle();
    }
}
