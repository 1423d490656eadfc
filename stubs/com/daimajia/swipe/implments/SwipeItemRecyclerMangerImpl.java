// Stand-in for daimajia SwipeLayout (com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl): remembers which
// RecyclerView positions have their swipe row open, so a recycled row shows its own position's state. bindView
// is called from onBindViewHolder. In Single mode (the default) opening one row closes the others.
package com.daimajia.swipe.implments;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class SwipeItemRecyclerMangerImpl implements SwipeItemMangerInterface {
    private final RecyclerView.Adapter<?> adapter;
    private Attributes.Mode mode = Attributes.Mode.Single;
    private final Set<Integer> openPositions = new LinkedHashSet<>();
    /** Rows bound so far and the position each one shows now. */
    private final Map<SwipeLayout, Tracker> shown = new WeakHashMap<>();

    public SwipeItemRecyclerMangerImpl(RecyclerView.Adapter<?> adapter) {
        if (adapter == null) throw new IllegalArgumentException("Adapter can not be null");
        this.adapter = adapter;
    }

    /** Finds the row's SwipeLayout, ties it to the position and opens or closes it to match that position. */
    public void bindView(View view, int position) {
        SwipeLayout layout = null;
        if (adapter instanceof SwipeAdapterInterface) {
            View found = view.findViewById(((SwipeAdapterInterface) adapter).getSwipeLayoutResourceId(position));
            if (found instanceof SwipeLayout) layout = (SwipeLayout) found;
        }
        // Searching the row depth-first for the first SwipeLayout when the resource id finds none
        // goes beyond the library, whose bindView throws the IllegalStateException below as soon
        // as the id lookup fails.
        if (layout == null) layout = findSwipeLayout(view);
        if (layout == null) throw new IllegalStateException("can not find SwipeLayout in target view");
        Tracker tracker = shown.get(layout);
        if (tracker == null) {
            tracker = new Tracker();
            shown.put(layout, tracker);
            layout.addSwipeListener(tracker);
        }
        tracker.position = position;
        if (isOpen(position)) layout.open(false);
        else layout.close(false);
    }

    private static SwipeLayout findSwipeLayout(View view) {
        if (view instanceof SwipeLayout) return (SwipeLayout) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwipeLayout found = findSwipeLayout(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private SwipeLayout layoutAt(int position) {
        for (Map.Entry<SwipeLayout, Tracker> e : shown.entrySet()) {
            if (e.getValue().position == position) return e.getKey();
        }
        return null;
    }

    @Override
    public void openItem(int position) {
        // This stub opens the row now shown at the position with animation and closes the other
        // shown rows, and closeItem likewise closes its row directly; the library's openItem and
        // closeItem only change the open positions and then call notifyDatasetChanged on the
        // adapter, so rows change when they are bound again.
        if (mode == Attributes.Mode.Single) closeAllItems();
        openPositions.add(position);
        SwipeLayout layout = layoutAt(position);
        if (layout != null) layout.open();
    }

    @Override
    public void closeItem(int position) {
        openPositions.remove(position);
        SwipeLayout layout = layoutAt(position);
        if (layout != null) layout.close();
    }

    @Override
    public void closeAllExcept(SwipeLayout keep) {
        Tracker kept = keep == null ? null : shown.get(keep);
        openPositions.clear();
        if (kept != null && keep.getOpenStatus() != SwipeLayout.Status.Close) openPositions.add(kept.position);
        for (SwipeLayout layout : new ArrayList<>(shown.keySet())) {
            if (layout != keep) layout.close();
        }
    }

    @Override
    public void closeAllItems() {
        openPositions.clear();
        for (SwipeLayout layout : new ArrayList<>(shown.keySet())) layout.close();
    }

    @Override
    public List<Integer> getOpenItems() {
        return new ArrayList<>(openPositions);
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        List<SwipeLayout> open = new ArrayList<>();
        for (SwipeLayout layout : shown.keySet()) {
            if (layout.getOpenStatus() == SwipeLayout.Status.Open) open.add(layout);
        }
        return open;
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        Tracker tracker = shown.remove(layout);
        if (tracker != null) layout.removeSwipeListener(tracker);
    }

    @Override
    public boolean isOpen(int position) {
        return openPositions.contains(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return mode;
    }

    /** Changing the mode closes every row. */
    @Override
    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
        closeAllItems();
    }

    /** Keeps the open positions in step with what the user does to a row. */
    private final class Tracker extends SimpleSwipeListener {
        int position = RecyclerView.NO_POSITION;

        @Override
        public void onStartOpen(SwipeLayout layout) {
            if (mode == Attributes.Mode.Single) closeAllExcept(layout);
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            if (mode == Attributes.Mode.Single) openPositions.clear();
            openPositions.add(position);
        }

        @Override
        public void onClose(SwipeLayout layout) {
            openPositions.remove(position);
        }
    }
}
