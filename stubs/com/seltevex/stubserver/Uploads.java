// Stands in for the back end's file storage: multipart POST models/file, base64 POST
// models/file-upload; the bytes are kept in memory and served at files/{id}/{name}.
package com.seltevex.stubserver;

import com.google.gson.*;
import com.seltevex.stubserver.StubServer.ApiError;
import com.seltevex.stubserver.StubServer.Req;
import java.nio.charset.StandardCharsets;
import java.util.*;

/** Stores uploaded files as "file" records plus their bytes. */
final class Uploads {
    static final Set<String> ALLOWED = new HashSet<>(Arrays.asList("pdf", "doc", "docx", "txt", "rtf", "odt", "png", "jpg", "jpeg",
            "gif", "mp4", "webm", "mp3", "wav", "zip", "xls", "xlsx", "csv"));

    private Uploads() { }

    /** Makes the file record for stored bytes. */
    static JsonObject store(StubServer s, Req r, String originalName, byte[] bytes, long fileTypeId, JsonObject extra) {
        String name = originalName == null || originalName.isEmpty() ? "upload" : originalName.replaceAll("[/\\\\]", "_");
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        if (!ALLOWED.contains(ext)) throw new ApiError("file", "Only files with these extensions are allowed: " + String.join(", ", new TreeSet<>(ALLOWED)) + ".");
        if (bytes.length == 0) throw new ApiError("file", "The file is empty.");
        JsonObject f = extra == null ? new JsonObject() : extra;
        f.addProperty("name", UUID.randomUUID() + "." + ext);
        f.addProperty("originalName", name);
        f.addProperty("extension", ext);
        f.addProperty("size", bytes.length);
        f.addProperty("file_type_id", fileTypeId);
        f.add("description", JsonNull.INSTANCE);
        f.add("external_id", JsonNull.INSTANCE);
        f.addProperty("created_by", s.me(r));
        JsonObject saved = s.store.insert("file", f);
        s.store.blobs.put(Store.lng(saved, "id"), bytes);
        return saved;
    }

    /** POST models/file (multipart): parts file_type_id and one file part. */
    static JsonElement uploadMultipart(StubServer s, Req r) {
        String ct = Optional.ofNullable(r.headers.getFirst("Content-Type")).orElse("");
        int bi = ct.indexOf("boundary=");
        if (!ct.startsWith("multipart/") || bi < 0) throw new ApiError(400, "Expected a multipart body.");
        String boundary = ct.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        Map<String, String> fields = new HashMap<>();
        String fileName = null;
        byte[] fileBytes = null;
        for (byte[] part : split(r.body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1))) {
            int he = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (he < 0) continue;
            String head = new String(part, 0, he, StandardCharsets.ISO_8859_1);
            int end = part.length;
            if (end >= 2 && part[end - 2] == '\r' && part[end - 1] == '\n') end -= 2;
            byte[] content = Arrays.copyOfRange(part, he + 4, Math.max(he + 4, end));
            String name = attr(head, "name"), fn = attr(head, "filename");
            if (fn != null) { fileName = fn; fileBytes = content; }
            else if (name != null) fields.put(name, new String(content, StandardCharsets.UTF_8).replace("\"", "").trim());
        }
        if (fileBytes == null) throw new ApiError("file", "Please upload a file.");
        long type = 11;
        try { if (fields.containsKey("file_type_id")) type = Long.parseLong(fields.get("file_type_id")); } catch (NumberFormatException ignored) { }
        JsonObject extra = new JsonObject();
        for (Map.Entry<String, String> e : fields.entrySet())
            if (e.getKey().endsWith("_id") && !e.getKey().equals("file_type_id") && e.getValue().matches("\\d+")) extra.addProperty(e.getKey(), Long.parseLong(e.getValue()));
        return s.store.view("file", store(s, r, fileName, fileBytes, type, extra), Collections.emptyList());
    }

    /** POST models/file-upload {fileName, fileBase64 (or a data: URL)}: used by evaluation forms. */
    static JsonElement uploadBase64(StubServer s, Req r) {
        JsonObject b = r.json();
        String name = b.has("fileName") && !b.get("fileName").isJsonNull() ? b.get("fileName").getAsString() : null;
        String content = b.has("fileBase64") && !b.get("fileBase64").isJsonNull() ? b.get("fileBase64").getAsString() : null;
        if (content == null) throw new ApiError("file", "Please upload a file.");
        if (content.startsWith("data:") && content.contains(",")) content = content.substring(content.indexOf(',') + 1);
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(content);
        } catch (IllegalArgumentException ex) {
            throw new ApiError("file", "The file content is not base64.");
        }
        long type = b.has("file_type_id") ? Store.lng(b, "file_type_id") : 50;
        JsonObject v = s.store.view("file", store(s, r, name, bytes, type, null), Collections.emptyList());
        JsonObject out = new JsonObject();
        for (String k : new String[]{"id", "name", "description", "file_type_id", "size", "resourceUrl", "extension", "originalName"}) out.add(k, v.get(k));
        return out;
    }

    private static String attr(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition")) continue;
            for (String p : line.split(";")) {
                p = p.trim();
                if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static List<byte[]> split(byte[] body, byte[] delim) {
        List<byte[]> parts = new ArrayList<>();
        int i = indexOf(body, delim, 0);
        while (i >= 0) {
            int start = i + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            parts.add(Arrays.copyOfRange(body, start, next));
            i = next;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
