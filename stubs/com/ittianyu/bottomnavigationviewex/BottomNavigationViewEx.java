// Stand-in for the BottomNavigationViewEx library (com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx):
// the material BottomNavigationView with setters for the label text size, the icon size and the
// label-growing animation of the selected item.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** A BottomNavigationView (menu from {@code app:menu} or inflateMenu) with the extra setters. */
public class BottomNavigationViewEx extends BottomNavigationView {

    /** The selected item's label is this much larger while the animation is on. */
    private static final float SELECTED_SCALE = 14f / 12f;

    /** False while the super constructor runs (it may inflate the menu before our fields are set). */
    private boolean ready;
    private float textSizeSp = -1f;
    private boolean animation = true;

    public BottomNavigationViewEx(Context context) {
        super(context);
        ready = true;
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        ready = true;
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ready = true;
    }

    /** The label size in sp of every item. */
    public void setTextSize(float sp) {
        textSizeSp = sp;
        applyLabels();
    }

    /** The icon size in dp of every item. */
    public void setIconSize(float dp) {
        setItemIconSize(Math.round(dp * getResources().getDisplayMetrics().density));
    }

    /** With false the selected item's label keeps the size of the others (no growing). */
    public void enableAnimation(boolean enable) {
        animation = enable;
        applyLabels();
    }

    @Override
    public void inflateMenu(int resId) {
        super.inflateMenu(resId);
        if (ready) applyLabels();
    }

    private void applyLabels() {
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) return;
        ViewGroup menuView = (ViewGroup) getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View item = menuView.getChildAt(i);
            View small = item.findViewById(com.google.android.material.R.id.smallLabel);
            View large = item.findViewById(com.google.android.material.R.id.largeLabel);
            if (!(small instanceof TextView) || !(large instanceof TextView)) continue;
            TextView smallLabel = (TextView) small;
            TextView largeLabel = (TextView) large;
            if (textSizeSp > 0) smallLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            float smallPx = smallLabel.getTextSize();
            largeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, animation ? smallPx * SELECTED_SCALE : smallPx);
        }
    }
}
