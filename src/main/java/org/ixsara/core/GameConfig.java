package org.ixsara.core;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * Эта конфигурация поможет указать свои
 * настройки для некоторых важных узлов игры.
 */
public final class GameConfig
{

    /**
     * Определяет задержку кадров.
     * Рассчитывается в миллисекундах.
     */
    public static byte frameDelay = 50;
    /**
     * Определяет ширину экрана.
     */
    public static int screenWidth = 240;

    /**
     * Определяет высоту экрана.
     */
    public static int screenHeight = 320;

    /**
     * Определяет шрифт.
     */
    public static Font font;

    /**
     * Определяет высоту шрифта.
     */
    public static final int fontHeight;

    /**
     * Static initializers run in textual order, so font is assigned before fontHeight reads its
     * height. fontHeight is final and is set only here.
     */
    static
    {
        //font может быть SIZE_SMALL, SIZE_MEDIUM, SIZE_LARGE
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        fontHeight = font.getHeight();
    }
    /**
     * Определяет, включён ли звук.
     */
    public static boolean musicOn = true;
    /**
     * Определяет, в какое состояние следует вернутся,
     * когда будет нажата соответствующая команда.
     */
    public static byte returnState = -1;
    /**
     * Определяет текущее состояние.
     */
    public static byte state = -1;
    /**
     * Определяет буфер, через который все
     * приложения должны рисоваться.
     */
    public static Image buffer = null;
    /**
     * ширина буфера.
     */
    public static int bufferWidth = 0;

    /**
     * высота буфера.
     */
    public static int bufferHeight = 0;

    /**
     * Определяет способ отображения буфера,
     * когда ширина экрана остаётся меньше его высоты.
     */
    public static byte orientation = 0;

    /**
     * Runs after the first initializer, so font is already set. The returned width is discarded.
     */
    static
    {
        font.charWidth('\u5766');
    }
}
