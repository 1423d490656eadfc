// Stand-in for the kennyc BottomSheet library's menu sheet (com.kennyc.bottomsheet.BottomSheetMenuDialogFragment):
// a material bottom sheet dialog that lists the visible menu items it was built with and reports the
// tapped one and its dismissal to a BottomSheetListener.
package com.kennyc.bottomsheet;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/** A bottom sheet listing menu items; build it with {@link Builder}. */
public class BottomSheetMenuDialogFragment extends BottomSheetDialogFragment {

    /** Dismissed by back, an outside tap, a swipe or a call to dismiss. */
    public static final int DISMISS_EVENT_CANCELED = 0;
    /** Dismissed because an item was tapped. */
    public static final int DISMISS_EVENT_ITEM_SELECTED = 1;

    private final List<MenuItem> items = new ArrayList<>();
    private BottomSheetListener listener;
    private boolean itemSelected;
    private boolean shownReported;

    public BottomSheetMenuDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(context, 8);
        list.setPadding(0, pad, 0, pad);
        for (MenuItem item : items) {
            if (item.isVisible()) list.addView(row(context, item));
        }
        NestedScrollView scroll = new NestedScrollView(context);
        scroll.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return scroll;
    }

    private View row(Context context, final MenuItem item) {
        TextView row = new TextView(context);
        row.setText(item.getTitle());
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        row.setMinHeight(dp(context, 48));
        row.setPadding(dp(context, 16), 0, dp(context, 16), 0);
        row.setCompoundDrawablePadding(dp(context, 32));
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
        row.setEnabled(item.isEnabled());
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        row.setBackground(a.getDrawable(0));
        a.recycle();
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemSelected) return;
                itemSelected = true;
                dismissAllowingStateLoss();
                if (listener != null) listener.onSheetItemSelected(BottomSheetMenuDialogFragment.this, item, null);
            }
        });
        return row;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (listener == null && items.isEmpty()) {
            // Recreated by the system without its items and listener: nothing to offer.
            dismissAllowingStateLoss();
            return;
        }
        if (!shownReported) {
            shownReported = true;
            if (listener != null) listener.onSheetShown(this, null);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onSheetDismissed(this, null,
                    itemSelected ? DISMISS_EVENT_ITEM_SELECTED : DISMISS_EVENT_CANCELED);
        }
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Collects the items and the listener of a sheet. */
    public static class Builder {

        private final List<MenuItem> items = new ArrayList<>();
        private BottomSheetListener listener;

        /** The context the sheet will be shown in (the sheet takes its own from its host). */
        public Builder(Context context) {
        }

        /** The items to list, in this order. */
        public Builder setMenuItems(List<MenuItem> menuItems) {
            items.clear();
            if (menuItems != null) items.addAll(menuItems);
            return this;
        }

        public Builder setListener(BottomSheetListener listener) {
            this.listener = listener;
            return this;
        }

        /** A new sheet; show it with show(FragmentManager, tag). */
        public BottomSheetMenuDialogFragment create() {
            BottomSheetMenuDialogFragment sheet = new BottomSheetMenuDialogFragment();
            sheet.items.addAll(items);
            sheet.listener = listener;
            return sheet;
        }
    }
}
