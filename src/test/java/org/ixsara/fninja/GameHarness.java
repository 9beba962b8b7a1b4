package org.ixsara.fninja;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Display;

import org.ixsara.core.GameCanvas;
import org.ixsara.core.GameConfig;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Boots NinjaMIDlet in MicroEmulator's headless mode and drives it through its canvas.
 */
final class GameHarness
{
    static GameCanvas canvas;

    /** Starts the MIDlet and waits for the loading screen to reach the main menu. */
    static void boot() throws Exception
    {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", NinjaMIDlet.class.getName()});
        for (int i = 0; i < 200 && GameConfig.state != 2; i++)
        {
            Thread.sleep(50);
        }
        canvas = (GameCanvas) Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
        frames();
    }

    /** Presses keys as the phone passes them to the canvas, letting a few frames paint after each. */
    static void keys(int[] codes) throws InterruptedException
    {
        for (int i = 0; i < codes.length; i++)
        {
            canvas.keyPressed(codes[i]);
            frames();
        }
    }

    static void key(int code) throws InterruptedException
    {
        keys(new int[] {code});
    }

    /** Touches buffer point (x, y): the canvas is the buffer turned by 90 degrees. */
    static void touch(int x, int y) throws InterruptedException
    {
        canvas.pointerPressed(GameConfig.screenHeight - y, x);
        frames();
    }

    /** Chooses entry n of the menu on screen (the main menu or one of Tom's), from the first one. */
    static void chooseMenu(int n) throws InterruptedException
    {
        keys(new int[] {-3, -3, -3, -3, -3, -3});
        for (int i = 0; i < n; i++)
        {
            key(-4);
        }
        key(-5);
    }

    static void frames() throws InterruptedException
    {
        Thread.sleep(GameConfig.frameDelay * 4);
    }

    static Object field(Object owner, String name) throws Exception
    {
        Class type = owner instanceof Class ? (Class) owner : owner.getClass();
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner instanceof Class ? null : owner);
    }
}
