// Stand-in for the IndicatorSeekBar library's event data (com.warkiz.widget.SeekParams): the progress of an
// IndicatorSeekBar at one change and whether the user made it.
package com.warkiz.widget;

/** One progress change of an {@link IndicatorSeekBar}. */
public class SeekParams {
    /** The bar that changed. */
    public final IndicatorSeekBar seekBar;
    /** The progress, rounded to a whole number. */
    public final int progress;
    /** The progress. */
    public final float progressFloat;
    /** True when the user moved the bar, false when code set it. */
    public final boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar, float progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = Math.round(progress);
        this.progressFloat = progress;
        this.fromUser = fromUser;
    }
}
