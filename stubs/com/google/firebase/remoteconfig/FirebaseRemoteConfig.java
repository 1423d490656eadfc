// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig).
// There is no config backend: a fetch brings no values, so after fetchAndActivate every key
// answers its default from setDefaultsAsync. Setting the JVM system property
// firebase.remoteconfig.fail=true makes fetches fail, as they would offline.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Accepted; with no backend the minimum fetch interval changes nothing. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Replaces the defaults; each value is kept as its string form. */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /**
     * Fetches and activates. The fetch brings no values, so nothing new is activated (false) and
     * reads keep answering the defaults.
     */
    public synchronized Task<Boolean> fetchAndActivate() {
        if (Boolean.getBoolean("firebase.remoteconfig.fail")) {
            return Tasks.forException(new IOException("Remote config fetch failed: no connection"));
        }
        return Tasks.forResult(false);
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        String value = defaults.get(key);
        final String text = value == null ? "" : value;
        return () -> text;
    }
}
