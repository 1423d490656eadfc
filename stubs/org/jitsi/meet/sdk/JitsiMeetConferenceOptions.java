// Stand-in for the Jitsi Meet SDK's JitsiMeetConferenceOptions (org.jitsi.meet.sdk): what
// conference to join and how, built with its Builder.
package org.jitsi.meet.sdk;

import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds a fixed snapshot of a Builder's values, copying the config overrides and feature flags
 * into unmodifiable maps, so later Builder calls leave built options unchanged. This stub does not
 * implement Parcelable, unlike the SDK's class, which does.
 */
public class JitsiMeetConferenceOptions {

    private final URL serverURL;
    private final String room;
    private final String token;
    private final JitsiMeetUserInfo userInfo;
    private final Map<String, Object> config;
    private final Map<String, Boolean> featureFlags;

    private JitsiMeetConferenceOptions(Builder b) {
        serverURL = b.serverURL;
        room = b.room;
        token = b.token;
        userInfo = b.userInfo;
        config = Collections.unmodifiableMap(new HashMap<>(b.config));
        featureFlags = Collections.unmodifiableMap(new HashMap<>(b.featureFlags));
    }

    public URL getServerURL() {
        return serverURL;
    }

    public String getRoom() {
        return room;
    }

    public String getToken() {
        return token;
    }

    public JitsiMeetUserInfo getUserInfo() {
        return userInfo;
    }

    /** Config overrides by key, including startRecording when it was set. */
    public Map<String, Object> getConfigOverrides() {
        return config;
    }

    public Map<String, Boolean> getFeatureFlags() {
        return featureFlags;
    }

    public static class Builder {
        private URL serverURL;
        private String room;
        private String token;
        private JitsiMeetUserInfo userInfo;
        private final Map<String, Object> config = new HashMap<>();
        private final Map<String, Boolean> featureFlags = new HashMap<>();

        public Builder setServerURL(URL serverURL) {
            this.serverURL = serverURL;
            return this;
        }

        public Builder setRoom(String room) {
            this.room = room;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setUserInfo(JitsiMeetUserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        public Builder setConfigOverride(String key, boolean value) {
            config.put(key, value);
            return this;
        }

        public Builder setConfigOverride(String key, String value) {
            config.put(key, value);
            return this;
        }

        public Builder setFeatureFlag(String flag, boolean value) {
            featureFlags.put(flag, value);
            return this;
        }

        public Builder setStartRecording(boolean startRecording) {
            return setConfigOverride("startRecording", startRecording);
        }

        public JitsiMeetConferenceOptions build() {
            return new JitsiMeetConferenceOptions(this);
        }
    }
}
