// Stand-in for the resource class of the org.linusu library package (org.linusu.R). In an Android
// build every library's R holds the app's merged ids; here the one id the code reads from it is
// the app's own.
package org.linusu;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int time = com.seltevex.recruit.R.id.time;

        private id() {
        }
    }
}
