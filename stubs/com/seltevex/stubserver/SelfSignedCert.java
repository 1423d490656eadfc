// Stands in for the back end's TLS certificate: a self-signed key pair for the app's API host
// names, made with the JDK's keytool, plus the trust store and hosts file a run points the JVM at.
package com.seltevex.stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.*;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * {@code create(dir, hosts)} writes into dir: stub-server.p12 (key pair, SAN = the hosts,
 * localhost and 127.0.0.1), truststore.p12 (its certificate), hosts (a jdk.net.hosts.file
 * mapping the hosts to 127.0.0.1). Existing files for the same hosts are reused.
 * Run the client JVM with -Djavax.net.ssl.trustStore=dir/truststore.p12
 * -Djavax.net.ssl.trustStorePassword=changeit -Djavax.net.ssl.trustStoreType=PKCS12
 * -Djdk.net.hosts.file=dir/hosts.
 */
public final class SelfSignedCert {
    /** Host names the app's REST clients call (RetrofitNetworkClient, UnauthenticatedRetrofitNetworkClient, captcha URL). */
    public static final List<String> APP_HOSTS = Collections.unmodifiableList(Arrays.asList("api.hiring-platform.example", "api.example"));
    public static final String PASSWORD = "changeit";

    public final SSLContext sslContext;
    public final Path keyStore, trustStore, hostsFile;

    private SelfSignedCert(SSLContext ctx, Path keyStore, Path trustStore, Path hostsFile) {
        this.sslContext = ctx;
        this.keyStore = keyStore;
        this.trustStore = trustStore;
        this.hostsFile = hostsFile;
    }

    public static SelfSignedCert create(Path dir, List<String> hosts) throws IOException {
        try {
            Files.createDirectories(dir);
            Path ks = dir.resolve("stub-server.p12"), ts = dir.resolve("truststore.p12"), crt = dir.resolve("stub-server.crt");
            Path marker = dir.resolve("hosts.txt"), hostsFile = dir.resolve("hosts");
            String wanted = String.join(",", hosts);
            boolean fresh = !(Files.exists(ks) && Files.exists(ts) && Files.exists(marker)
                    && new String(Files.readAllBytes(marker), StandardCharsets.UTF_8).equals(wanted));
            if (fresh) {
                for (Path p : new Path[]{ks, ts, crt}) Files.deleteIfExists(p);
                StringBuilder san = new StringBuilder();
                for (String h : hosts) san.append("dns:").append(h).append(',');
                san.append("dns:localhost,ip:127.0.0.1");
                keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                        "-dname", "CN=" + (hosts.isEmpty() ? "localhost" : hosts.get(0)), "-ext", "SAN=" + san,
                        "-keystore", ks.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD);
                keytool("-exportcert", "-rfc", "-alias", "stub", "-keystore", ks.toString(), "-storetype", "PKCS12",
                        "-storepass", PASSWORD, "-file", crt.toString());
                keytool("-importcert", "-noprompt", "-alias", "stub", "-file", crt.toString(), "-keystore", ts.toString(),
                        "-storetype", "PKCS12", "-storepass", PASSWORD);
                Files.write(marker, wanted.getBytes(StandardCharsets.UTF_8));
            }
            StringBuilder hf = new StringBuilder();
            for (String h : hosts) hf.append("127.0.0.1 ").append(h).append('\n');
            Files.write(hostsFile, hf.toString().getBytes(StandardCharsets.UTF_8));
            KeyStore k = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(ks)) { k.load(in, PASSWORD.toCharArray()); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(k, PASSWORD.toCharArray());
            KeyStore t = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(ts)) { t.load(in, PASSWORD.toCharArray()); }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(t);
            // the JDK's own TLS, whatever providers a test host in this JVM puts first
            SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
            ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            return new SelfSignedCert(ctx, ks, ts, hostsFile);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("could not make the stub server's certificate: " + e, e);
        }
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        List<String> cmd = new ArrayList<>();
        cmd.add(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
    }
}
