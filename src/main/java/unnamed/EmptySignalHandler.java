/*
 * Implements the sun.misc SignalHandler interface with a handle method whose body is empty.
 */
package unnamed;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class EmptySignalHandler implements SignalHandler {
    // Ignores the signal.
    @Override
    public void handle(Signal signal) {}
}
