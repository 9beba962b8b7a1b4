/*
 * A MIDlet base that builds the single GameCanvas on the first setScreen call and keeps it and the
 * Display in static fields, so later calls only make that canvas current again.
 */
package org.ixsara.core;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class SystemMidlet extends MIDlet
{

    /**
     * Определяет текущии MIDlet приложения.
     */
    private SystemMidlet midlet;
    /**
     * Определяет используемый Canvas.
     */
    private static GameCanvas canvas;

    /**
     * Определяет используемый дисплей.
     */
    private static Display display;

    /**
     * Инициализация игры.
     */
    public final void setScreen(GameScreen screen)
    {
        // The screen argument is used only here, on the first call.
        if (canvas == null)
        {
            midlet = this;
            canvas = new GameCanvas(midlet, screen);
            display = Display.getDisplay(midlet);
        }
        display.setCurrent(canvas);
    }
    public SystemMidlet()
    {
    }

    public void startApp()
    {
    }

    public void pauseApp()
    {
    }

    public void destroyApp( boolean unconditional)
    {
    }
}
