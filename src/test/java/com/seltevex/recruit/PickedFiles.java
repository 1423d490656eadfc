/*
 * Serves files a test names through a content provider, as a document picker would: pick writes
 * the text to a temp file, makes sure this provider is registered for the authority, and returns
 * an intent carrying the content URI. The app then reads the file through the resolver's stream
 * supplier or openFile, and learns its name, size and type from query and getType, all of which
 * map the URI's last path segment to the same temp file.
 */
package com.seltevex.recruit;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Plays a document picker's provider: files the test names are served at content URIs with their
 * display name, size and MIME type, as a picker hands them to the app.
 * <pre>
 *   app.answerOtherApp(Intent.ACTION_GET_CONTENT, PickedFiles.pick("cv.pdf", "%PDF-1.4 ..."));
 * </pre>
 */
public class PickedFiles extends ContentProvider {
    private static final String AUTHORITY = "com.seltevex.recruit.test.picked";
    private static final Map<String, String> TYPES = Map.of("pdf", "application/pdf", "txt", "text/plain",
            "doc", "application/msword", "png", "image/png", "zip", "application/zip");

    /** Stores the content under the name and gives the picker's answer: an intent whose data is its URI. */
    public static Intent pick(String name, String content) {
        Uri uri = Uri.parse("content://" + AUTHORITY + "/" + name);
        // Set up only when no provider answers the URI yet, so later picks reuse the one already
        // registered.
        if (ShadowContentResolver.getProvider(uri) == null) Robolectric.setupContentProvider(PickedFiles.class, AUTHORITY);
        try {
            // Stored as UTF-8 bytes; picking the same name again overwrites the earlier content.
            Files.write(file(uri).toPath(), content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        File file = file(uri);
        // The supplier opens a new stream on each call, so the app can read the same URI more than
        // once.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return new Intent().setData(uri);
    }

    private static File file(Uri uri) {
        // All picked files share one temp directory, told apart only by name.
        File dir = new File(System.getProperty("java.io.tmpdir"), "picked-files");
        dir.mkdirs();
        return new File(dir, uri.getLastPathSegment());
    }

    @Override
    public boolean onCreate() { return true; }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        // The extension is the text after the last dot, lowercased: "CV.PDF" gives
        // application/pdf, while "notes" has no dot, is taken whole and falls back to
        // application/octet-stream.
        return TYPES.getOrDefault(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT), "application/octet-stream");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor c = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        // Projection, selection and sort order are ignored; the single row holds the name and the
        // file's current length in bytes.
        c.addRow(new Object[]{uri.getLastPathSegment(), file(uri).length()});
        return c;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Always opened read-only, whatever mode is asked for.
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    /**
     * Picked files are only read, so inserts, deletes and updates through the provider throw.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) { throw new UnsupportedOperationException(); }

    @Override
    public int delete(Uri uri, String selection, String[] args) { throw new UnsupportedOperationException(); }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) { throw new UnsupportedOperationException(); }
}
