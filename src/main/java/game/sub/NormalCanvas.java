/*
 * Shows one full-screen image for a fixed time and then moves the application on. setType picks
 * the image and clears the pending task; paint draws the image, or a line of text if it failed to
 * load, and starts the timer. Three seconds later the task shows the menu canvas after the logo,
 * restarts the game after a passed stage, or quits after a win. setType must be called before the
 * canvas is shown so that type and img match the screen.
 */
package game.sub;

import com.nokia.mid.ui.FullCanvas;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class NormalCanvas extends FullCanvas 
{
    /**
     * 0 for the logo, 1 for a passed stage, 2 for a win; selects both the image and the timer's
     * action.
     */
    private int                 type;
    private Image img = null;
    private Image img2 = null;
    /**
     * Null means nothing has been scheduled since the last setType; paint relies on this to start
     * the timer once per type change.
     */
    private TimerTask   task = null;
    /**
     * Created on first use and then reused for every later schedule.
     */
    private Timer       timer = null;

    public NormalCanvas()
    {

    }
    
    public void setType(int m_type)
    {
        System.out.println("normalCanvas set type start!") ;
        
        try 
        {
            type = m_type;
            // Clearing the task lets the next paint schedule a new delay for this type.
            task = null;
            switch(type)
            {
                case 0:// log img
                    if(img != null)
                    {
                        img = null ;
                    }
                    img = loadImage("/sublogo.png");
                break;
                case 1:// pass
                    if(img != null)
                    {
                        img = null ;
                    }
                    img = loadImage("/pass.png") ;
                break;
                case 2:// win
                    if(img != null)
                    {
                        img = null;
                    }
                    img = loadImage("/win.png") ;
                break;
                default:
                break;
            }
            System.out.println("normalCanvas type is"+type);
        }catch(Exception e)
        {
            System.out.println("normal Canvas set type exception");
        }       

        

    }
    
    public Image loadImage(String fileName)
    {
        System.out.println("normal canvas load image start");
        Image result = null;
        try
        {
            // Any failure to load the resource is printed and null is returned, which paint
            // handles by drawing text instead.
            result= Image.createImage(fileName);
        }
        catch(Exception e)
        {
            System.out.println("loadImage exception :"+e.toString());
        }
        return result;
    }
    
    public void paint(Graphics g) {
        if(img != null)
        {
            g.drawImage(img, 0, 0, Graphics.LEFT | Graphics.TOP);
        }
        else
        {
            g.drawString("load image error, display a text only",0,0,Graphics.LEFT | Graphics.TOP);
        }
        
        // The timer is started from paint, so the delay counts from the first draw. Further
        // paints schedule nothing until setType is called again.
        if(task == null) startTimer();
    }
    
    protected void startTimer()
    {

        System.out.println("start startTimer");
        if(type == 0)
        {
            task = new TimerTask(){

                public void run()
                {
                    SubMIDlet.display.setCurrent(SubMIDlet.menu);
                }
            };
        }
        else if(type == 1)
        {
            task = new TimerTask(){

                public void run()
                {
                    System.out.println("1");
                    // Restarts the game with its own stage, score and life values as they stand
                    // when the timer fires.
                    SubMIDlet.game.resetState(SubMIDlet.game.getStage(), SubMIDlet.game.getScore(), SubMIDlet.game.getLife());
                    SubMIDlet.display.setCurrent(SubMIDlet.game);
                }
            };
            System.out.println("pass normalCanvas");
        }
        else if(type == 2)
        {
            task = new TimerTask(){

                public void run()
                {
                    SubMIDlet.quitApp();
                }
            };            
        }
        
        if(timer == null)
        {
            timer = new Timer();
            System.out.println("2");
        }
        // Runs the task once, 3000 ms after the first paint that follows setType.
        timer.schedule(task, 3000);
        System.out.println("3");
    }

}
