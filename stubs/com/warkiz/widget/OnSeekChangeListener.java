// Stand-in for the IndicatorSeekBar library's listener (com.warkiz.widget.OnSeekChangeListener): told of
// every progress change of an IndicatorSeekBar and of the start and end of a drag.
package com.warkiz.widget;

/** Progress changes and touch tracking of an {@link IndicatorSeekBar}. */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
