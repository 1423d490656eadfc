// Stand-in for the Jitsi Meet SDK's BroadcastEvent (org.jitsi.meet.sdk): an SDK event read back
// from the local broadcast that carried it.
package org.jitsi.meet.sdk;

import android.content.Intent;

public class BroadcastEvent {

    private final Type type;

    public BroadcastEvent(Intent intent) {
        this.type = Type.forAction(intent.getAction());
    }

    /** The event's type, or null for an action the SDK does not send. */
    public Type getType() {
        return type;
    }

    public enum Type {
        CONFERENCE_JOINED("org.jitsi.meet.CONFERENCE_JOINED"),
        RECORDER_STATE_CHANGED("org.jitsi.meet.RECORDER_STATE_CHANGED");

        private final String action;

        Type(String action) {
            this.action = action;
        }

        public String getAction() {
            return action;
        }

        static Type forAction(String action) {
            for (Type type : values()) {
                if (type.action.equals(action)) return type;
            }
            return null;
        }
    }
}
