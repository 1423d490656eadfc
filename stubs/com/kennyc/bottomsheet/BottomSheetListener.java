// Stand-in for the kennyc BottomSheet library's callback (com.kennyc.bottomsheet.BottomSheetListener):
// told when a BottomSheetMenuDialogFragment is shown, when an item is tapped and when it goes away.
package com.kennyc.bottomsheet;

import android.view.MenuItem;

/** Events of a BottomSheetMenuDialogFragment. The Object argument is an extra the sheet carries (null). */
public interface BottomSheetListener {

    /** The sheet has been shown. */
    void onSheetShown(BottomSheetMenuDialogFragment bottomSheet, Object object);

    /** The user tapped {@code item}; the sheet dismisses itself. */
    void onSheetItemSelected(BottomSheetMenuDialogFragment bottomSheet, MenuItem item, Object object);

    /**
     * The sheet went away; {@code dismissEvent} is {@link BottomSheetMenuDialogFragment#DISMISS_EVENT_ITEM_SELECTED}
     * after a tap, else {@link BottomSheetMenuDialogFragment#DISMISS_EVENT_CANCELED}.
     */
    void onSheetDismissed(BottomSheetMenuDialogFragment bottomSheet, Object object, int dismissEvent);
}
