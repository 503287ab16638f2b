/*
 * Selecting the exit row of the canvas menu must stop the running MIDlet.
 */
package game.sub;

import org.junit.Test;

public class ExitTest extends HeadlessMIDlet {

    @Test
    public void exitRowOfTheMenuEndsTheMIDlet() {
        waitFor(() -> current() == SubMIDlet.menu);
        markRow(4);
        SubMIDlet.menu.keyPressed(-6);
        waitFor(HeadlessMIDlet::ended);
    }
}
