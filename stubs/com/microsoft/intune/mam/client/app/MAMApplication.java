// Stand-in for Intune MAM's application base class (com.microsoft.intune.mam.client.app), in the
// place of MultiDexApplication. It keeps MultiDexApplication as its parent and hands onCreate over
// to onMAMCreate, whose default runs Application.onCreate.
package com.microsoft.intune.mam.client.app;

import androidx.multidex.MultiDexApplication;

public abstract class MAMApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        onMAMCreate();
    }

    public void onMAMCreate() {
        super.onCreate();
    }
}
