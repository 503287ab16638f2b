/*
 * Holds the user-visible strings shared by the menus and dialogs as public fields, plus a static
 * random-number helper. The constructor reads the microedition.locale system property to record a
 * language, then fills the strings through setStrings. Other classes read these fields directly
 * through SubMIDlet.resource.
 */
package game.sub;

import java.util.Random;

public class Resource {
    
    private static Random random = new Random();
    
    private int language;
    private final int C_Lan_Chinese = 1;
    private final int C_Lan_English = 0;
    
    // Resource Index;
    //1 for log , 2 for failed , 3 for win , 4 for pass
    public final int C_Canvas_Logo = 1;
    public final int C_Canvas_Failed = 2;
    public final int C_Canvas_Win = 3;
    public final int C_Canvas_Pass = 4;
 
  
    
    
    // menus
    public String sMainmenu = null;
    public String sContinue = null;
    public String sNewGame = null;
    public String sSetting = null;
    public String sSound = null;
    public String sHelp = null;
    public String sExit = null;
    public String sHighScore = null;
    public String sKeyHelp = null;
    
    // Commands
    public String sOK = null;
    public String sBack = null;
    
    // sound 
    public String sOn = null;
    public String sOff = null;
    
    // help content
    public String sHelpContent = null;
    public String sConfirmExit = null;

    

    public Resource() {
        // Only the exact locale value "ZH" selects Chinese; any other value, or no value at all,
        // gives English.
        if ("ZH".equals(System.getProperty("microedition.locale"))) {
            this.language = C_Lan_Chinese;
        } else {
            this.language = C_Lan_English;
        }
        setStrings(C_Lan_Chinese);
    }


    public void setStrings(int language) {
        switch (language) {

        case C_Lan_English:
           break;
        case C_Lan_Chinese:
            sHelpContent = "sub game help content here!";
            sConfirmExit = "Are U sure to Exit?";
            sMainmenu = "主菜单";    
            sContinue = "继续";
            sNewGame = "新游戏";
            sSetting = "设置";
            sSound = "声音";
            sHelp = "帮助";
            sExit = "退出";
            sHighScore = "最高分";
            sKeyHelp = "按键说明";
            // Commands
            sOK = "确定";
            sBack = "返回";
            //sound
            sOn = "开";
            sOff = "关";
            //help content 
            sHelpContent = "左（4），右（6）键控制潜艇方向，下（8）键投弹";
            sConfirmExit = "真的要退出游戏吗？";

            break;
        default:
            break;
        }
    }
    /**
     * Returns a value from min to max inclusive. nextInt() >>> 1 clears the sign bit, so the
     * remainder is never negative; min 2 and max 5 give a remainder from 0 to 3 and a result from
     * 2 to 5. min must be strictly less than max.
     */
    public static int getRandomInt(int min,int max) {
        if (min >= max)
            throw new IllegalArgumentException("Parameter exception:[" + min 
                    + " must < [" + max + "]");
        int ra = (random.nextInt() >>> 1) % (max - min + 1);
        return ra + min;
    }
}
