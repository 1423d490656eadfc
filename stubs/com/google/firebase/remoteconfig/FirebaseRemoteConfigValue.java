// Stand-in for Firebase Remote Config's value (com.google.firebase.remoteconfig): one parameter's
// value as text.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {

    /** The value as a string; empty when the key has neither an activated nor a default value. */
    String asString();
}
