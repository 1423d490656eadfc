// Stands in for the back end's model validation: the 422 field errors of POST/PUT models/{name}.
package com.seltevex.stubserver;

import com.google.gson.JsonObject;
import com.seltevex.stubserver.StubServer.ApiError;
import com.seltevex.stubserver.StubServer.Req;
import java.time.Instant;
import java.util.Objects;

/** Field rules per collection; {@code existing} is null on create. Throws ApiError (422) on the first failure. */
final class Validation {
    static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";

    private Validation() { }

    private static String val(JsonObject b, JsonObject existing, String f) {
        if (b.has(f)) return Store.str(b, f);
        return existing == null ? null : Store.str(existing, f);
    }

    private static void required(JsonObject b, JsonObject existing, String f, String label) {
        String v = val(b, existing, f);
        if (v == null || v.trim().isEmpty()) throw new ApiError(f, label + " cannot be blank.");
    }

    private static void exists(StubServer s, JsonObject b, JsonObject existing, String f, String coll) {
        String v = val(b, existing, f);
        if (v == null || s.store.get(coll, Store.asLong(b.has(f) ? b.get(f) : existing.get(f))) == null)
            throw new ApiError(f, f + " is invalid.");
    }

    private static void endUnlessCurrent(JsonObject b, JsonObject existing) {
        boolean current = Boolean.TRUE.equals(Store.bool(b.has("is_current") ? b : existing == null ? b : existing, "is_current"));
        if (!current) required(b, existing, "completed_at", "End date");
        String st = val(b, existing, "started_at"), en = val(b, existing, "completed_at");
        Instant a = Store.parseTime(st), z = Store.parseTime(en);
        if (!current && a != null && z != null && z.isBefore(a)) throw new ApiError("completed_at", "End date must be after the start date.");
    }

    static void check(StubServer s, Req r, String c, JsonObject b, JsonObject existing) {
        switch (c) {
            case "candidate": {
                required(b, existing, "email", "Email");
                String email = val(b, existing, "email").trim();
                if (!email.matches(EMAIL)) throw new ApiError("email", "Email is not a valid email address.");
                Long self = existing == null ? null : Store.lng(existing, "id");
                for (JsonObject o : s.visible(r, "candidate"))
                    if (email.equalsIgnoreCase(Store.str(o, "email")) && !Objects.equals(Store.lng(o, "id"), self))
                        throw new ApiError("email", "Email \"" + email + "\" has already been taken.");
                String phone = val(b, existing, "phone");
                if (phone != null && !phone.isEmpty() && (phone.length() < 7 || phone.length() > 13))
                    throw new ApiError("phone", "Phone should contain 7 to 13 characters.");
                break;
            }
            case "candidate-education":
                exists(s, b, existing, "candidate_id", "candidate");
                required(b, existing, "school", "Institution");
                required(b, existing, "degree", "Degree");
                required(b, existing, "started_at", "Start date");
                endUnlessCurrent(b, existing);
                break;
            case "candidate-experience":
                exists(s, b, existing, "candidate_id", "candidate");
                required(b, existing, "title", "Title");
                required(b, existing, "organization", "Company");
                required(b, existing, "location", "Location");
                required(b, existing, "started_at", "Start date");
                endUnlessCurrent(b, existing);
                break;
            case "candidate-file-attachment":
                exists(s, b, existing, "candidate_id", "candidate");
                exists(s, b, existing, "file_id", "file");
                break;
            case "assessment-section-candidate":
                if (b.has("status_id")) {
                    JsonObject st = s.store.get("status", b.get("status_id"));
                    if (st == null || !Objects.equals(Store.lng(st, "type"), 20L)) throw new ApiError("status_id", "Status is invalid.");
                }
                break;
            case "live-session": {
                for (String f : new String[]{"starts_at", "ends_at"}) {
                    if (!b.has(f)) continue;
                    String n = Store.normTime(Store.str(b, f));
                    if (n == null) throw new ApiError(f, f + " is not a valid date.");
                    b.addProperty(f, n);
                }
                Instant a = Store.parseTime(val(b, existing, "starts_at")), z = Store.parseTime(val(b, existing, "ends_at"));
                if (a != null && z != null && !z.isAfter(a)) throw new ApiError("ends_at", "The session must end after it starts.");
                break;
            }
            case "panel":
                exists(s, b, existing, "assessment_section_id", "assessment-section");
                exists(s, b, existing, "user_id", "user");
                break;
            default:
        }
    }
}
