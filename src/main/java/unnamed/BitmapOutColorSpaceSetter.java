/*
 * Writes a ColorSpace into the outColorSpace field of the caller's BitmapFactory.Options object.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class BitmapOutColorSpaceSetter {
  public static void setOutColorSpace(BitmapFactory.Options bitmapFactoryOptions, ColorSpace cs) {
    bitmapFactoryOptions.outColorSpace = cs;
  }
}
