// Stand-in for the kennyc BottomSheet library's menu (com.kennyc.bottomsheet.menu.BottomSheetMenu): a Menu
// that a MenuInflater fills from a menu resource, so its items can be listed in a bottom sheet.
package com.kennyc.bottomsheet.menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/** A plain in-memory Menu (AppCompat's MenuBuilder) for the sheet's items. */
public class BottomSheetMenu extends MenuBuilder {

    public BottomSheetMenu(Context context) {
        super(context);
    }
}
