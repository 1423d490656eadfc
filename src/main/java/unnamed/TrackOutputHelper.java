/*
 * Static helpers that call sampleData on a TrackOutput, one reading from a DataReader and one from
 * a ParsableByteArray.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

/** Forwards sample data to a {@link TrackOutput} as sample data part 0. */
public final class TrackOutputHelper {

  public static int readSampleData(TrackOutput output, DataReader input, int length,
      boolean allowEndOfInput) throws IOException {
    // Returns the count sampleData reports and lets its IOException propagate.
    return output.sampleData(input, length, allowEndOfInput, 0);
  }

  public static void writeSampleData(TrackOutput output, ParsableByteArray data, int length) {
    output.sampleData(data, length, 0);
  }
}
