/*
 * Checks the score table and Resource.getRandomInt directly, then walks the List-based main menu
 * by calling mainMenu.commandAction as a device would. The tests run in name order on one MIDlet:
 * a's records make up e's high-score form, c opens the list that d to f move through, and f ends
 * the MIDlet, so it must stay last. shows and formText poll, so the screen change does not have to
 * be finished when commandAction returns.
 */
package game.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The list menu, the high-score table under it, and the random numbers the game draws. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainMenuTest extends HeadlessMIDlet {

    static Resource text() {
        return SubMIDlet.resource;
    }

    /** Picks a row of the current list, as the select key does. */
    static void pick(int row) {
        List list = (List) current();
        list.setSelectedIndex(row, true);
        // The row is selected before SELECT_COMMAND is sent, so the handler finds the intended row
        // selected.
        SubMIDlet.mainMenu.commandAction(List.SELECT_COMMAND, list);
    }

    static void press(String command) {
        // The name must be a field declared on mainMenu's own class, such as backCommand, and that
        // field must hold a Command.
        SubMIDlet.mainMenu.commandAction((Command) field(SubMIDlet.mainMenu, command), current());
    }

    /** Waits until the display shows a list with this title and these rows. */
    static void shows(String... titleAndRows) {
        waitFor(() -> {
            if (!(current() instanceof List)) {
                return false;
            }
            List list = (List) current();
            // Slot 0 holds the title and the rows follow, so the sound list must match sSound,
            // sOn, sOff, which is three entries for two rows.
            String[] shown = new String[list.size() + 1];
            shown[0] = list.getTitle();
            for (int i = 0; i < list.size(); i++) {
                shown[i + 1] = list.getString(i);
            }
            return Arrays.equals(titleAndRows, shown);
        });
    }

    static void showsMainList() {
        shows(text().sMainmenu, text().sNewGame, text().sSetting, text().sHighScore, text().sHelp, text().sExit);
    }

    static StringItem formText(String title) {
        waitFor(() -> current() instanceof Form && title.equals(current().getTitle()));
        // The form's first item is cast to StringItem, so a form that starts with another item
        // fails here.
        return (StringItem) ((Form) current()).get(0);
    }

    @Test
    public void a_scoreKeepsTheTopThreeDescendingWithoutDuplicates() {
        // The duplicate 90 is kept once, and 50 and 10 drop out, leaving 90, 80, 70; position 4,
        // beyond the three, reads "0".
        for (int score : new int[] {50, 90, 70, 90, 10, 80}) {
            SubMIDlet.score.addRecord(score);
        }
        assertEquals("1 : 90\n2 : 80\n3 : 70\n", SubMIDlet.score.listScore());
        assertEquals("0", SubMIDlet.score.getOneListScore(4));
    }

    @Test
    public void b_randomIntStaysInItsClosedRangeAndRejectsAnEmptyOne() {
        boolean[] seen = new boolean[4];
        for (int i = 0; i < 1000; i++) {
            // Both bounds are included: in 1000 draws every value from 2 to 5 must appear, each
            // marked at index r - 2, and equal bounds throw IllegalArgumentException.
            int r = Resource.getRandomInt(2, 5);
            assertTrue(r >= 2 && r <= 5);
            seen[r - 2] = true;
        }
        assertTrue(seen[0] && seen[1] && seen[2] && seen[3]);
        try {
            Resource.getRandomInt(5, 5);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void c_rightSoftKeyOnTheMenuShowsTheList() {
        waitFor(() -> current() == SubMIDlet.menu);
        // The right soft key on the canvas menu replaces it with the main list.
        SubMIDlet.menu.keyPressed(-7);
        showsMainList();
    }

    @Test
    public void d_settingsThenSoundShowsOnAndOff() {
        // Row 1 opens the settings list, and its row 0 opens the sound choices.
        pick(1);
        shows(text().sSetting, text().sSound);
        pick(0);
        shows(text().sSound, text().sOn, text().sOff);
        press("backCommand");
        showsMainList();
    }

    @Test
    public void e_highScoreFormListsTheSavedTable() {
        // Row 2 shows the table saved in test a.
        pick(2);
        assertEquals("1 : 90\n2 : 80\n3 : 70\n", formText(text().sHighScore).getText());
        press("backCommand");
    }

    @Test
    public void f_exitAsksFirstBackReturnsAndOkEnds() {
        showsMainList();
        // Row 4 first asks for confirmation: back returns to the list, and only yesToExitCommand
        // ends the MIDlet.
        pick(4);
        assertEquals(text().sConfirmExit, formText(text().sExit).getText());
        press("backCommand");
        showsMainList();
        pick(4);
        formText(text().sExit);
        assertFalse(ended());
        press("yesToExitCommand");
        waitFor(HeadlessMIDlet::ended);
    }
}
