/*
 * Starts the application and keeps every shared screen and helper in static fields that the other
 * classes reach directly. The constructor creates them in order, with resource before mainMenu
 * because the menu's commands read its labels. startApp shows the logo canvas, whose timer then
 * leads to the menu. quitApp and showMessage are the shared exit and dialog helpers.
 */
package game.sub;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

public class SubMIDlet
   extends MIDlet
{

    public static SubMIDlet         instance = null;

    public static Display           display = null;
    public static NormalCanvas      normalCanvas = null;
    public static GameCanvas        game = null;
    public static Score             score = null;
    public static Resource          resource = null;
    public static MenuCanvas 		menu = null;
    public static MainMenu          mainMenu = null;





    /**
     * Constructs SubMIDlet
     */
    public SubMIDlet()
    {
        instance = this;
        display = Display.getDisplay(this);
        normalCanvas = new NormalCanvas();
        // setType(0) loads the logo image before startApp shows this canvas.
        normalCanvas.setType(0);
     
        resource = new Resource();
        mainMenu = new MainMenu();
        score = new Score();
    	game = new GameCanvas();
        menu = new MenuCanvas();
       
        
        
    }


	public void startApp()
    {
		
        display.setCurrent(normalCanvas);
       
    }


    public void pauseApp()
    {
    }


    public void destroyApp(boolean unconditional)
    {
    }

    /**
     * Calls destroyApp before notifyDestroyed, then clears instance.
     */
    public static void quitApp()
    {
        instance.destroyApp(true);
        instance.notifyDestroyed();
        instance = null;
    }


    /**
     * Either command may be null and is then left off; the form's commands go to cmdListener,
     * which decides what each one does.
     */
    public void showMessage( String title, String strMsg, CommandListener cmdListener, Command cmd1, Command cmd2 ) 
    {  
        Form messageBox = new Form( title );
        messageBox.append( strMsg ); 
        if( null != cmd1 )
        {
            messageBox.addCommand(cmd1);
        }
        if( null != cmd2 )
        {
            messageBox.addCommand(cmd2);
        }
        messageBox.setCommandListener(cmdListener); 

        display.setCurrent(messageBox);
    }





}
