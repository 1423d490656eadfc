package com.seltevex.recruit;

import com.seltevex.stubserver.SelfSignedCert;

import java.nio.file.Paths;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire listener, run once before the first test and outside Robolectric's sandbox: makes the
 * stub server's certificate, has the app trust it, and settles the JDK's TLS classes before
 * Robolectric puts its own security providers first (the server's TLS needs the JDK's).
 */
public class TlsWarmUp extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        SelfSignedCert cert = SelfSignedCert.create(Paths.get("target", "stub-tls"), SelfSignedCert.APP_HOSTS);
        cert.sslContext.createSSLEngine();
        System.setProperty("stub.tls", Paths.get("target", "stub-tls").toAbsolutePath().toString());
        System.setProperty("javax.net.ssl.trustStore", cert.trustStore.toAbsolutePath().toString());
        System.setProperty("javax.net.ssl.trustStorePassword", SelfSignedCert.PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }
}
