/*
 * Shows a three-page scrolling help screen whose text lines are loaded from three resource files
 * in the constructor. paint draws the background and three tab labels, redraws the active page's
 * label with a different last colour, then passes that page's lines to drawLines. drawLines moves
 * scrollY by the pending scrollSpeed before drawing, so one key or tap keeps scrolling on each
 * paint until a limit is reached or the page changes. handleKey and onPointerPressed only set
 * page, scrollSpeed and scrollY, or hand control back through GameConfig.state.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import org.ixsara.core.GameConfig;
import org.ixsara.fninja.Background;

public final class HelpScreen
{

	private int itemCount;
	private int scrollY;
	private int viewHeight; //visible text height, limits how far the text scrolls
	private int scrollSpeed;
	private int page;
	/**
	 * These are static, so each new HelpScreen reloads all three files and replaces the arrays
	 * shared by every instance.
	 */
	private static String aboutLines[],controlLines[],introLines[];
	
	public HelpScreen()
	{	
		page = itemCount = scrollY = 0; //initialize variables
		scrollSpeed = 0;
		viewHeight = 160;	
		introLines = TextRenderer.loadLines("/config/intro.txt"); //read each text file and store as an array of strings
		controlLines = TextRenderer.loadLines("/config/control.txt");
		aboutLines = TextRenderer.loadLines("/config/about.txt");		
	}
	
	public final void paint(Graphics g)    
	{		
		Background.drawBackground(g);		
		//draw the tabs up here
		TextRenderer.drawText("\u041d\u0430\u0437\u0432\u0430\u043d\u0438\u0435",10,3,Graphics.LEFT | Graphics.TOP,0xFFFFFF,0x000000,g);
		TextRenderer.drawText("\u0423\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u0435",GameConfig.screenWidth/2,3,Graphics.HCENTER | Graphics.TOP,0xFFFFFF,0x000000,g);
		TextRenderer.drawText("\u041f\u0435\u0440\u0435\u0432\u043e\u0434\u0447\u0438\u043a",GameConfig.screenWidth-10,3,Graphics.RIGHT | Graphics.TOP,0xFFFFFF,0x000000,g);
		//point out the active help screen with an outline
		if(page == 0)
		{//Название
			TextRenderer.drawText("\u041d\u0430\u0437\u0432\u0430\u043d\u0438\u0435",10,3,Graphics.LEFT | Graphics.TOP,0xFFFFFF,0xFF,g);
			drawLines(g,introLines,scrollSpeed);
		}
		else if(page == 1)
		{//Управление
			TextRenderer.drawText("\u0423\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u0435",GameConfig.screenWidth/2,3,Graphics.HCENTER | Graphics.TOP,0xFFFFFF,0xFF,g);
			drawLines(g,controlLines,scrollSpeed);
		}
		else if(page == 2)
		{//Переводчик
			TextRenderer.drawText("\u041f\u0435\u0440\u0435\u0432\u043e\u0434\u0447\u0438\u043a",GameConfig.screenWidth-10,3,Graphics.RIGHT | Graphics.TOP,0xFFFFFF,0xFF,g);
			drawLines(g,aboutLines,scrollSpeed);
		}
		TextRenderer.drawText("\u041d\u0430\u0437\u0430\u0434",GameConfig.screenWidth-3,GameConfig.screenHeight-3,Graphics.RIGHT | Graphics.BOTTOM,0xFFFFFF,0xFF,g); //Draw option to return
	}	

	private void drawLines(Graphics g,String[] lines,int scrollSpeed) //Here we actually draw the help text
	{
		int i;
		itemCount = lines.length;
		if(scrollSpeed > 0)
		{				
			// Scrolling down stops once scrollY reaches the negative limit. For example, 20 lines
			// with fontHeight 12 give rows of 15 and a total of 300, so the limit is 160-300 =
			// -140. Text shorter than 160 gives a positive limit, so it never scrolls down from 0.
			if(scrollY > viewHeight-itemCount*(GameConfig.fontHeight+3))
			{
				scrollY -= scrollSpeed;
			}
		}
		else if(scrollSpeed < 0)
		{
			// Scrolling up adds 2 to scrollY on each paint until scrollY is back at 0, which is
			// the top of the text.
			if(scrollY < 0)
			{
				scrollY -= scrollSpeed;
			}
		}		
	
		// scrolling
		//Set clip rect
		g.setClip(0,20,GameConfig.screenWidth,GameConfig.screenHeight-40);
	
		for(i = 0;i<itemCount;i++)
		{
			// Row i is drawn at y = 25 + i*(fontHeight+3) + scrollY. The clip band, from y 20 to
			// screenHeight-20, hides rows pushed under the tabs or the back label.
			TextRenderer.drawText(lines[i],GameConfig.screenWidth / 2,25+(GameConfig.fontHeight+3) * i+scrollY,Graphics.HCENTER | Graphics.TOP,0xFFFFFF,0x000000,g);
		}
		// unclip.
		g.setClip(0,0,GameConfig.screenWidth,GameConfig.screenHeight);
	}
	
	public final void handleKey(int key)
	{
		switch(key)
		{
			// Both codes share the return branch and leave page and scroll state unchanged, so
			// reopening the screen keeps its last position.
			case -7:
			case -6: //return to the previous state
			{
				GameConfig.state = GameConfig.returnState;
				break;
			}
			
			case -2: //scroll down
			{
				scrollSpeed = 2;
				return;
			}
			
			case -1: //scroll up
			{
				scrollSpeed = -2;
				return;
			}
			
			// The page is clamped to 0..2, and scrollY is reset so the new page starts at its top.
			case -3: //previous page
			{
				page--;
				scrollSpeed = 0;
				if(page < 0)
				{
					page = 0;
				}
				scrollY = 0;
				return;
			}
			
			case -4: //next page
			{
				page++;
				scrollSpeed = 0;
				if(page > 2)
				{
					page = 2;
				}
				scrollY = 0;
				return;
			}			
			
			default:
				break;
		}
	}
	
	/**
	 * Regions are tested in order and the first match wins. The tabs are width/3 wide and one font
	 * height tall, so with screenWidth 240 a tap at x=100, y=5 selects page 1. The method always
	 * returns false.
	 */
	public final boolean onPointerPressed(int xPos, int yPos)
	{
		int thirdScreen = GameConfig.screenWidth / 3;
		int gap = 0;
		int boxHeight = GameConfig.font.getHeight();
		int boxWidth = GameConfig.font.stringWidth("\u041d\u0430\u0437\u0430\u0434");
		//tabs select a page, the screen halves scroll or switch pages
		//Название
		if(Collision.pointInRect(xPos,yPos,0,gap,thirdScreen,boxHeight))
		{
			page = 0;
			scrollSpeed = 0;
			scrollY = 0;
		}
		//Управление
		else if(Collision.pointInRect(xPos,yPos,thirdScreen,gap,thirdScreen,boxHeight))
		{
			page = 1;
			scrollSpeed = 0;
			scrollY = 0;
		}
		//Переводчик
		else if(Collision.pointInRect(xPos,yPos,2*thirdScreen,gap,thirdScreen,boxHeight))
		{
			page = 2;
			scrollSpeed = 0;
			scrollY = 0;
		}
		//Переводчик
		else if(Collision.pointInRect(xPos,yPos,2*thirdScreen,gap,thirdScreen,boxHeight))
		{
			page = 2;
			scrollSpeed = 0;
		}
		//Back	
		else if(Collision.pointInRect(xPos,yPos,GameConfig.screenWidth-3-boxWidth,GameConfig.screenHeight-3-boxHeight,boxWidth,boxHeight))
		{
			handleKey(-6);
		}
		//1st half scrolls up
		else if(Collision.pointInRect(xPos,yPos,0,0,GameConfig.screenWidth,GameConfig.screenHeight/2))
		{
			// A nonzero orientation makes the screen halves scroll. Orientation 0 makes them
			// change page instead.
			if(GameConfig.orientation != 0)
				handleKey(-1);
			else
				handleKey(-3);
		}
		//2nd half scrolls down
		else if(Collision.pointInRect(xPos,yPos,0,GameConfig.screenHeight / 2,GameConfig.screenWidth,GameConfig.screenHeight/2))
		{
			if(GameConfig.orientation != 0)
				handleKey(-2);
			else
				handleKey(-4);
		}

		return false;
	}

}
