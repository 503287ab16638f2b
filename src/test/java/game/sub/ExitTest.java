package game.sub;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ExitTest extends HeadlessMIDlet {

    @Test
    public void exitRowOfTheMenuEndsTheMIDlet() {
        waitFor(() -> current() == SubMIDlet.menu);
        for (int i = 0; i < 6; i++) {
            SubMIDlet.menu.keyPressed(-2);
        }
        assertEquals(4, field(SubMIDlet.menu, "curIndex"));
        SubMIDlet.menu.keyPressed(-6);
        waitFor(HeadlessMIDlet::ended);
    }
}
