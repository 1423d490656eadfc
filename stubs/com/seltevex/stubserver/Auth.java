// Stands in for the back end's sign-in and account routes: oauth2/token, aad/all-tenant, me,
// user/activate, user/reset-password/*, user/me/update-password and models/user/logout.
package com.seltevex.stubserver;

import com.google.gson.*;
import com.seltevex.stubserver.StubServer.ApiError;
import com.seltevex.stubserver.StubServer.Req;
import java.nio.charset.StandardCharsets;
import java.util.*;

/** Sign-in, tokens and the signed-in user's own account. Users with status 10 are active. */
final class Auth {
    static final int ACTIVE = 10;

    private Auth() { }

    private static boolean active(JsonObject u) { return Objects.equals(Store.lng(u, "status"), (long) ACTIVE); }

    /** Users whose username or email is the given name (one per organisation they belong to). */
    private static List<JsonObject> byLogin(Store st, String login) {
        String l = login == null ? "" : login.trim();
        return st.where("user", u -> l.equalsIgnoreCase(Store.str(u, "email")) || l.equalsIgnoreCase(Store.str(u, "username")));
    }

    /** POST oauth2/token: grant_type password, refresh_token, or a jwt-bearer assertion. */
    static JsonElement token(StubServer s, Req r) {
        JsonObject b = r.json();
        String client = Store.str(b, "client_id");
        String basic = r.headers.getFirst("Authorization");
        if (basic != null && basic.startsWith("Basic ")) {
            String dec = new String(Base64.getDecoder().decode(basic.substring(6).trim()), StandardCharsets.UTF_8);
            client = dec.contains(":") ? dec.substring(0, dec.indexOf(':')) : dec;
        }
        List<String> clients = new ArrayList<>();
        if (s.store.config.has("clients")) for (JsonElement e : s.store.config.getAsJsonArray("clients")) clients.add(e.getAsString());
        else clients.add("web-application-3");
        if (client == null || !clients.contains(client)) throw oauth(401, "invalid_client", "The client credentials are invalid");
        String grant = Optional.ofNullable(Store.str(b, "grant_type")).orElse("");
        JsonObject user;
        if (grant.equals("password")) {
            String pw = Store.str(b, "password");
            Long org = Store.lng(b, "organization_id");
            user = null;
            for (JsonObject u : byLogin(s.store, Store.str(b, "username"))) {
                if (pw != null && pw.equals(Store.str(u, "password")) && (org == null || org.equals(Store.lng(u, "organization_id")))) { user = u; break; }
            }
            if (user == null) throw oauth(401, "invalid_grant", "Invalid username and password combination");
            if (!active(user)) throw oauth(401, "invalid_grant", "Your account is not active.");
        } else if (grant.equals("refresh_token")) {
            String rt = Store.str(b, "refresh_token");
            Long uid = rt == null ? null : s.store.tokens.refresh.remove(rt);
            if (uid == null) throw oauth(400, "invalid_grant", "Invalid refresh token");
            user = s.store.get("user", uid);
            if (user == null || !active(user)) throw oauth(400, "invalid_grant", "Invalid refresh token");
        } else if (grant.contains("jwt-bearer") || b.has("assertion")) {
            String email = emailOf(Store.str(b, "assertion"));
            user = null;
            for (JsonObject u : byLogin(s.store, email)) if (active(u)) { user = u; break; }
            if (user == null) throw oauth(400, "invalid_grant", "No account for this assertion");
        } else {
            throw oauth(400, "unsupported_grant_type", "The authorization grant type is not supported");
        }
        user.addProperty("logged_in_at", s.store.nowText());
        return s.issueTokens(Store.lng(user, "id"));
    }

    private static ApiError oauth(int status, String error, String message) {
        ApiError e = new ApiError(status, message);
        ((JsonObject) e.body).addProperty("error", error);
        ((JsonObject) e.body).addProperty("error_description", message);
        return e;
    }

    /** The email an identity token names: a plain address, or a JWT's email/upn/unique_name claim. */
    static String emailOf(String idToken) {
        if (idToken == null) return null;
        String t = idToken.trim();
        String[] parts = t.split("\\.");
        if (parts.length == 3 && !t.contains("@")) {
            try {
                JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
                for (String k : new String[]{"email", "upn", "unique_name", "preferred_username"})
                    if (claims.has(k)) return claims.get(k).getAsString();
            } catch (RuntimeException ignored) {
                return null;
            }
            return null;
        }
        return t.contains("@") ? t : null;
    }

    /** POST aad/all-tenant {id_token}: one Tenant (with its own tokens) per organisation of the account. */
    static JsonElement allTenant(StubServer s, Req r) {
        String email = emailOf(Store.str(r.json(), "id_token"));
        if (email == null) throw new ApiError(401, "The identity token is invalid.");
        JsonArray out = new JsonArray();
        for (JsonObject u : byLogin(s.store, email)) {
            if (!active(u)) continue;
            JsonObject org = s.store.get("organization", u.get("organization_id"));
            JsonObject t = new JsonObject();
            t.add("id", u.get("id"));
            t.addProperty("email", Store.str(u, "email"));
            t.add("name", u.get("name"));
            t.addProperty("base_recruit_domain", Store.str(org, "domain"));
            t.addProperty("organization", Store.str(org, "name"));
            t.addProperty("organization_logo", Store.str(org, "logo"));
            t.add("organization_id", u.get("organization_id"));
            t.addProperty("external_id", Store.str(org, "external_id"));
            t.add("token", s.issueTokens(Store.lng(u, "id")));
            out.add(t);
        }
        return out;
    }

    /**
     * POST user/activate {token}: activates the invited account and signs it in. It also issues a
     * password reset token (valid for an hour), which user/me serves to the new user as
     * password_reset_token so the app can go on to set the first password.
     */
    static JsonElement activate(StubServer s, Req r) {
        String token = Store.str(r.json(), "token");
        JsonObject u = token == null || token.isEmpty() ? null : s.store.first("user", o -> token.equals(Store.str(o, "activation_token")));
        if (u == null) throw new ApiError("token", "The activation link is invalid or has already been used.");
        u.remove("activation_token");
        u.addProperty("status", ACTIVE);
        u.addProperty("updated_at", s.store.nowText());
        u.addProperty("reset_token", StubServer.randomToken());
        u.addProperty("reset_expires_at", Store.fmt(s.store.now().plusSeconds(3600)));
        return s.issueTokens(Store.lng(u, "id"));
    }

    /** POST user/reset-password/request {username}: stores a reset token valid for an hour and "mails" it (outbox). */
    static JsonElement resetRequest(StubServer s, Req r) {
        String login = Store.str(r.json(), "username");
        if (login == null || !login.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError("username", "Email is not a valid email address.");
        List<JsonObject> users = byLogin(s.store, login);
        if (users.isEmpty()) throw new ApiError("username", "There is no user with this email address.");
        String token = StubServer.randomToken();
        for (JsonObject u : users) {
            u.addProperty("reset_token", token);
            u.addProperty("reset_expires_at", Store.fmt(s.store.now().plusSeconds(3600)));
        }
        JsonObject mail = new JsonObject();
        mail.addProperty("to", login);
        mail.addProperty("subject", "Password reset");
        mail.addProperty("link", "/reset-password?c=" + token);
        s.store.insert("outbox", mail);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return o;
    }

    /** POST user/reset-password/change {token, new_password, new_password_repeat}. */
    static JsonElement resetChange(StubServer s, Req r) {
        JsonObject b = r.json();
        String token = Store.str(b, "token");
        List<JsonObject> users = token == null ? Collections.emptyList() : s.store.where("user", o -> token.equals(Store.str(o, "reset_token")));
        if (users.isEmpty()) throw new ApiError("token", "The password reset token is invalid.");
        if (Store.parseTime(Store.str(users.get(0), "reset_expires_at")).isBefore(s.store.now()))
            throw new ApiError("token", "The password reset token has expired.");
        String pw = checkNewPassword(b);
        for (JsonObject u : users) {
            u.addProperty("password", pw);
            u.remove("reset_token");
            u.remove("reset_expires_at");
        }
        JsonObject o = new JsonObject();
        o.add("id", users.get(0).get("id"));
        return o;
    }

    private static String checkNewPassword(JsonObject b) {
        String pw = Store.str(b, "new_password");
        if (pw == null || pw.length() < 4) throw new ApiError("new_password", "New Password should contain at least 4 characters.");
        if (!pw.equals(Store.str(b, "new_password_repeat"))) throw new ApiError("new_password_repeat", "Passwords don't match.");
        return pw;
    }

    /** POST user/me/update-password {current_password, new_password, new_password_repeat}. */
    static JsonElement changePassword(StubServer s, Req r) {
        JsonObject b = r.json();
        if (!Objects.equals(Store.str(b, "current_password"), Store.str(r.user, "password")))
            throw new ApiError("current_password", "Current password is incorrect.");
        String pw = checkNewPassword(b);
        if (pw.equals(Store.str(r.user, "password"))) throw new ApiError("new_password", "New password must differ from the current one.");
        for (JsonObject u : byLogin(s.store, Store.str(r.user, "email"))) u.addProperty("password", pw);
        return null;
    }

    /** PUT me / user/me: name, phone, location, terms and privacy acceptance, current role. */
    static JsonElement updateMe(StubServer s, Req r) {
        JsonObject b = r.json();
        JsonObject u = r.user;
        if (b.has("name")) {
            String n = Store.str(b, "name");
            if (n == null || n.trim().isEmpty()) throw new ApiError("name", "Name cannot be blank.");
            u.addProperty("name", n.trim());
        }
        if (b.has("phone")) {
            String p = Store.str(b, "phone");
            if (p != null && !p.isEmpty() && !p.matches("[+0-9 ()-]{7,16}")) throw new ApiError("phone", "Phone is invalid.");
            u.add("phone", b.get("phone"));
        }
        for (String f : new String[]{"location", "isTermsAccepted", "isPrivacyAccepted"}) if (b.has(f) && !b.get(f).isJsonNull()) u.add(f, b.get(f));
        String role = Store.str(b, "current_role");
        if (role != null && StubServer.roles(u).contains(role)) { u.addProperty("current_role", role); r.role = role; }
        u.addProperty("updated_at", s.store.nowText());
        return s.meView(r);
    }

    /** POST models/user/logout: records the logout and revokes the user's tokens. */
    static JsonElement logout(StubServer s, Req r) {
        JsonObject rec = new JsonObject();
        rec.add("user_id", r.user.get("id"));
        rec.addProperty("role", r.role);
        rec.addProperty("device", r.headers.getFirst("x-seltevex-device-name"));
        s.store.insert("logout", rec);
        s.store.tokens.revokeUser(Store.lng(r.user, "id"));
        return null;
    }
}
