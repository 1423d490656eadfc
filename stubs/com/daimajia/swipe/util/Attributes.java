// Stand-in for daimajia SwipeLayout (com.daimajia.swipe.util.Attributes): whether a list keeps one swipe row
// open at a time (Single) or many (Multiple).
package com.daimajia.swipe.util;

public class Attributes {
    public enum Mode { Single, Multiple }
}
