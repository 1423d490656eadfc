// Shared part of the ADAL and MSAL stand-ins (no library of its own): the signed-in account is
// named by the JVM system property adal.account (an email). From it this class derives the user's
// id, name and tenant, and writes a JWT-shaped access token carrying them.
package com.microsoft.identity.standin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class StandInAccount {

    /** JVM system property that names the account (an email); unset or blank means none. */
    public static final String PROPERTY = "adal.account";

    /** The email, or null when no account is set. */
    public final String email;
    /** Stable object id derived from the email, or null when no account is set. */
    public final String userId;
    /** Display name from the local part: "jane.doe@x" gives "Jane Doe". */
    public final String givenName;
    public final String familyName;
    /** Stable tenant id derived from the email's domain. */
    public final String tenantId;

    private StandInAccount(String email) {
        this.email = email;
        String local = email == null ? "" : email.substring(0, Math.max(0, email.indexOf('@')));
        String domain = email == null ? "" : email.substring(email.indexOf('@') + 1);
        String[] parts = local.split("[._\\-+]+", 2);
        this.givenName = email == null ? null : capitalize(parts[0]);
        this.familyName = email == null || parts.length < 2 ? null : capitalize(parts[1]);
        this.userId = email == null ? null : uuid("user:" + email.toLowerCase(Locale.ROOT));
        this.tenantId = uuid("tenant:" + domain.toLowerCase(Locale.ROOT));
    }

    /** The account named by the system property at the time of the call. */
    public static StandInAccount current() {
        String value = System.getProperty(PROPERTY);
        if (value == null || value.trim().isEmpty() || !value.contains("@")) {
            return new StandInAccount(null);
        }
        return new StandInAccount(value.trim());
    }

    public boolean hasEmail() {
        return email != null;
    }

    public String displayName() {
        if (givenName == null) return null;
        return familyName == null ? givenName : givenName + " " + familyName;
    }

    /**
     * A JWT (header.payload.signature, base64url) for audience, valid for an hour. The signature
     * is HMAC-SHA256 keyed with clientId. Without an account the token has no user claims.
     */
    public String token(String audience, String clientId) {
        long now = System.currentTimeMillis() / 1000L;
        try {
            JSONObject header = new JSONObject().put("alg", "HS256").put("typ", "JWT");
            JSONObject payload = new JSONObject()
                    .put("aud", audience)
                    .put("iss", "https://login.stand-in.invalid/" + tenantId + "/")
                    .put("iat", now).put("nbf", now).put("exp", now + 3600)
                    .put("appid", clientId)
                    .put("tid", tenantId);
            if (email != null) {
                payload.put("oid", userId).put("sub", userId)
                        .put("upn", email).put("email", email).put("unique_name", email)
                        .put("preferred_username", email)
                        .put("name", displayName()).put("given_name", givenName);
                if (familyName != null) payload.put("family_name", familyName);
            }
            String body = encode(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                    + encode(payload.toString().getBytes(StandardCharsets.UTF_8));
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(String.valueOf(clientId).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return body + "." + encode(mac.doFinal(body.getBytes(StandardCharsets.UTF_8)));
        } catch (JSONException | java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String uuid(String seed) {
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
    }

    private static String capitalize(String s) {
        if (s.isEmpty()) return s;
        return s.substring(0, 1).toUpperCase(Locale.ROOT) + s.substring(1);
    }
}
