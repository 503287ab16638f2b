/*
 * Boots SubMIDlet in the emulator before a test class runs, then gives static helpers that poll
 * the display, read private fields by reflection and move the canvas menu marker. Every helper
 * reads SubMIDlet's statics, so all of them need startMIDlet to have run first.
 */
package game.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts SubMIDlet once per test class in MicroEmulator, headless and in-process. SubMIDlet keeps
 * everything in statics, so each test class runs in a JVM of its own.
 */
public abstract class HeadlessMIDlet {

    @BeforeClass
    public static void startMIDlet() {
        // No microedition.locale is set: the MIDlet must also start where a device defines none.
        Headless.main(new String[] {"--appclassloader", "system", "game.sub.SubMIDlet"});
        waitFor(() -> current() != null);
    }

    static Displayable current() {
        // Gives null until SubMIDlet has set its display, so waitFor can poll while the MIDlet is
        // still starting.
        return SubMIDlet.display == null ? null : SubMIDlet.display.getCurrent();
    }

    static void waitFor(BooleanSupplier condition) {
        // Checks up to 100 times, 100 ms apart, for about ten seconds; the final assert checks
        // once more, so a condition met during the last sleep still passes.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    static Object field(Object owner, String name) {
        try {
            // getDeclaredField searches only the runtime class, so a field declared in a
            // superclass is not found and fails as an AssertionError.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Presses up until the marker is on the first row, then down to the given row. */
    static void markRow(int row) {
        // Six presses up reach row 0 from any lower row, as long as up stops at the first row; the
        // curIndex check confirms where the marker ends.
        for (int i = 0; i < 6; i++) {
            SubMIDlet.menu.keyPressed(-1);
        }
        for (int i = 0; i < row; i++) {
            SubMIDlet.menu.keyPressed(-2);
        }
        assertEquals(row, field(SubMIDlet.menu, "curIndex"));
    }

    /** True once MicroEmulator no longer runs SubMIDlet. */
    static boolean ended() {
        // This is also true when no MIDlet is current, since instanceof is false for null.
        return !(MIDletBridge.getCurrentMIDlet() instanceof SubMIDlet);
    }
}
