// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.components.Description): the small caption
// a chart draws in its bottom-right corner while enabled.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String mText = "Description Label";

    public String getText() { return mText; }

    public void setText(String text) { mText = text; }
}
