// Stand-in for the TopSnackbar library (com.androidadvance.topsnackbar.TSnackbar): a message bar shown at
// the top of the window of a given view for a while, with an optional action button, that tells a
// Callback when it is shown and dismissed.
package com.androidadvance.topsnackbar;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bar ({@link #getView()}) holds a TextView with the id {@code R.id.snackbar_text} and a Button with
 * the id {@code R.id.snackbar_action} of the material library. A tap on the bar dismisses it.
 */
public final class TSnackbar {

    /** Shown until dismissed. */
    public static final int LENGTH_INDEFINITE = -2;
    /** Shown for 1.5 s. */
    public static final int LENGTH_SHORT = -1;
    /** Shown for 2.75 s. Any positive length is a time in milliseconds. */
    public static final int LENGTH_LONG = 0;

    /** Told when a bar is shown and dismissed. */
    public abstract static class Callback {
        public static final int DISMISS_EVENT_SWIPE = 0;
        public static final int DISMISS_EVENT_ACTION = 1;
        public static final int DISMISS_EVENT_TIMEOUT = 2;
        public static final int DISMISS_EVENT_CONSECUTIVE = 4;

        public void onDismissed(TSnackbar snackbar, int event) {
        }

        public void onShown(TSnackbar snackbar) {
        }
    }

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /** The bar on screen now; a new one replaces it. */
    private static TSnackbar current;

    private final ViewGroup parent;
    private final LinearLayout view;
    private final Button action;
    private final int duration;
    private Callback callback;
    private boolean shown;
    private boolean dismissed;
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            dismiss(Callback.DISMISS_EVENT_TIMEOUT);
        }
    };

    private TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(12 * density);

        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setBackgroundColor(0xFF323232);
        view.setElevation(6 * density);
        view.setPadding(pad, pad, pad, pad);
        // A tap on the bar dismisses it (where the original is swiped away).
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(Callback.DISMISS_EVENT_SWIPE);
            }
        });

        TextView message = new TextView(context);
        message.setId(com.google.android.material.R.id.snackbar_text);
        message.setText(text);
        message.setTextColor(Color.WHITE);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setMaxLines(3);
        view.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        action = new Button(context);
        action.setId(com.google.android.material.R.id.snackbar_action);
        action.setBackground(null);
        action.setVisibility(View.GONE);
        view.addView(action, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** A bar with {@code text} for the window that holds {@code view}; call {@link #show()}. */
    public static TSnackbar make(View view, CharSequence text, int duration) {
        return new TSnackbar(findParent(view), text, duration);
    }

    /** The window's content frame, else the nearest view group at or above {@code view}. */
    private static ViewGroup findParent(View view) {
        View content = view.getRootView().findViewById(android.R.id.content);
        if (content instanceof ViewGroup) return (ViewGroup) content;
        if (view instanceof ViewGroup) return (ViewGroup) view;
        if (view.getParent() instanceof ViewGroup) return (ViewGroup) view.getParent();
        throw new IllegalArgumentException("No parent view group to show a TSnackbar in");
    }

    /** The bar, to restyle it. */
    public View getView() {
        return view;
    }

    /** Adds a button that runs {@code listener} and dismisses the bar. */
    public TSnackbar setAction(CharSequence text, final View.OnClickListener listener) {
        action.setText(text);
        action.setVisibility(text == null || text.length() == 0 || listener == null ? View.GONE : View.VISIBLE);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(v);
                dismiss(Callback.DISMISS_EVENT_ACTION);
            }
        });
        return this;
    }

    public TSnackbar setActionTextColor(int color) {
        action.setTextColor(color);
        return this;
    }

    public TSnackbar setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /** Puts the bar at the top of the window, replacing any other, and starts its timer. */
    public void show() {
        if (shown) return;
        shown = true;
        if (current != null && current != this) current.dismiss(Callback.DISMISS_EVENT_CONSECUTIVE);
        current = this;
        ViewGroup.LayoutParams lp;
        if (parent instanceof FrameLayout) {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        } else {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (parent instanceof LinearLayout) parent.addView(view, 0, lp);
        else parent.addView(view, lp);
        if (callback != null) callback.onShown(this);
        if (duration != LENGTH_INDEFINITE) {
            long ms = duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration;
            HANDLER.postDelayed(timeout, ms);
        }
    }

    private void dismiss(int event) {
        if (!shown || dismissed) return;
        dismissed = true;
        HANDLER.removeCallbacks(timeout);
        parent.removeView(view);
        if (current == this) current = null;
        if (callback != null) callback.onDismissed(this, event);
    }
}
