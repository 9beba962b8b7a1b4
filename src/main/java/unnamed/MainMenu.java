/*
 * Draws a horizontally scrolling menu of five text items over the shared background and Tom's
 * frame, and handles input for it. Each paint moves scrollOffset one eased step toward the
 * selected item, so the menu slides in over several frames. Confirming an item changes
 * GameConfig.state and sets returnState to 2. The first two items also set TomScreen.lastTick, and
 * the second replaces Background.tom with fresh stats first. Pointer presses are turned into the
 * key codes that keyPressed already handles.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.ixsara.core.GameCanvas;
import org.ixsara.core.GameConfig;
import org.ixsara.core.GameScreen;
import org.ixsara.fninja.Background;
import org.ixsara.fninja.NinjaGame;

public final class MainMenu extends GameScreen
{
    // ======================= Menu data & state ======================
    private String[] menuItems = { "Управление Томом", "Действия", "Информация", "Настройки", "Выход" };
    private int selectedIndex = 0;
    /**
     * X position of item 0 in pixels. paint adjusts it until the selected item sits at the screen
     * centre.
     */
    private int scrollOffset = 320;
    private String hint = " ";
    private Image titleImage = null;

	public final void paint(Graphics g)
	{
		Background.drawBackground(g);
        Background.tom.drawFrame(GameConfig.screenWidth/2, GameConfig.screenHeight*7/8, 0, g);
		// The title is loaded on the first paint and reused afterwards.
		if (titleImage == null)
			titleImage = ImageLoader.loadImage("/images/title.png");
		g.drawImage(titleImage, GameConfig.screenWidth / 2, 15, Graphics.HCENTER | Graphics.TOP);

        // Hint top-right
        TextRenderer.drawText(hint, GameConfig.screenWidth - 5, 5, Graphics.RIGHT | Graphics.TOP, 0xFFFFFF, 0, g);

        // === Draw scrolling menu ===
        int centerX = GameConfig.screenWidth / 2;
        int centerY = GameConfig.screenHeight - 10;
        // If screenHeight is below 110, the menu baseline moves to the bottom edge.
        if (centerY < 100) centerY = GameConfig.screenHeight;
        int itemWidth = GameConfig.screenWidth / 3;

        // Ease the scroll offset toward the selected item
        int diff = -(selectedIndex * GameConfig.screenWidth / 3) - scrollOffset + centerX;
        if (diff != 0)
        {
            // The step grows with distance. diff -80 gives -30, and the separate check below adds
            // -1, for a total of -31. diff -3 gives only -1.
            if (diff < -70) scrollOffset -= 30;
            else if (diff < -50) scrollOffset -= 20;
            else if (diff < -40) scrollOffset -= 16;
            else if (diff < -30) scrollOffset -= 12;
            else if (diff < -20) scrollOffset -= 8;
            else if (diff < -10) scrollOffset -= 4;
            else if (diff < -5)  scrollOffset -= 2;
            if (diff < 0)   scrollOffset--;

            // On the positive side the final +1 is part of the same chain, so exactly one step is
            // taken.
            if (diff > 70) scrollOffset += 30;
            else if (diff > 50) scrollOffset += 20;
            else if (diff > 40) scrollOffset += 16;
            else if (diff > 30) scrollOffset += 12;
            else if (diff > 20) scrollOffset += 8;
            else if (diff > 10) scrollOffset += 4;
            else if (diff > 5)  scrollOffset += 2;
            else if (diff > 0)  scrollOffset++;
        }

        // Center highlight ellipse
        g.setColor(0x405808);
        // The 30x10 ellipse spans 15 to 5 pixels above the text baseline.
        g.fillArc(centerX - 15, centerY - 15, 30, 10, 0, 360);
        g.setColor(0xB0D800);
        g.drawArc(centerX - 15, centerY - 15, 30, 10, 0, 360);

        // Items
        g.setColor(0xFF000000);
        for (int i = 0; i < menuItems.length; i++)
        {
            int itemX = scrollOffset + itemWidth * i;
            // Items more than 100 pixels beyond either screen edge are not drawn.
            if (itemX > -100 && itemX < GameConfig.screenWidth + 100)
            {
                TextRenderer.drawText(menuItems[i], itemX, centerY, Graphics.HCENTER | Graphics.BOTTOM, 0xFFFFFF, 0, g);
            }
        }
	}

    public final boolean keyPressed(int key)
   {   
		switch (key)
		{
            // These three key codes all activate the selected item.
            case -6:
            case -5:
            case Canvas.KEY_NUM5:
				switch (selectedIndex)
                    {
                    case 0:
                        GameConfig.state = 3;
                        GameConfig.returnState = 2;
                        TomScreen.lastTick = System.currentTimeMillis();
                        break;
                    case 1:
                        // Action mode starts from fresh stats. posX and posY get the same
                        // values paint passes to drawFrame.
                        Background.tom = new PlayerStats();                    	
                		Background.tom.posX = GameConfig.screenWidth/2;
                		Background.tom.posY = GameConfig.screenHeight*7/8;
                        GameConfig.state = 3;
                        GameConfig.returnState = 2;
                        TomScreen.lastTick = System.currentTimeMillis();
                        break;
                    case 2:
                        GameConfig.state = 6;
                        GameConfig.returnState = 2;
                        break;
                    case 3:
                        GameConfig.state = 5;
                        GameConfig.returnState = 2;
                        break;
                    case 4:
                        // The stats are written and saved before the canvas stops.
                        NinjaGame.saveData.data = Background.tom.toStrings();
                        NinjaGame.saveData.save();
                        GameCanvas.stop();
                        break;
                    }
                    break;
            case -3:
            case Canvas.KEY_NUM4:
            case Canvas.KEY_NUM2:
            case -1:
                // Clamped at the first item, with no wraparound; the next case clamps at the last.
                selectedIndex--;
                if (selectedIndex < 0) selectedIndex = 0;
                break;
            case -4:
            case Canvas.KEY_NUM6:
            case Canvas.KEY_NUM8:
            case -2:
                selectedIndex++;
                if (selectedIndex > menuItems.length - 1) selectedIndex = menuItems.length - 1;
                break;	
            }
            return false;
    }

    /**
     * Divides a band 80 pixels tall, starting 80 pixels above the bottom edge, into three zones.
     * With screenWidth 240, x from 80 to 160 confirms, x below 80 moves back and x from 160 onward
     * moves forward.
     */
    public final boolean pointerPressed(int x, int y)
    {
        int centerX = GameConfig.screenWidth / 2;
        int centerY = GameConfig.screenHeight - 50;

        // The centre zone is tested first, so it wins over the side zones.
        if (Collision.pointInRect(x, y, centerX - 40, centerY - 30, 80, 80))
        {
            keyPressed(-5);
        }
        else if (Collision.pointInRect(x, y, 0, centerY - 30, centerX - 40, 80))
        {
            keyPressed(-3);
        }
        else if (Collision.pointInRect(x, y, centerX + 40, centerY - 30, GameConfig.screenWidth, 80))
        {
            keyPressed(-4);
        }
        // Returns false in every case, as keyPressed and keyReleased do.
        return false;
    }

    public final boolean keyReleased(int key)
    {
        return false;
    }

    public final void setMidlet(MIDlet midlet) { }
}
