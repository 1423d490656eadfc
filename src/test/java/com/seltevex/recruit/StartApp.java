package com.seltevex.recruit;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: the manifest's launcher activity with MainApplication under Robolectric, walked
 * as a user does by {@link AppDriver}, printing what shows after each step. Not a surefire test.
 * <pre>
 *   mvn -q test-compile exec:exec -Dsteps=steps/start.txt     (a file, or "a;b;c")
 *   with -Dstub.seed=&lt;seed.json&gt; [-Dstub.port=443] [-Dstub.tls=&lt;dir&gt;] the stub server runs first
 * </pre>
 * Steps, one a line (`#` starts a comment line): launch | click &lt;id&gt; | click-text &lt;text&gt; |
 * type &lt;id&gt; &lt;text&gt; | check &lt;id&gt; | swipe &lt;text or id&gt; | long-click &lt;text or id&gt; | tap-end &lt;id&gt; | back | wait | dump | screenshot &lt;file.png&gt; |
 * intent &lt;uri&gt; | grant | pick &lt;name&gt; &lt;content&gt; | click-in &lt;id&gt; &lt;row text&gt; | scroll &lt;list id&gt; &lt;text&gt; |
 * refresh &lt;id&gt; | date &lt;yyyy-mm-dd&gt; | link &lt;text&gt;. Without launch or intent first, the app is launched before the first step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** Hands the steps into Robolectric's sandbox, whose classes are not this loader's. */
    private static final String STEPS = "startapp.steps";

    public static void main(String[] args) throws Exception {
        List<String> steps = readSteps(args.length > 0 ? args[0] : System.getProperty("steps"));
        System.setProperty(STEPS, String.join("\n", steps));
        boolean screenshots = steps.stream().anyMatch(s -> s.startsWith("screenshot"));
        // The server runs outside the sandbox: its classes stay plain and its clock is the real one.
        AutoCloseable server = AppDriver.startServerFromProperties(System.out);
        Result result;
        try {
            result = new JUnitCore().run(Request.method(StartApp.class, screenshots ? "walkWithScreenshots" : "walk"));
        } finally {
            if (server != null) {
                server.close();
            }
        }
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Robolectric's main thread is not a daemon: exit explicitly
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** A steps file, else the steps themselves separated by `;`; none: steps/start.txt or launch, wait, dump. */
    static List<String> readSteps(String source) throws Exception {
        if (source == null || source.trim().isEmpty()) {
            source = Files.exists(Paths.get("steps/start.txt")) ? "steps/start.txt" : "launch;wait;dump";
        }
        Path file = Paths.get(source);
        List<String> lines = Files.isRegularFile(file) ? Files.readAllLines(file) : Arrays.asList(source.split("[;\n]"));
        List<String> steps = new ArrayList<>();
        for (String line : lines) {
            if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
                steps.add(line.trim());
            }
        }
        return steps;
    }

    @Test
    public void walk() {
        walkSteps();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void walkWithScreenshots() {
        walkSteps();
    }

    /** Runs every step; a step that cannot be done is reported (!!) and the walk goes on. */
    private static void walkSteps() {
        AppDriver app = new AppDriver(System.out);
        int failed = 0;
        for (String step : System.getProperty(STEPS, "").split("\n")) {
            try {
                app.step(step);
            } catch (AppDriver.StepFailed e) {
                System.out.println("!! " + e.getMessage());
                failed++;
            }
        }
        if (failed > 0) {
            throw new AssertionError(failed + " step(s) could not be done (lines starting with !!)");
        }
    }
}
