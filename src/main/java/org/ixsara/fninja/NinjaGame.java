/*
 * Acts as the one GameScreen the canvas drives: GameCanvas calls paint once per frame with its
 * buffer's Graphics and forwards mapped keys and rotated touch points here, and each call is
 * dispatched on the shared GameConfig.state. The menu, Tom's view and help objects are built
 * lazily inside paint, so the input handlers assume a frame in that state was painted first.
 * LoadingScreen and ActionHandler change GameConfig.state themselves, which switches what the next
 * frame draws.
 */
package org.ixsara.fninja;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

import org.ixsara.core.GameCanvas;
import org.ixsara.core.GameConfig;
import org.ixsara.core.GameScreen;

import unnamed.ActionHandler;
import unnamed.Collision;
import unnamed.HelpScreen;
import unnamed.TomScreen;
import unnamed.LoadingScreen;
import unnamed.MainMenu;
import unnamed.SaveData;
import unnamed.TextRenderer;

/**
 * Routes paint, key and pointer events by GameConfig.state: -1 loading, 2 main menu, 3 Tom's
 * screens, 5 sound settings, 6 help. State 1 draws nothing.
 */
public final class NinjaGame extends GameScreen
{

    private MainMenu mainMenu = null;
    private static HelpScreen helpScreen = null;
    private static TomScreen tomScreen = null;
    /**
     * Filled by LoadingScreen on its tenth frame, first with defaults from PlayerStats.toStrings
     * and then by load.
     */
    public static SaveData saveData = new SaveData();
    private static LoadingScreen loadingScreen = new LoadingScreen("");
    private static ActionHandler actions = new ActionHandler();

    public NinjaGame()
    {
    }
    private MIDlet midlet = null;

    /**
     * Called by the GameCanvas constructor; the stored MIDlet is passed on to MainMenu when it is
     * created.
     */
    public void setMidlet(MIDlet midlet)
    {
        this.midlet = midlet;
    }
    private static NinjaGame instance = null;

    /**
     * NinjaMIDlet's constructor takes its screen from here, so the canvas and this class share one
     * object.
     */
    public static NinjaGame getInstance()
    {
        if (instance == null)
        {
            instance = new NinjaGame();
        }

        return instance;
    }

    public boolean keyPressed(int keyCode)
    {
        switch (GameConfig.state)
        {
            case 2:
                mainMenu.keyPressed(keyCode);
                break;
            case 3:
                tomScreen.keyPressed(keyCode);
                break;
            case 5:
                // In sound settings keys go straight to ActionHandler; codes outside its two
                // groups are ignored.
                ActionHandler.handleCommand(keyCode);
                break;
            case 6:
                helpScreen.handleKey(keyCode);
                break;
        }
        // GameCanvas ignores the result, so returning false has no effect.
        return false;
    }

    public boolean keyReleased(int keyCode)
    {
        switch (GameConfig.state)
        {
            case 3:
                tomScreen.keyReleased(keyCode);
                break;
        }
        return false;
    }

    public void paint(Graphics g)
    {
        // A portrait screen gets a landscape buffer once: for 240x320, createBuffer(2) makes a
        // 320x240 buffer drawn rotated 90 degrees, and the new orientation and width stop this
        // from repeating. This frame still draws into the old buffer's Graphics.
        if (GameConfig.screenWidth < GameConfig.screenHeight)
        {
            if (GameConfig.orientation == 0)
            {
                GameCanvas.createBuffer(2);
            }
        }
        switch (GameConfig.state)
        {
            // The start state set by GameCanvas; LoadingScreen moves to state 2 after its last
            // frame.
            case -1:
                loadingScreen.paint(g);
                break;
            case 1:
                break;
            case 2:
                // The menu and Tom's screen are created on the first paint in state 2, so
                // state 3 can use Tom's screen at once.
                if (mainMenu == null)
                {
                    mainMenu = new MainMenu();
                    mainMenu.setMidlet(midlet);
                }
                if (tomScreen == null)
                {
                    tomScreen = new TomScreen();
                }
                mainMenu.paint(g);
                break;
            case 3:
                if (tomScreen == null)
                {
                    tomScreen = new TomScreen();
                }
                tomScreen.paint(g);
                break;
            case 5:
                // Background.tom only exists after loading frame 10, so state 5 needs loading to
                // have finished. For a 320x240 buffer Tom is drawn at (160, 210).
                Background.drawBackground(g);
                Background.tom.drawFrame(
                        GameConfig.screenWidth / 2,
                        GameConfig.screenHeight * 7 / 8,
                        0, g);

                TextRenderer.drawText("Звук", GameConfig.screenWidth / 2, 30, Graphics.HCENTER | Graphics.BOTTOM, 0xFFFFFF, 255, g);
                if (GameConfig.musicOn)
                {
                    TextRenderer.drawText("Музыка: Включена", GameConfig.screenWidth / 2, 60, Graphics.HCENTER | Graphics.BOTTOM, 0xFFFFFF, 255, g);
                }
                else
                {
                    TextRenderer.drawText("Музыка: Выключена", GameConfig.screenWidth / 2, 60, Graphics.HCENTER | Graphics.BOTTOM, 0xFFFFFF, 255, g);
                }
                // Anchored 3 pixels in from the bottom right corner; pointerPressed builds its hit
                // box from the same corner.
                TextRenderer.drawText("Назад", GameConfig.screenWidth - 3, GameConfig.screenHeight - 3, Graphics.RIGHT | Graphics.BOTTOM, 0xFFFFFF, 255, g);
                break;
            case 6:
                if (helpScreen == null)
                {
                    helpScreen = new HelpScreen();
                }
                helpScreen.paint(g);
                break;
        }
    }

    public boolean pointerPressed(int x, int y)
    {
        switch (GameConfig.state)
        {
            case 2:
                mainMenu.pointerPressed(x, y);
                break;
            case 3:
                tomScreen.pointerPressed(x, y);
                break;
            case 5:
                // The hit box is the label's width and the font height, measured with the font the
                // label is drawn in. KEY_NUM5 falls into ActionHandler's music-toggle group.
                int width = GameConfig.font.stringWidth("Назад");
                int height = GameConfig.font.getHeight();
                //касание надписи "Назад" работает как кнопка -6, остальной экран переключает музыку
                if(Collision.pointInRect(x,y,GameConfig.screenWidth-3-width, GameConfig.screenHeight-3-height,width,height)){
                    // -6 syncs the music player with musicOn and restores GameConfig.returnState.
                    ActionHandler.handleCommand(-6);
                }else{
                    ActionHandler.handleCommand(Canvas.KEY_NUM5);
                }
                break;
            case 6:
                helpScreen.onPointerPressed(x, y);
                break;
        }
        return true;
    }
}
