// Stand-in for Intune MAM's PackageManager wrapper (com.microsoft.intune.mam.client.content.pm):
// with no policy to apply, each call goes straight to the package manager.
package com.microsoft.intune.mam.client.content.pm;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class MAMPackageManagement {

    private MAMPackageManagement() {
    }

    public static PackageInfo getPackageInfo(PackageManager packageManager, String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, flags);
    }
}
