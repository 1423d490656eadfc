/*
 * Assigns the given Bitmap.Config to the outConfig field of the supplied BitmapFactory.Options,
 * changing that object in place.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapOutConfigSetter {
  public static void setOutConfig(BitmapFactory.Options bitmapFactoryOptions, Bitmap.Config bitmapFactoryOptionsOutConfig) {
    bitmapFactoryOptions.outConfig = bitmapFactoryOptionsOutConfig;
  }
}
