/*
 * Builds the list-based game menu on the MIDP high-level UI and turns each chosen entry into a
 * game action. showMenu creates a fresh List for the main, setting or sound screen. It also fills
 * aMenuIDs so that each list position maps to one of the menu id constants. commandAction routes
 * OK and implicit selection to listAction, which looks up the id for the selected position and
 * acts on it. High score and help share one Form, and the exit entry passes a confirmation screen
 * to SubMIDlet.showMessage. All game, display and string access goes through SubMIDlet's static
 * fields.
 */
package game.sub;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;

public class MainMenu implements  CommandListener{
    //main menu 
    private final int C_Menu_Main = 0;
    private final int C_Menu_Continue = 1;
    private final int C_Menu_New = 2;
    private final int C_Menu_Setting = 3; 
    private final int C_Menu_Highscore = 4;
    private final int C_Menu_Help = 5;
    private final int C_Menu_Exit = 6;
    //setting
    private final int C_Menu_Sound = 7;
    /**
     * Ids 7 to 9 belong to the setting and sound sub-lists, whose positions are written into
     * aMenuIDs one by one.
     */
    private final int C_Menu_Sound_On = 8;
    private final int C_Menu_Sound_Off = 9;
    
    /**
     * Two commands carry the OK label; yesToExitCommand is a separate object so commandAction,
     * which compares by identity, can tell an exit confirmation from an ordinary OK.
     */
    private Command okCommand = null;
    private Command backCommand = null;
    private Command yesToExitCommand = null;
    
    private String[] mainItem = null; 
    private List menuList = null;
    /**
     * Shared by the high score and help screens; it is created on first use and afterwards only
     * retitled and refilled.
     */
    private Form form = null;
    
    /**
     * Maps the selected position of the current menuList to a menu id; only entries written by the
     * last showMenu call belong to that list. Example: with a paused game position 0 holds 1
     * (continue), without one it holds 2 (new game).
     */
    private int[] aMenuIDs = new int[8];
    


    /**
     * Reads the OK and Back labels from SubMIDlet.resource, so the Resource must exist before this
     * constructor runs.
     */
    public MainMenu() {
        okCommand = new Command(SubMIDlet.resource.sOK, 
                                        Command.OK, 1);
        System.out.println("is here ?5");
        backCommand = new Command(SubMIDlet.resource.sBack, 
                                         Command.BACK, 1);
        System.out.println("is here ?6");
        yesToExitCommand = new Command(SubMIDlet.resource.sOK, 
                                       Command.OK, 1);
        System.out.println("is here ?7");
    }
    
    //process list action
    private void listAction() {
        // Translates the highlighted position to a menu id through aMenuIDs, so the switch acts on
        // meaning rather than on position; on the sound list, position 1 gives 9.
        switch (aMenuIDs[menuList.getSelectedIndex()]) {
        case C_Menu_Main:
            System.out.println("menu main");
            showMenu(C_Menu_Main);
            break;
        case C_Menu_Continue:
            System.out.println("menu continue");
            // Resumes the paused game before showing it; this entry is only listed when
            // game.isPaused() was true as the list was built.
            SubMIDlet.game.gameContinue();
            SubMIDlet.display.setCurrent(SubMIDlet.game);
            break;
        case C_Menu_New:
            // Starts over through resetState with the arguments 1, 0 and 3, then switches to the
            // game canvas.
            SubMIDlet.game.resetState(1, 0, 3);
            SubMIDlet.display.setCurrent(SubMIDlet.game);
            System.out.println("menu new game");
            break;
        case C_Menu_Setting:
            System.out.println("menu setting ");
            showMenu(C_Menu_Setting);
            break;
        case C_Menu_Sound:
            showMenu(C_Menu_Sound);
            break;
        case C_Menu_Highscore:
            // The first visit builds the form and registers Back with this listener; later visits
            // reuse the same Form, whichever screen last filled it, and change its title and text.
            if (form == null) {
                form = new Form(SubMIDlet.resource.sHighScore);
                form.append(SubMIDlet.score.listScore());
                form.addCommand(backCommand);
                form.setCommandListener(this);
            } else {
                form.setTitle(SubMIDlet.resource.sHighScore);
                for (int i = 0; i < form.size(); i++) {
                    form.delete(i);
                }
                form.append(SubMIDlet.score.listScore());
            }
            SubMIDlet.display.setCurrent(form);
            System.out.println("menu highscore");
            break;
        case C_Menu_Help:
            if (form == null) {
                form = new Form(SubMIDlet.resource.sHelp);
                form.append(SubMIDlet.resource.sHelpContent);
                form.addCommand(backCommand);
                form.setCommandListener(this);
            } else {
                form.setTitle(SubMIDlet.resource.sHelp);
                for (int i = 0; i < form.size(); i++) {
                    form.delete(i);
                }
                form.append(SubMIDlet.resource.sHelpContent);
            }
            SubMIDlet.display.setCurrent(form);
            System.out.println("menu help");
            break;
        case C_Menu_Exit:
            System.out.println("menu exit");
            // The confirmation form reports to this listener: yesToExitCommand quits, backCommand
            // returns to the main list.
            SubMIDlet.instance.showMessage( SubMIDlet.resource.sExit,
                                            SubMIDlet.resource.sConfirmExit,
                                            this,
                                            yesToExitCommand, backCommand);
            break;
        // Both sound choices only log; they change no state.
        case C_Menu_Sound_On:
            System.out.println("menu soound on");
            break;
        case C_Menu_Sound_Off:
            System.out.println("menu sound off");
            break;
        default:
            break;
        }
    }
    
    /**
     * Used by other screens, such as MenuCanvas's right soft key, to open the main list.
     */
    public void show()
    {
        showMenu(C_Menu_Main);
    }
    
    //show menu
    private void showMenu(int menu) {
        switch (menu) {
        case C_Menu_Main:
            // Whether Continue is offered is decided each time the main list is rebuilt, from the
            // game's current paused state.
            if (SubMIDlet.game != null && SubMIDlet.game.isPaused()) {
                mainItem = new String[] {
                        SubMIDlet.resource.sContinue,    
                        SubMIDlet.resource.sNewGame,
                        SubMIDlet.resource.sSetting,
                        SubMIDlet.resource.sHighScore,
                        SubMIDlet.resource.sHelp,
                        SubMIDlet.resource.sExit,     
                       
                };
                // Position i gets id 1 + i, so position 5 (exit) gives 6.
                int startid = C_Menu_Continue;
                for (int i = 0; i < aMenuIDs.length; i++) {
                    aMenuIDs[i] = startid + i;

                }
            } else {
                mainItem = new String[] {
                                        SubMIDlet.resource.sNewGame,
                                        SubMIDlet.resource.sSetting,
                                        SubMIDlet.resource.sHighScore,
                                        SubMIDlet.resource.sHelp,
                                        SubMIDlet.resource.sExit };
                // Without Continue the ids start one higher: position 0 gives 2 (new game) and
                // position 4 gives 6 (exit).
                int startid = C_Menu_New;
                for (int i = 0; i < aMenuIDs.length - 1; i++) {
                    aMenuIDs[i] = startid + i;

                }
            }
            // A new List is made on every call; as an implicit list, choosing an item sends
            // List.SELECT_COMMAND to this listener.
            menuList = new List(SubMIDlet.resource.sMainmenu,
                                        List.IMPLICIT, mainItem, null);
            menuList.addCommand(okCommand);
            menuList.setCommandListener(this);
            break;
        case C_Menu_Setting:
            menuList = new List(SubMIDlet.resource.sSetting,
                                        List.IMPLICIT);
           
            menuList.append(SubMIDlet.resource.sSound, null);
            menuList.addCommand(okCommand);
            menuList.addCommand(backCommand);
            menuList.setCommandListener(this);
            // The setting list has a single entry, so only position 0 needs an id.
            aMenuIDs[0] = C_Menu_Sound;
            break;
        case C_Menu_Sound:
            menuList = new List(SubMIDlet.resource.sSound,
                                        List.IMPLICIT);

            menuList.append(SubMIDlet.resource.sOn, null);
            menuList.append(SubMIDlet.resource.sOff, null);
            menuList.addCommand(okCommand);
            menuList.addCommand(backCommand);
            menuList.setCommandListener(this);
            aMenuIDs[0] = C_Menu_Sound_On;
            aMenuIDs[1] = C_Menu_Sound_Off;
            break;
        default:
            break;

        }
        // Highlights the first entry so each freshly built list opens on its top item.
        menuList.setSelectedIndex(0, true); 
        SubMIDlet.display.setCurrent(menuList);
    }
    
    //response the button
    public void commandAction(Command cmd, Displayable d) {
        // OK and implicit selection both run listAction; Back from any sub-list or form rebuilds
        // the main list; the exit confirmation quits the application.
        if (cmd == okCommand) {
            listAction();
        } else if (cmd == backCommand) {
            showMenu(C_Menu_Main);
        } else if (cmd == yesToExitCommand) {
            SubMIDlet.quitApp();
        } else if (cmd == List.SELECT_COMMAND) {
            listAction(); 

        }

    }

}
