/*
 * Stores the given ColorSpace as inPreferredColorSpace on the caller's BitmapFactory.Options,
 * mutating that object.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class BitmapInColorSpaceSetter {
  public static void setPreferredColorSpace(BitmapFactory.Options bitmapFactoryOptions, ColorSpace cs) {
    bitmapFactoryOptions.inPreferredColorSpace = cs;
  }
}
