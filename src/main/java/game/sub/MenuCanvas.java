/*
 * Draws a full-screen, key-driven menu and handles its keys. curStatus selects what paint draws:
 * the main menu with an image marker beside row curIndex, the top three scores, an item help page
 * or a key help page. keyPressed moves curIndex or changes curStatus and then repaints, so each
 * change shows up on the next paint. bContinue is set by paint from the game's paused state and
 * read by keyPressed, so key handling follows the rows drawn last.
 */
package game.sub;

import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/*
 * 本类负责实现若干个菜单，包括主菜单，最高分，帮助菜单与按键说明
 * 通过FULLCanvas定制实现菜单
 * */
public class MenuCanvas extends FullCanvas {
    
   
    /**
     * Screen states held in curStatus; only the main state reacts to the up and down keys.
     */
    private final static int C_MENU_MAIN  = 0;
    private final static int C_MENU_HIGHSCORE  = 1;    
    private final static int C_MENU_HELP = 2;    
    private final static int C_MENU_KEYHELP = 3;
    
    
    //菜单的位置
    private final int MENU_X = 45;
    /**
     * Menu row r is drawn at y = MENU_Y + MENU_SPACE * r, so with 10 and 15 the rows lie at 10,
     * 25, 40 and so on.
     */
    private final int MENU_Y = 10;
    private final int MENU_SPACE = 15;
    
    //纯文本的位置
    private final int TEXT_X = 5;
    private final int TEXT_Y = 10;
    private final int TEXT_SPACE = 15;
    
    /**
     * True when the last paint drew the Continue row; keyPressed uses it to bound curIndex and to
     * shift the selected row into a fixed action number.
     */
    private boolean bContinue = false;
    private int curStatus = C_MENU_MAIN;
    /**
     * Marker row on the main menu, counted from the top drawn row: 0 to 5 with Continue shown, 0
     * to 4 without.
     */
    private int curIndex = 0;
    private Image indicator = null;
    private Image okImg = null;
    private Image backImg = null;
    
    public MenuCanvas()
    {
     
    	// If the marker image cannot be loaded, the error is only printed and indicator stays
    	// null.
    	try
    	{
    		indicator = Image.createImage("/sub5.png");
    	}catch(Exception e)
    	{
    		System.out.println("MenuCanvas() exception:"+e.toString());
    	}
    }
    
    
    protected void paint(Graphics g) {
        g.setColor(0x90FF);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0xffffff);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,Font.SIZE_SMALL));
        System.out.println("curIndex="+curIndex);
        switch(curStatus)
        {	        
        	case C_MENU_MAIN:
        	{
        		  // The paused state is read on every paint, so the set of rows follows the game
        		  // without any separate notification.
        		  if (SubMIDlet.game != null && SubMIDlet.game.isPaused()) {
        			  bContinue = true;
        			  //draw menu
        			  g.drawString(SubMIDlet.resource.sContinue, MENU_X, MENU_Y, Graphics.LEFT | Graphics.TOP);
        			  g.drawString(SubMIDlet.resource.sNewGame, MENU_X, MENU_Y + MENU_SPACE, Graphics.LEFT | Graphics.TOP);
        			  g.drawString(SubMIDlet.resource.sHighScore, MENU_X, MENU_Y + MENU_SPACE * 2, Graphics.LEFT | Graphics.TOP);
        			  g.drawString(SubMIDlet.resource.sHelp, MENU_X, MENU_Y + MENU_SPACE * 3, Graphics.LEFT | Graphics.TOP);
        			  g.drawString(SubMIDlet.resource.sKeyHelp, MENU_X, MENU_Y + MENU_SPACE * 4, Graphics.LEFT | Graphics.TOP);
        			  g.drawString(SubMIDlet.resource.sExit, MENU_X, MENU_Y + MENU_SPACE * 5, Graphics.LEFT | Graphics.TOP);
        		  }
        		  else
        		  {
        			  bContinue = false;
        			  g.drawString(SubMIDlet.resource.sNewGame, MENU_X, MENU_Y, Graphics.LEFT | Graphics.TOP);
        			  g.drawString(SubMIDlet.resource.sHighScore, MENU_X, MENU_Y + MENU_SPACE * 1, Graphics.LEFT | Graphics.TOP);
        			  g.drawString(SubMIDlet.resource.sHelp, MENU_X, MENU_Y + MENU_SPACE * 2, Graphics.LEFT | Graphics.TOP);
        			  g.drawString(SubMIDlet.resource.sKeyHelp, MENU_X, MENU_Y + MENU_SPACE * 3, Graphics.LEFT | Graphics.TOP);
        			  g.drawString(SubMIDlet.resource.sExit, MENU_X, MENU_Y + MENU_SPACE * 4, Graphics.LEFT | Graphics.TOP);
        			
        		  }
        		  //draw indicator
        	      g.drawImage(indicator, 10, MENU_Y + MENU_SPACE * curIndex, Graphics.LEFT | Graphics.TOP);
        	}
        	break;
        
        	case C_MENU_HIGHSCORE:
        	{
        		System.out.println("highscore menu");
        		// Shows record ids 1 to 3 of the score store, which addRecord fills from the
        		// highest score down; a missing record is shown as 0.
        		for(int i=1;i<=3;i++)
        		{
        		  g.drawString( "第"+i+"名: "+SubMIDlet.score.getOneListScore(i), TEXT_X, TEXT_Y + MENU_SPACE * (i-1), Graphics.LEFT | Graphics.TOP);
        		}
        	}
        	break;
        	
        	case C_MENU_HELP:
        	{
        		System.out.println("help menu");
        		g.setColor(0xaa0000);
        		
        		g.drawString("来吧，面对一场海战", TEXT_X, TEXT_Y , Graphics.LEFT | Graphics.TOP);
        		// Item icons come from the game canvas's images at indexes 12 to 14, so
        		// SubMIDlet.game must exist before this screen is painted; each label starts 20
        		// pixels right of its icon.
        		g.drawImage(SubMIDlet.game.images[12], TEXT_X, TEXT_Y + TEXT_SPACE, Graphics.LEFT | Graphics.TOP);
        		g.drawString(" 加生命", TEXT_X+20, TEXT_Y + TEXT_SPACE, Graphics.LEFT | Graphics.TOP);
        		g.drawImage(SubMIDlet.game.images[13], TEXT_X, TEXT_Y + TEXT_SPACE * 2, Graphics.LEFT | Graphics.TOP);
        		g.drawString("获得保护罩", TEXT_X+20, TEXT_Y + TEXT_SPACE * 2, Graphics.LEFT | Graphics.TOP);
        		g.drawImage(SubMIDlet.game.images[14], TEXT_X, TEXT_Y + TEXT_SPACE*3, Graphics.LEFT | Graphics.TOP);
        		g.drawString("获得超级炸弹", TEXT_X+20, TEXT_Y + TEXT_SPACE * 3, Graphics.LEFT | Graphics.TOP);
            
        		}
        	break;
        	
        	case C_MENU_KEYHELP:
        	{
        		System.out.println("keyhelp menu");
        		g.setColor(0xaa0000);
        		g.drawString("左右键移动潜艇", TEXT_X, TEXT_Y , Graphics.LEFT | Graphics.TOP);
        		g.drawString("下键或者5键投弹", TEXT_X , TEXT_Y + TEXT_SPACE, Graphics.LEFT | Graphics.TOP);
        		g.drawString("左功能键菜单", TEXT_X, TEXT_Y + TEXT_SPACE *2, Graphics.LEFT | Graphics.TOP);
        	}
        	break;
       default:
        	break;
        }
    }


    protected void keyPressed(int keyCode) {
        switch (keyCode) {
        // Down stops at the last drawn row: index 5 with Continue shown, 4 without.
        case -2://下键
            System.out.println("down key pressed !");
            if(curStatus != C_MENU_MAIN)
            	break;
            if(bContinue)
            {
            	if(curIndex<5) curIndex++;
            }
            else
            {
            	if(curIndex<4) curIndex++;
            }
            break;
        case -1://上键
            System.out.println("up key pressed !");
            if(curStatus == C_MENU_MAIN && curIndex>0)
            	curIndex--;
            
            break;
        // Left soft key: on the main menu it runs the marked row's action, on any other screen it
        // returns to the main menu.
        case -6://左功能键
        	if(curStatus == C_MENU_MAIN)
            {
            	int index = 0;
            	// Converts the drawn row to a fixed action number: without Continue every row sits
            	// one higher, so adding 1 realigns them. Example: no paused game and the marker on
            	// row 2 (help) gives index 3, the help screen.
            	if(bContinue)
            		index = curIndex;
            	else
            		index = curIndex+1;
            	
            	switch(index)
            	{
            		case 0://菜单继续游戏      
        		    System.out.println("menu continue");
        		    SubMIDlet.game.gameContinue();       
        		    SubMIDlet.display.setCurrent(SubMIDlet.game);
        		    break;
            		case 1://菜单新游戏
        		    SubMIDlet.game.resetState(1, 0, 3);
        		    SubMIDlet.display.setCurrent(SubMIDlet.game);
        		    System.out.println("menu new game");
        		    break;
            		case 2://菜单最高分
            		// Sub-screens are entered only by changing curStatus; the repaint at the end
            		// draws them.
            		curStatus = C_MENU_HIGHSCORE;
        		    break;
            		case 3://菜单帮助
        		    curStatus = C_MENU_HELP;
   		    	break;
            		case 4://按键帮助    		
        		    curStatus = C_MENU_KEYHELP;
        		    break;	
            		case 5:
        		    System.out.println("menu exit");
        		    SubMIDlet.quitApp();
        		    break;
		    
            		default:
		    	break;
            	
            
       		 }     
        }
        else
        {
        	curStatus = C_MENU_MAIN;
        }
            break;
        case -7://右功能键
            // Hands control to the list-based MainMenu, which sets its own List as the current
            // screen.
            SubMIDlet.mainMenu.show();
            break;
        default:
            break;
        }
        
                
        // Every key, handled or not, requests a repaint.
        repaint();
    }

}
