// Stand-in for daimajia SwipeLayout (com.daimajia.swipe.interfaces.SwipeAdapterInterface): what an adapter tells
// the swipe item manager: the id of the SwipeLayout inside the row at a position.
package com.daimajia.swipe.interfaces;

public interface SwipeAdapterInterface {
    int getSwipeLayoutResourceId(int position);

    void notifyDatasetChanged();
}
