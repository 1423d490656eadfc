// Stand-in for the TextDrawable library's colour picker (com.amulyakhare.textdrawable.util.ColorGenerator):
// picks avatar colours from a fixed palette, at random or by a key's hash.
package com.amulyakhare.textdrawable.util;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

/** Picks colours from a palette. */
public class ColorGenerator {

    /** A palette of strong mid-tone colours that carry white text. */
    public static final ColorGenerator MATERIAL = new ColorGenerator(Arrays.asList(
            0xFFE53935, 0xFFD81B60, 0xFF8E24AA, 0xFF5E35B1, 0xFF3949AB, 0xFF1E88E5,
            0xFF039BE5, 0xFF00897B, 0xFF43A047, 0xFF7CB342, 0xFFF4511E, 0xFF6D4C41,
            0xFF546E7A, 0xFFFB8C00));

    private final List<Integer> colors;
    private final Random random = new Random();

    private ColorGenerator(List<Integer> colors) {
        this.colors = colors;
    }

    /** A palette colour chosen at random on every call. */
    public int getRandomColor() {
        return colors.get(random.nextInt(colors.size()));
    }

    /** The same palette colour for equal keys. */
    public int getColor(Object key) {
        int h = key == null ? 0 : key.hashCode();
        return colors.get(Math.abs(h % colors.size()));
    }
}
