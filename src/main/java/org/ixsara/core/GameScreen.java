package org.ixsara.core;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * Основа для использования экранов в системе
 */
public abstract class GameScreen
{
    /**
     * Задает состояние MIDlet приложения.
     */
    public abstract void setMidlet(MIDlet midlet);

    /**
     * Рисует экран.
     */
    public abstract void paint(Graphics g);

    /**
     * Используется когда определённая клавиша нажата.
     */
    public abstract boolean keyPressed(int keyCode);

    /**
     * Используется когда определённая клавиша отпущена.
     */
    public abstract boolean keyReleased(int keyCode);

    /**
     * Определяет момент, когда пользователь начал нажимать на экран.
     */
    public abstract boolean pointerPressed(int x, int y);
}
