/*
 * Plays one session through the running SubMIDlet by pressing keys and by putting enemies, prizes
 * and missiles straight into the game's private vectors, which are read by reflection. The tests
 * run in name order and share all static state: b starts on the menu that a waited for, and the
 * 130 points saved in i come back as second place in z. play resets the game as the menu would and
 * shows it, and waitFor then polls until the game has moved objects and scored. z ends the MIDlet,
 * so it must sort last.
 */
package game.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** One game session, in order: the tests follow each other as a player would. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest extends HeadlessMIDlet {

    static MenuCanvas menu() {
        return SubMIDlet.menu;
    }

    static GameCanvas game() {
        return SubMIDlet.game;
    }

    static GameCanvas.MyShip ship() {
        return (GameCanvas.MyShip) field(game(), "ship");
    }

    /**
     * field returns the reference held in the game's field, so elements added to the returned
     * Vector are added to the game's own list; a misspelled name fails with an AssertionError.
     */
    static Vector objects(String name) {
        return (Vector) field(game(), name);
    }

    /** What the menu does for a new game, at a chosen stage, score and life. */
    static void play(int stage, int score, int life) {
        // The state is reset before the canvas is shown, so the game never appears with the
        // previous test's stage, score or lives.
        game().resetState(stage, score, life);
        SubMIDlet.display.setCurrent(game());
    }

    static void assertGame(int stage, int score, int life) {
        assertEquals(stage, game().getStage());
        assertEquals(score, game().getScore());
        assertEquals(life, game().getLife());
    }

    @Test
    public void a_logoThenMenuAfterThreeSeconds() throws Exception {
        // After two seconds the logo is still shown, and the menu follows within waitFor's ten
        // seconds.
        assertSame(SubMIDlet.normalCanvas, current());
        Thread.sleep(2000);
        assertSame(SubMIDlet.normalCanvas, current());
        waitFor(() -> current() == SubMIDlet.menu);
    }

    @Test
    public void b_helpShowsThePrizeIconsAndKeyHelpAndBackReturn() {
        // Row 2 opens the help screen, curStatus 2; -6 is the same press that selects a row.
        markRow(2);
        menu().keyPressed(-6);
        assertEquals(2, field(menu(), "curStatus"));
        // The menu is painted into a 176 by 220 off-screen image, so single pixels can be read
        // back.
        Image screen = Image.createImage(176, 220);
        menu().paint(screen.getGraphics());
        int[] shown = new int[1];
        int[] icon = new int[1];
        for (int k = 1; k <= 3; k++) {
            // Icon rows are 15 pixels apart: for k = 1, 2, 3 the pixel at x 7 and y 27, 42, 57
            // must equal the top-left pixel of images[12], [13] and [14].
            screen.getRGB(shown, 0, 1, 7, 10 + 15 * k + 2, 1, 1);
            game().images[11 + k].getRGB(icon, 0, 1, 0, 0, 1, 1);
            assertEquals(icon[0], shown[0]);
        }
        menu().keyPressed(-6);
        assertEquals(0, field(menu(), "curStatus"));
        // The marker is still on row 2 from markRow, so one press down opens row 3, curStatus 3.
        menu().keyPressed(-2);
        menu().keyPressed(-6);
        assertEquals(3, field(menu(), "curStatus"));
        menu().keyPressed(-6);
        assertEquals(0, field(menu(), "curStatus"));
    }

    @Test
    public void c_newGameFromTheMenuStartsStageOne() {
        markRow(0);
        menu().keyPressed(-6);
        waitFor(() -> current() == game());
        // A new game starts at stage 1 with score 0 and 3 lives.
        assertGame(1, 0, 3);
    }

    @Test
    public void d_shipMovesFiresAtMostEightShotsAndHitsScore() {
        play(1, 0, 3);
        int x = ship().getNowX();
        // -3 moves the ship 7 pixels left and -4 moves it 7 back.
        game().keyPressed(-3);
        assertEquals(x - 7, ship().getNowX());
        game().keyPressed(-4);
        assertEquals(x, ship().getNowX());
        Vector shots = objects("bomb_vector");
        // Ten fire presses leave only eight shots in bomb_vector, so shots beyond eight are not
        // added.
        for (int i = 0; i < 10; i++) {
            game().keyPressed(-2);
        }
        assertEquals(8, shots.size());
        // One enemy of each type right where the shots start: 10 + 20 + 30 points.
        for (int type = 1; type <= 3; type++) {
            // Enemies of types 1, 2 and 3 placed at the ship's x and y 33 are hit by the shots,
            // and the score must reach 10 + 20 + 30 = 60.
            objects("enemy_vector").addElement(game().new EnemyShip(type, x, 33));
        }
        waitFor(() -> game().getScore() == 60);
    }

    @Test
    public void e_prizesAndMissilesChangeLivesShieldAndShots() {
        play(1, 0, 1);
        int x = ship().getNowX() + 1;
        // A type 1 prize at the ship raises lives from 1 to 2, and a type 3 prize turns the shield
        // on.
        objects("prize_vector").addElement(game().new Prize(x, 22, 1));
        waitFor(() -> game().getLife() == 2);
        objects("prize_vector").addElement(game().new Prize(x, 22, 3));
        waitFor(() -> ship().isProtected());
        // The first type 2 missile only takes the shield away and lives stay at 2; the second
        // costs a life.
        objects("missile_vector").addElement(game().new Weapon(x, 25, 2));
        waitFor(() -> !ship().isProtected());
        assertEquals(2, game().getLife());
        objects("missile_vector").addElement(game().new Weapon(x, 25, 2));
        waitFor(() -> game().getLife() == 1);
        // A type 2 prize sets largeBomb to 20; each shot then is a type 3 bomb and uses one,
        // leaving 19.
        objects("prize_vector").addElement(game().new Prize(x, 22, 2));
        waitFor(() -> (Integer) field(game(), "largeBomb") == 20);
        game().keyPressed(-2);
        assertEquals(3, ((GameCanvas.Weapon) objects("bomb_vector").lastElement()).getType());
        assertEquals(19, field(game(), "largeBomb"));
    }

    @Test
    public void f_softKeyPausesAndContinueResumesTheSameGame() {
        play(2, 40, 2);
        // -7 pauses the game, and the menu then offers to continue, which row 0 does without a
        // reset.
        game().keyPressed(-7);
        assertTrue(game().isPaused());
        waitFor(() -> current() == menu() && (Boolean) field(menu(), "bContinue"));
        markRow(0);
        menu().keyPressed(-6);
        waitFor(() -> current() == game());
        assertFalse(game().isPaused());
        assertGame(2, 40, 2);
    }

    @Test
    public void g_poundKeySetsThreeLives() {
        // Even from 0 lives, the # key sets lives to 3.
        play(1, 0, 0);
        game().keyPressed(35);
        assertEquals(3, game().getLife());
    }

    @Test
    public void h_thousandPointsPassStageOneKeepingScoreAndLives() throws Exception {
        // 1000 points in stage 1 bring up the pass screen, type 1, and the game then returns at
        // stage 2 with score and lives kept.
        play(1, 1000, 2);
        waitFor(() -> current() == SubMIDlet.normalCanvas);
        assertEquals(1, field(SubMIDlet.normalCanvas, "type"));
        Thread.sleep(1000);
        // The extra repaint after the pause gives the pass screen a second paint.
        SubMIDlet.normalCanvas.repaint();
        waitFor(() -> current() == game());
        assertGame(2, 1000, 2);
        // A second paint of the pass screen must not restart the stage once more.
        game().keyPressed(-3);
        int x = ship().getNowX();
        Thread.sleep(1500);
        assertEquals(x, ship().getNowX());
    }

    @Test
    public void i_gameOverBelowZeroLivesSavesTheScoreForTheHighScoreScreen() {
        // With 0 lives one missile takes lives to -1, which ends the game and saves 130 as the top
        // score.
        play(1, 130, 0);
        objects("missile_vector").addElement(game().new Weapon(ship().getNowX() + 1, 25, 2));
        waitFor(() -> game().getLife() == -1);
        waitFor(() -> SubMIDlet.score.getScore(1) == 130);
        // After game over, -6 does not pause the game; the menu comes back without the continue
        // option.
        game().keyPressed(-6);
        assertFalse(game().isPaused());
        waitFor(() -> current() == menu() && !(Boolean) field(menu(), "bContinue"));
        // Row 1 opens the high-score screen, curStatus 1, whose first entry is "130".
        markRow(1);
        menu().keyPressed(-6);
        assertEquals(1, field(menu(), "curStatus"));
        assertEquals("130", SubMIDlet.score.getOneListScore(1));
        menu().keyPressed(-6);
    }

    @Test
    public void z_fiveThousandPointsInStageThreeWinSaveAndEnd() {
        // 5000 points in stage 3 bring up the win screen, type 2, saving 5000 first and pushing
        // 130 to second before the MIDlet ends.
        play(3, 5000, 1);
        waitFor(() -> current() == SubMIDlet.normalCanvas);
        assertEquals(2, field(SubMIDlet.normalCanvas, "type"));
        assertEquals(5000, SubMIDlet.score.getScore(1));
        assertEquals(130, SubMIDlet.score.getScore(2));
        waitFor(HeadlessMIDlet::ended);
    }
}
