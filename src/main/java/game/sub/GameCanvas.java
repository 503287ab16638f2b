/*
 * Runs a vertical shooter on a full-screen canvas. A game thread calls repaint about every 100 ms,
 * and each paint pass draws into an off-screen image that is then copied to the screen. Each pass
 * draws the background, ship, shots and prizes, spawns and moves enemies, and checks stage
 * progress. A second thread in JudgeThread checks collisions about every 10 ms but only sets hit
 * flags, largeBomb, life or protection; the paint pass reads those flags to draw explosions, add
 * score and remove objects. The four Vectors and the ship are shared by the key handler, the paint
 * pass and the judge thread.
 */
package game.sub;

import com.nokia.mid.ui.FullCanvas;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Screen layout: the player's ship sits on a fixed row at y 22, its shots fall downward, enemies
 * enter from the left and fly right, and enemy missiles rise toward the ship.
 */
public class GameCanvas extends FullCanvas implements Runnable{
	/**
	 * Pixels per LEFT or RIGHT press; LEFT uses the negated value.
	 */
	private final int MYSHIP_STEP = 7;			//战机移动的步长
	private int score;											//玩家的得分
	/**
	 * Only the values 1, 2 and 3 are handled by setMax_enemy, setMax_missile and judgePass.
	 */
	private int stage;												//游戏阶段
	private boolean isPaused;										//true代表游戏暂停
	private boolean bAbort;						//当bAbort=true 时,停止游戏
	private boolean ifShipMoved;
	/**
	 * Frame counter for drawBackground: values 0 to 19 draw images[0] and 20 to 40 draw images[1],
	 * then it wraps to 0, giving a 41-frame cycle of about 4.1 seconds at one repaint per 100 ms.
	 */
	private int flag;
	private Thread thread = null; 				
	private Image off_image = null;				//离屏缓冲图
	/**
	 * Loaded as /sub0.png to /sub14.png; indexes used: 0-1 background, 2 protected ship, 3 normal
	 * ship, 4-6 enemies, 7-9 shots, 10-11 explosions, 12-14 prizes.
	 */
	public Image[] images = new Image[15];		//游戏中用到的各个图片资源
	private MyShip ship = null;					//我的战机对象
	private Vector bomb_vector = null;			//用来存放战机发射的炮弹对象
	private Vector enemy_vector = null;			//用来存放敌机对象
	private Vector missile_vector = null;		//用来存放敌机发射的炸弹对象
	private Vector prize_vector = null;			//用来存放降落下来的道具对象
	private JudgeThread judge = null;
	private int max_enemy;						//一场战斗中，最多出现的敌机数目
	private int max_missile;					//一场战斗中，最多出现的导弹数目(敌机的)
	/**
	 * Set to 20 by a type-2 prize and lowered by one per large shot fired.
	 */
	private int largeBomb;						//若largeBomb>0 ， 则出现二级炮弹
	
	public GameCanvas()
	{
		score = 0;
		stage = 1;
		isPaused = false;						//刚开始的时候不暂停
		bAbort = false;							//刚开始的时候游戏还能继续
		ifShipMoved = false;
		
		//得到游戏所需的所有图片资源
		try
		{	
			// The count must match the array length; if a load throws, the loop stops there and
			// later entries stay null.
			for(int i = 0; i < 15; i++)
			{
				images[i] = Image.createImage("/sub" + i + ".png");
			}
		}
		catch(Exception e)
		{
			System.out.println("GameCanvas construction method exception" + e.toString());
		}
				
		// Images must already be loaded because the start x is the canvas width minus the ship
		// image width, putting the ship at the right edge on row 22.
		ship = new MyShip(this.getWidth() - images[3].getWidth(), 22);
		bomb_vector = new Vector();
		enemy_vector = new Vector();
		missile_vector = new Vector();
		prize_vector = new Vector();
		setMax_enemy();
		setMax_missile();
		flag = 0;							//轮换设置背景图用的变量
		largeBomb = 0;
		// The JudgeThread constructor starts its own thread, so collision checks run before the
		// game thread starts.
		judge = new JudgeThread();			//负责判断是否击中目标
		
		//启动游戏线程
		thread = new Thread(this);
		thread.start();
	}
	
	/**
	 * Stage is set before setMax_enemy and setMax_missile because both read it; largeBomb and the
	 * ship's protected and hit flags keep their values.
	 */
	public void resetState(int stg, int scr, int life)
	{
		stage = stg;
		score = scr;
		isPaused = false;
		bAbort = false;
		ifShipMoved = false;
		ship.setNowX(this.getWidth() - images[3].getWidth());
		ship.setLife(life);
		bomb_vector.removeAllElements();
		enemy_vector.removeAllElements();
		missile_vector.removeAllElements();
		prize_vector.removeAllElements();
		setMax_enemy();
		setMax_missile();
		flag = 0;
		
	}

	protected void paint(Graphics g) {
		//此处是游戏的主界面函数
		try
		{
			// Life below zero is game over, so life 0 is still a playable last life; addRecord
			// runs on each paint while this state lasts.
			if(ship.getLife() < 0)
			{
				SubMIDlet.score.addRecord(score);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE));
				g.setColor(0xffffff);
				g.drawString("游戏结束", getWidth()/2, this.getHeight()/2, Graphics.HCENTER|Graphics.TOP);				

			}
			else
			{
			
				// The buffer is created once at canvas size and reused by every later pass.
				if(off_image == null)
				{
					off_image = Image.createImage(getWidth(), getHeight());
				}
				// Background is drawn first so everything else covers it; produceEnemy runs before
				// drawEnemy so new enemies move on their first frame; judgePass runs after drawing
				// so this frame's kill points count.
				Graphics off_g = off_image.getGraphics();

				//绘制背景
				drawBackground(off_g);
				
				//绘制自己的飞机
				drawShip(off_g);
				
				//绘制己方的导弹
				drawBomb(off_g);

				//绘制敌机发射的导弹
				drawMissile(off_g);
				
				//绘制随机产生的敌机
				produceEnemy();
				drawEnemy(off_g);

				//绘制降落下来的道具
				drawPrize(off_g);

				//判断是否过关
				judgePass();
					
				// Catches a life lost in this same pass by drawShip.
				if(ship.getLife() < 0)
				{
					
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE));
					g.setColor(0xffffff);
					g.drawString("游戏结束", getWidth()/2, this.getHeight()/2, Graphics.HCENTER|Graphics.VCENTER);				

				}
				
					//移动到屏幕上
					g.drawImage(off_image, 0, 0, Graphics.LEFT | Graphics.TOP);
				} 
			}
		catch(Exception e)
		{
			System.out.println("gameCanvas paint exception :" + e.toString());
		}
	}
	
	protected void keyPressed(int keyCode)
	{
		// These three raw key codes switch to SubMIDlet.menu; the pause flag is only set while the
		// ship still has life.
		if(keyCode == -6 || keyCode == -7 || keyCode == -5)
			{
				if(ship.getLife() >= 0)
				{
					isPaused = true;
				}
				SubMIDlet.display.setCurrent(SubMIDlet.menu);
				
			}
			else
			{
				// The pound key keeps its own code so the switch can match it next to the game
				// actions.
				int action = (keyCode == Canvas.KEY_POUND) ? keyCode : this.getGameAction(keyCode);
				switch(action)
				{
					case Canvas.LEFT :
						// The step is set before each move because MyShip.move uses whatever stepX
						// holds.
						ship.setStep(-MYSHIP_STEP);
						ship.move(getWidth());
						ifShipMoved = true;
						break;
					case Canvas.RIGHT :
						ship.setStep(MYSHIP_STEP);
						ship.move(getWidth());
						ifShipMoved = true;
						break;
					case Canvas.DOWN :
						// DOWN and FIRE behave the same: at most 8 shots live at once, each
						// starting at the ship's horizontal centre and bottom edge. While
						// largeBomb is above zero, each shot is type 3 and uses one charge, so a
						// fresh 20 gives 20 large shots.
						if(bomb_vector.size() < 8)				//己方的导弹最多出现８个
						{	
							if(largeBomb > 0)
							{
								bomb_vector.addElement(new Weapon(ship.getNowX() + ship.getWidth()/2, ship.getNowY() + ship.getHeight(), 3));
								largeBomb--; 
							}
							else
							{
								bomb_vector.addElement(new Weapon(ship.getNowX() + ship.getWidth()/2, ship.getNowY() + ship.getHeight(), 1));
					
							}
						}
						break;
					case Canvas.FIRE :
						if(bomb_vector.size() < 8)				//己方的导弹最多出现８个
						{	
							if(largeBomb > 0)
							{
								bomb_vector.addElement(new Weapon(ship.getNowX() + ship.getWidth()/2, ship.getNowY() + ship.getHeight(), 3));
								largeBomb--; 
							}
							else
							{
								bomb_vector.addElement(new Weapon(ship.getNowX() + ship.getWidth()/2, ship.getNowY() + ship.getHeight(), 1));
					
							}
						}
						
						break;
					//调试作弊功能,加命
					case Canvas.KEY_POUND :
						// Sets life to 3 rather than adding to it.
						ship.setLife(3);
						break;
				}
					
			}
				
	}
	
	//产生随机敌机
	public void produceEnemy()
	{
		// Tops up enemies toward max_enemy: with a gap of 4 (stage 1, max 7, 3 alive) it adds a
		// random count drawn from Resource.getRandomInt(0, 4).
		Random rand = new Random();
		if(enemy_vector.size() < max_enemy)
		{
			int ra = Resource.getRandomInt(0, max_enemy - enemy_vector.size());
			for(int i=0; i < ra; i++)
			{
				// A draw of 800 to 900 gives type 3 (roughly a tenth), 500 to 700 type 2 (roughly
				// a fifth), anything else type 1.
				int temp = Resource.getRandomInt(0, 1000);
				if(temp >= 800 && temp <= 900)
				{
					// Start x of -15 to -100 places the enemy left of the screen so it flies in; y
					// from 37 to height minus 15 keeps it below the ship row.
					enemy_vector.addElement(new EnemyShip(3, -Resource.getRandomInt(15, 100), Resource.getRandomInt(37, getHeight() - 15)));
				}
				else
				{
					if(temp >= 500 && temp <= 700)
					{
						enemy_vector.addElement(new EnemyShip(2, -Resource.getRandomInt(15, 100),Resource.getRandomInt(37, getHeight() - 15)));
					}
					else
					{
						enemy_vector.addElement(new EnemyShip(1, -Resource.getRandomInt(15, 100), Resource.getRandomInt(37, getHeight() - 15) ));
					}
				}
					
			}
		}
	}
	
	//返回true表明游戏已暂停
	public boolean isPaused()
	{
		return isPaused;
	}
	
	//设置游戏继续
	public void gameContinue()
	{
		// Limits are recomputed because judgePass may have raised stage before the display
		// switched away.
		isPaused = false;
		setMax_enemy();
		setMax_missile();
	}

	/**
	 * Synchronized so wait(100) can run on the canvas monitor; the loop repaints about ten times a
	 * second until bAbort is true.
	 */
	public synchronized void run()
	{
		// Checked once before the repaint loop; a pause set later does not stop repaints here.
		while(isPaused)
		{
			;
		}
		while(!bAbort)
		{
			repaint();
			try
			{
				wait(100);
			}catch(Exception e)
			{
				System.out.println(e.toString());
			}
		}
	}
	
	public int getScore()
	{
		return score;
	}
		
	//设置什么阶段最多有多少敌机
	public void setMax_enemy()
	{
		// Stage 1 gives 7, stage 2 gives 9, stage 3 gives 12; any other stage keeps the previous
		// value.
		if(stage == 1)
			max_enemy = 7;
		else if(stage == 2)
			max_enemy = 9;
		else if(stage == 3)
			max_enemy = 12;
	}
		
	//设置什么阶段敌机最多发射多少枚炸弹
	public void setMax_missile()
	{
		// Stage 1 gives 11, stage 2 gives 16, stage 3 gives 23; any other stage keeps the previous
		// value.
		if(stage == 1)
			max_missile = 11;
		else if(stage == 2)
			max_missile = 16;
		else if(stage == 3)
			max_missile = 23;
		
	}

	protected void judgePass()
	{
			// Thresholds are on total score: 1000 leaves stage 1, 3000 leaves stage 2, 5000 at
			// stage 3 ends the game. Stage is raised before the display switches so the next
			// resume uses the new limits.
			if(stage == 1)
			{
				if(score >= 1000)
				{
					stage += 1;
					System.out.println("pass stage 1");
					SubMIDlet.normalCanvas.setType(1);
					System.out.println("7");
					SubMIDlet.display.setCurrent(SubMIDlet.normalCanvas);
				}
			}
			else if(stage == 2)
			{
				if(score >= 3000)
				{
					stage += 1;
					SubMIDlet.normalCanvas.setType(1);
					SubMIDlet.display.setCurrent(SubMIDlet.normalCanvas);

				}
				
			}
			else if(stage == 3)
			{
				if(score >= 5000)
				{
					// Type 2 marks the final result, and the score is recorded; type 1 above marks
					// a stage clear.
					SubMIDlet.normalCanvas.setType(2);
					SubMIDlet.score.addRecord(score);
					SubMIDlet.display.setCurrent(SubMIDlet.normalCanvas);

				}
			}
			
	}
			
	protected void drawBackground(Graphics off_g)
	{
		if(flag < 20)
		{
			off_g.drawImage(images[0], 0, 0, Graphics.LEFT|Graphics.TOP);
			flag += 1;
		}
		else
		{
			off_g.drawImage(images[1], 0, 0, Graphics.LEFT|Graphics.TOP);
			if(flag == 40)
				flag = 0;
			else
				flag += 1;
			
		}
				
		//输出得分与生命
		off_g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		// Score and life are drawn after the background so they stay on top of it.
		off_g.setColor(0xff0000);
		off_g.drawString("得分: " + score, 1,1, Graphics.LEFT | Graphics.TOP);
		off_g.drawString("生命: " + ship.getLife(), 90,1, Graphics.LEFT | Graphics.TOP);
			
		
	}
	
	/**
	 * A hit on a protected ship only removes the protection. An unprotected hit draws the large
	 * explosion in place of the ship, takes a life, clears enemy missiles and returns the ship to
	 * the right edge. Both branches clear the hit flag so one hit counts once.
	 */
	protected void drawShip(Graphics off_g) 
	{
		if(ship.isIsHit())
			{
				//如果ship本来就被保护了，直接变成本来的样子
				if(ship.isProtected())
				{
					ship.setProtected(false);
					ship.setIsHit(false);
					ship.paint(off_g);
				}
				else
				{//否则就要爆炸
					off_g.drawImage(images[10], ship.getNowX() + ship.getWidth()/2, ship.getNowY() + ship.getHeight()/2,	Graphics.HCENTER | Graphics.VCENTER);
					ship.reduceLife();		//减少生命，并移到最初位置
					// Clearing missiles stops the respawned ship being hit again at once.
					missile_vector.removeAllElements();
					ship.setIsHit(false);
					ship.setNowX(this.getWidth() - images[3].getWidth());
				}
			}
			else
			{
				ship.paint(off_g);
			}
		}

	protected void drawBomb(Graphics off_g) 
	{
		// Shots move down each frame. A shot marked by JudgeThread shows a small explosion and is
		// removed. One whose y reaches the canvas height minus half its height is removed, with
		// its explosion drawn at a fixed y of 120.
		for(int i = 0; i < bomb_vector.size(); i++)
		{
				Weapon weapon = (Weapon)bomb_vector.elementAt(i);
				if(weapon != null)
				{
					if(weapon.getNowY() < this.getHeight() - weapon.getHeight()/2)
					{
						if(weapon.isIsHit())
						{
							off_g.drawImage(images[11], weapon.getNowX() + weapon.getWidth()/2,weapon.getNowY() + weapon.getHeight()/2 , Graphics.HCENTER | Graphics.VCENTER);
							bomb_vector.removeElementAt(i);
						}
						else
						{
							weapon.move(getHeight());
							weapon.paint(off_g);
						}
					}
					else
					{
						off_g.drawImage(images[11], weapon.getNowX() + weapon.getWidth()/2,120 , Graphics.HCENTER | Graphics.VCENTER);
						bomb_vector.removeElementAt(i);
					}
				}
				
			}
	}
		
	protected void drawMissile(Graphics off_g) 
	{
		// Missiles rise one pixel per frame and are removed once y is at or below minus their
		// height, fully above the top edge.
		for(int i= 0; i < missile_vector.size(); i++)
		{
				Weapon missile = (Weapon)missile_vector.elementAt(i);
				if(missile != null)
				{
					if(missile.getNowY() > 0 - missile.getHeight())
					{
						if(missile.isIsHit())
						{
							off_g.drawImage(images[11], missile.getNowX() + missile.getWidth()/2,missile.getNowY(),Graphics.HCENTER | Graphics.VCENTER);
							missile_vector.removeElementAt(i);
						}
						else
						{
							missile.move(getHeight());
							missile.paint(off_g);
						}
					}
					else
					{
						missile_vector.removeElementAt(i);
					}
				}
				
			}
	}
		
	protected void drawEnemy(Graphics off_g) 
	{
		// Enemies are removed once x reaches the canvas width. A hit type 3 scores 30 and may drop
		// a prize, while types 1 and 2 score 10 and 20.
		for(int i = 0; i < enemy_vector.size(); i++)
			{
				EnemyShip enemy = (EnemyShip )enemy_vector.elementAt(i);
				if(enemy != null)
				{
					if(enemy.getNowX() < getWidth())
					{
						if(enemy.isIsHit())
						{
							if(enemy.getType() == 3)
							{								
								off_g.drawImage(images[10], enemy.getNowX() + enemy.getWidth()/2,enemy.getNowY() +enemy.getHeight()/2, Graphics.HCENTER|Graphics.VCENTER);	
								score += 30;
								// A draw of 600 to 1000 drops a type-2 prize, 400 to 599 type 3,
								// 300 to 399 type 1, and below 300 nothing.
								int temp1 = Resource.getRandomInt(0, 1000);
								if(temp1 >= 600 && temp1 <= 1000)
								{
									prize_vector.addElement(new Prize(enemy.getNowX(), enemy.getNowY(), 2));
								}
								else if(temp1 >= 400 && temp1 < 600)
								{
									prize_vector.addElement(new Prize(enemy.getNowX(), enemy.getNowY(), 3));
								}
								else if(temp1 >= 300 && temp1 < 400)
								{
									prize_vector.addElement(new Prize(enemy.getNowX(), enemy.getNowY(), 1));
								}
							}
							
							else
							{
								off_g.drawImage(images[11], enemy.getNowX() + enemy.getWidth()/2,enemy.getNowY() + enemy.getHeight()/2, Graphics.HCENTER|Graphics.VCENTER);	
								if(enemy.getType() == 1)
									score += 10;
								else if(enemy.getType() == 2)
									score += 20;

							}
							enemy_vector.removeElementAt(i);
						}	
						else
						{
							// Only a draw of 850 to 900 out of 0 to 5000 fires, about one frame in
							// a hundred per enemy, and only below max_missile.
							int temp = Resource.getRandomInt(0, 5000);							
							if(temp <= 900 && temp >= 850)
							{	
								if(missile_vector.size() < max_missile)
								{
									// Type 2 starts at the enemy's horizontal centre and top edge
									// and moves upward.
									missile_vector.addElement(new Weapon(enemy.getNowX() + enemy.getWidth()/2, enemy.getNowY() , 2));
								}
							}
							enemy.move();
							enemy.paint(off_g);
						}
					}else
					{
						enemy_vector.removeElementAt(i);
					}
				}
				
			}
	}
		
	protected void drawPrize(Graphics off_g) 
	{
		// Prizes rise until they stop at y 22; only JudgeThread removes them, when the ship
		// collects one.
		for(int i=0; i < prize_vector.size(); i++)
		{
				Prize prize = (Prize)prize_vector.elementAt(i);
				if(prize != null)
				{
					prize.move(this.getHeight());
					prize.paint(off_g);
				}
				
			}
	}

	public int getStage()
	{
		return stage;
	}

	public int getLife(){
		return ship.getLife();
	}
		
//开一个线程专门来偿还我是否击退了敌排，是怎么击退的
	public class JudgeThread implements Runnable{
		/**
		 * Scratch references reused by judgeHit; the thread starts in the constructor and runs
		 * while alive is true, with run synchronized so wait(10) can pause between passes.
		 */
		private Weapon msl;
		private Weapon bmb;
		private Prize prz;
		private Weapon wpn;
		private EnemyShip enemy;
		private boolean alive = true;
		private Thread thread = new Thread(this);
		public JudgeThread()
		{
			thread.start();
		}
		public synchronized void run()
		{
			while(alive)
			{
				try
				{
					judgeHit();
					this.wait(10);
				}
				catch(Exception e)
				{
					System.out.println("judge thread exception:" + e.toString());
				}
			}
		}
		/**
		 * Three passes over shared Vectors, each only setting flags or state that the paint pass
		 * acts on. Shot against enemy is an inclusive box test. For example, an enemy at x 50 of
		 * width 20 and a shot of width 4 overlap horizontally for shot x from 46 to 70.
		 */
		public void judgeHit()
		{
			//判断己方飞机轰炸敌方飞机
			if(enemy_vector.size() != 0 && bomb_vector.size() != 0)
			{
				for(int i = 0; i < enemy_vector.size(); i++)
				{
					for(int j = 0; j < bomb_vector.size(); j++)
					{
						enemy = (EnemyShip)enemy_vector.elementAt(i);
						bmb = (Weapon)bomb_vector.elementAt(j);					
						if(bmb.getNowX() >= enemy.getNowX() - bmb.getWidth()) 
						{
							if(bmb.getNowY() >= enemy.getNowY() - bmb.getHeight())
							{
								if(bmb.getNowX() <= enemy.getNowX() + enemy.getWidth())
								{
									if(bmb.getNowY() <= enemy.getNowY() + enemy.getHeight())
									{
										enemy.setIsHit(true);
										bmb.setIsHit(true);
									}
								}
							}	
						}
					}
				}
			}
			
			//判断敌方飞机轰炸己方飞机
			if(missile_vector.size() != 0)
			{
				for(int i = 0; i < missile_vector.size(); i++)
				{
					msl = (Weapon)missile_vector.elementAt(i);
					// Missiles already marked are skipped so one missile hits the ship once; this
					// test uses strict bounds.
					if(!msl.isIsHit())
					{
	
						if(msl.getNowX() > ship.getNowX() - msl.getWidth())
						{	
							if(msl.getNowX() < ship.getNowX() + ship.getWidth())
							{
								if(msl.getNowY() < ship.getNowY() + ship.getHeight())
								{
									if(msl.getNowY() > ship.getNowY() - msl.getHeight())
									{
										msl.setIsHit(true);
										ship.setIsHit(true);
										
									}
								}
							}
						}
					}
				}
			}

			//判断己方飞机吃道具
			if(prize_vector.size() != 0)
			{
				for(int i = 0; i < prize_vector.size(); i++)
				{
					prz = (Prize)prize_vector.elementAt(i);
					// A prize counts once it has risen to row 22 and its left x lies strictly
					// inside the ship's span.
					if(prz.getNowY() <= 22 && prz.getNowX()	> ship.getNowX())
					{
						if(prz.getNowX() < ship.getNowX() + ship.getWidth())
						{
							//吃了则道具消失,加生命
							if(prz.getType() == 1)
							{
								ship.addLife();
							}
							//大炮弹
							else if(prz.getType() == 2)
							{
								// Sets the charge to 20 rather than adding to it.
								largeBomb = 20;
							}
							//无敌,然后touch到敌机攻击就没用了
							else if(prz.getType() == 3)
							{
								ship.setProtected(true);
							}
							prize_vector.removeElementAt(i);
						}
					}
				}
			}
			
		}
	}

	//敌机
	public class EnemyShip{
		/**
		 * Type also picks the image, size and horizontal step: 1, 2 or 3 pixels per frame for
		 * types 1, 2, 3.
		 */
		private int type;				//敌机类型
		private int nowX;				//分别代表敌机现在的横纵坐标
		private int nowY;				
		private int stepX;				//敌机的横向步长
		private boolean isHit;  //是否被击中
		
		public EnemyShip(int type, int x, int y)
		{
			this.type = type;
			if(type == 2)
			{
				stepX = 2;
				
			}
			else if(type == 3)
			{
				stepX = 3;
			}

			else
			{
				// Any other type moves 1 pixel per frame but draws nothing and reports size 0.
				stepX = 1;
			}
			nowX = x;
			nowY = y;
			isHit = false;
		}
		
		public void setPos(int x, int y)
		{
			nowX = x;
			nowY = y;
		}
		public void setStepX(int step)
		{
			stepX = step;
		}
		
		public void move()
		{	
			nowX += stepX;
		}
		
		
		public void paint(Graphics g)
		{
			if(type == 1)
			{
				g.drawImage(images[5], nowX, nowY,Graphics.LEFT|Graphics.TOP);
			}
			else if(type == 2)
			{
				g.drawImage(images[6], nowX, nowY,Graphics.LEFT|Graphics.TOP);
			}
			else if(type == 3)
			{
				g.drawImage(images[4], nowX, nowY, Graphics.LEFT|Graphics.TOP);
			}
		}

		public int getWidth()
		{
			if(type == 1)
				return images[5].getWidth();
			else if(type == 2)
				return images[6].getWidth();
			else if(type == 3)
				return images[4].getWidth();
			// Reached only for types other than 1, 2 and 3.
			return 0;
		}
		
		public int getHeight()
		{
			if(type == 1)
				return images[5].getHeight();
			else if(type == 2)
				return images[6].getHeight();
			else if(type == 3)
				return images[4].getHeight();
			return 0;
		}
		
		public int getNowX()
		{
			return nowX;
		}
		
		public void setIsHit(boolean isHit) 
		{
			this.isHit = isHit;
		}
		
		public int getNowY()
		{
			return nowY;
		}
		
		public boolean isIsHit() 
		{
			return isHit;
		}
		
		public int getType()
		{
			return type;
		}
	}

	//整个大分类，用来绘制我的飞机
	public class MyShip{
		/**
		 * Life starts at 3. Width and height depend on protection, since protected and normal
		 * ships use images[2] and images[3].
		 */
		private int nowX;				//分别代表我飞机现在的横纵坐标
		/**
		 * Collision uses this value, while paint always draws at y 22; the constructor sets it to
		 * 22, so they agree.
		 */
		private int nowY;				
		private int stepX;				//我飞机的横向步长
		private boolean isProtected = false;	//是否被保护
		private boolean isHit = false;  		//是否被击中
		private int life;				//生命
		
		public MyShip(int x, int y)
		{
			nowX = x;
			nowY = y;
			life = 3;
		}
		
		public void setPosition(int x)
		{
			nowX = x;
		}
		
		public void setStep(int step)
		{
			stepX = step;
		}
		
		public void setLife(int life)
		{
			this.life = life;
		}
		
		//前进，判断是否已经到边界
		public void move(int canvasWidth)
		{	
			// Bounds are checked before stepping, so the ship can overshoot by one step: with
			// canvas 128 and ship 20, moving right is allowed at 117, ending at 124; moving left
			// is allowed down to 1, ending at -6.
			if(stepX>0)
			{
				if((nowX > 0 - getWidth()/2) && (nowX < canvasWidth - getWidth()/2))
				{
					nowX  += stepX;
				}
			}
			else
			{
				if((nowX > 0) && (nowX < canvasWidth + getWidth()/2))
				{
					nowX  += stepX;
				}
			}
		}
		
		public boolean isProtected()
		{
			return isProtected;
		}
		
		public void setProtected(boolean b)
		{
			isProtected = b;
		}
		
		public void paint(Graphics g)
		{
			if(isProtected)
			{
				g.drawImage(images[2], nowX, 22, Graphics.LEFT | Graphics.TOP);
			}
			else
			{
				g.drawImage(images[3], nowX, 22, Graphics.LEFT | Graphics.TOP);
			}
		}
		
		public int getNowX()
		{
			return nowX;
		}
		
		public int getNowY()
		{
			return nowY;
		}

		public int getWidth()
		{
			if(isProtected)
			{
				return images[2].getWidth();
			}
			else
			{
				return images[3].getWidth();
			}
		}
		
		public int getHeight()
		{
			if(isProtected)
			{
				return images[2].getHeight();
			}
			else
			{
				return images[3].getHeight();
			}
		}
		
		public boolean isIsHit() 
		{
			return isHit;
		}

		public void setIsHit(boolean isHit) 
		{
			this.isHit = isHit;
		}
		
		public void setNowX(int nowX)
		{
			this.nowX = nowX;
		}

		public int getLife()
		{
			return life;
		}

		public void addLife()
		{
			this.life ++;
		}
		
		public void reduceLife()
		{
			this.life --;
		}
	}

	//奖励道具
	public class Prize{
		/**
		 * Type 1 adds a life, 2 gives large shots and 3 gives protection when collected.
		 */
		private int type;
		private int nowX;
		private int nowY;
		/**
		 * Negative, so prizes rise toward the ship row.
		 */
		private int step = -1;
		public Prize(int x, int y, int type)
		{
			nowX = x;
			nowY = y;
			this.type = type;
		}
		
		public void move(int canvasHeight)
		{
			// Stops at y 22, where JudgeThread's pickup test expects it.
			if(nowY > 22 && nowY < canvasHeight)
				nowY += step;
		}
		
		public void paint(Graphics g)
		{
			if(type == 1)
			{
				g.drawImage(images[12], nowX, nowY, Graphics.LEFT|Graphics.TOP);
			}
			else if(type == 2)
			{
				g.drawImage(images[14], nowX, nowY, Graphics.LEFT|Graphics.TOP);
			}
			else if(type == 3)
			{
				g.drawImage(images[13], nowX, nowY, Graphics.LEFT|Graphics.TOP);
			}
		}

		public int getNowY()
		{
			return nowY;
		}

		public int getNowX()
		{
			return nowX;
		}

		public int getType()
		{
			return type;
		}
	}
		
	//武器(炮弹与导弹)
	public class Weapon{
		/**
		 * Together with type, stepY decides direction: type 2 moves up 1, type 1 down 1, type 3
		 * down 2; other types get 1.
		 */
		private int type;			//1为己方发射的炮弹，2为敌机发射的导弹，3为己方的二级炮弹
		private int stepY;			//步长
		private int nowX;
		private int nowY;
		private boolean isHit;
		
		public Weapon(int x, int y, int type)
		{
			nowX = x;
			nowY = y;
			this.type = type;
			if(this.type == 2)
			{
				stepY = -1;
			}
			else if(this.type ==1)
			{
				stepY = 1;		
			}
			else if(this.type == 3)
			{
				stepY = 2; 
			}
			else
			{
				stepY = 1;
			}
			isHit = false;
		}
		
		public void move(int canvasHeight)
		{
			// Player shots move only while 0 < y < height; missiles keep moving until fully above
			// the top, matching drawMissile's removal test.
			if(type ==1 || type ==3)
			{
				if(nowY > 0 && nowY < canvasHeight)
				{	
					nowY  += stepY;
				}
			}
			else if(type == 2)
			{
				if(nowY > 0 - getHeight() && nowY < canvasHeight)
				{	
					nowY  += stepY;
				}
			}
		}
		
		public void paint(Graphics g)
		{
			if(type ==1)
			{
				g.drawImage(images[8], nowX, nowY,Graphics.LEFT|Graphics.TOP);
			}
			else if(type == 2)
			{
				g.drawImage(images[7], nowX, nowY,Graphics.LEFT|Graphics.TOP);
			}
			else if(type == 3)
			{
				g.drawImage(images[9], nowX, nowY, Graphics.LEFT|Graphics.TOP);
			}
		}

		public int getHeight()
		{
			if(type == 1){
				return images[8].getHeight();
			}
			else if(type == 2){
				return images[7].getHeight();
			}
			else if(type == 3){
				return images[9].getHeight();
			}
			return 0;
		}
				
		public int getNowX()
		{
			return nowX;
		}
		
		public int getNowY()
		{
			return nowY;
		}

		public int getType()
		{
			return type;
		}
		
		public void setType(int type)
		{
			// Changes image, size and movement rule but not stepY, which the constructor set.
			this.type = type;

		}

		public int getWidth()
		{
			if(type == 1){
				return images[8].getWidth();
			}
			else if(type == 2){
				return images[7].getWidth();
			}
			else if(type == 3){
				return images[9].getWidth();
			}
			return 0;
		}
		
		public int getStepY() 
		{
			return stepY;
		}

		public void setStepY(int stepY)
		{
			this.stepY = stepY;
		}

		public void setIsHit(boolean hit) 
		{
			isHit = hit;
		}

		public boolean isIsHit() 
		{
			return isHit;
		}
	}
	
}
