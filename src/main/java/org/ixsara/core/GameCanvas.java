package org.ixsara.core;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Это графический интерфейс приложения,
 * он запускает поток GameCanvas.run()
 * для вызова методов paint, keyPressed и т.д.
 */
public final class GameCanvas extends Canvas implements Runnable
{

    /**
     * Определяет MIDlet приложения.
     */
    private SystemMidlet midlet;

    /**
     * Определяет состояние запущеный
     * или оставновлен тред.
     */
    private static boolean running = true;

    /**
     * Определяет экран.
     */
    private GameScreen screen = null;

    /**
     * Определяет время, в соответствии с которым
     * будет быть выполнена задержка между
     * кадрами.
     */
    private static long frameStart, frameEnd;

    /**
     * Определяет графический контекст буфера.
     */
    private Graphics bufferGraphics;

    /**
     * Определяет шаг взаимодействии с
     * различными элементов программы.
     */
    private int paintStep = 0;

    /**
     * Игра работает в цикле.
     * Основной цикл работы программы.
     */
    public final void run()
    {
        // Loops until stop() clears running. repaint() only queues a paint request, so the
        // measured time is mostly the request itself. Example: with frameDelay 50 and 12 ms
        // elapsed, it sleeps 38 ms. At 50 ms or more it sleeps 1 ms so other threads still get
        // time.
        while (running)
        {

            frameStart = System.currentTimeMillis();
            repaint();
            frameEnd = System.currentTimeMillis();

            try
            {
                //если прошедшее время меньше задержки, то ожидаем остаток ...
                if (frameEnd - frameStart < GameConfig.frameDelay)
                {
                    Thread.sleep(GameConfig.frameDelay - (frameEnd - frameStart));
                }
                else
                {
                    Thread.sleep(1);
                }
            }
            catch (InterruptedException ie)
            {
            }

        }

        // Reached only after stop(). The application ends from the canvas thread.
        midlet.destroyApp(true);
        midlet.notifyDestroyed();

    }
    //конструктор
    public GameCanvas(SystemMidlet midlet, GameScreen screen)
    {
        // The thread starts last, after the screen has the midlet, so the first paint reaches a
        // fully set screen. State -1 is the starting state the screen dispatches on.
        setFullScreenMode(true);
        this.midlet = midlet;
        this.screen = screen;
        GameConfig.state = -1;
        this.screen.setMidlet(this.midlet);
        //запускаем поток
        new Thread(this).start();
    }

    /**
     * Останавливает поток.
     */
    public static void stop(){
        running = false;
    }
    /**
     * Отрисовывает экран.
     */
    public final void paint(Graphics g)
    {
        // Until the buffer exists, each paint only clears the screen and advances paintStep. Pass
        // 0 clears; pass 1 creates the buffer at the real canvas size, and the next paint already
        // draws through the buffer.
        if (GameConfig.buffer == null)
        {

            //очистка экрана
            g.setFont(GameConfig.font);
            g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
            g.clipRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
            // The canvas size is read only here, after full-screen mode is set. Later paints
            // overwrite it with the buffer size.
            GameConfig.screenWidth = getWidth();
            GameConfig.screenHeight = getHeight();
            g.setColor(0x000000);
            g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
            switch (paintStep)
            {
                case 1:
                    GameConfig.bufferWidth = GameConfig.screenWidth;
                    GameConfig.bufferHeight = GameConfig.screenHeight;
                    //создание нового буфера
                    GameConfig.buffer = Image.createImage(GameConfig.screenWidth, GameConfig.screenHeight);
                    break;
                case 2:
                    GameConfig.state = -1;
                    break;
            }
            paintStep++;
            return;

        }
        //Рисует уже все содержимое из буфера
        bufferGraphics = GameConfig.buffer.getGraphics();

        bufferGraphics.setFont(GameConfig.font);
        screen.paint(bufferGraphics);

        // Orientation 0 draws unrotated; 1, 2 and 3 rotate the buffer by 270, 90 and 180 degrees.
        // In every case the screen size becomes the buffer's own size, so screens lay out in
        // buffer coordinates.
        switch (GameConfig.orientation)
        {
            case 0:
                g.drawImage(GameConfig.buffer, 0, 0, 0);
                GameConfig.screenWidth = GameConfig.buffer.getWidth();
                GameConfig.screenHeight = GameConfig.buffer.getHeight();
                break;
            case 1:
                g.drawRegion(GameConfig.buffer, 0, 0, GameConfig.buffer.getWidth(), GameConfig.buffer.getHeight(), Sprite.TRANS_ROT270, 0, 0, 0);
                GameConfig.screenWidth = GameConfig.buffer.getWidth();
                GameConfig.screenHeight = GameConfig.buffer.getHeight();
                break;
            case 2:
                g.drawRegion(GameConfig.buffer, 0, 0, GameConfig.buffer.getWidth(), GameConfig.buffer.getHeight(), Sprite.TRANS_ROT90, 0, 0, 0);
                GameConfig.screenWidth = GameConfig.buffer.getWidth();
                GameConfig.screenHeight = GameConfig.buffer.getHeight();
                break;
            case 3:
                g.drawRegion(GameConfig.buffer, 0, 0, GameConfig.buffer.getWidth(), GameConfig.buffer.getHeight(), Sprite.TRANS_ROT180, 0, 0, 0);
                GameConfig.screenWidth = GameConfig.buffer.getWidth();
                GameConfig.screenHeight = GameConfig.buffer.getHeight();
                break;
        }


    }
    public final void keyPressed(int keyCode)
    {
        int key = mapKey(keyCode);
        screen.keyPressed(key);
    }

    public final void keyReleased(int keyCode)
    {
        int key = mapKey(keyCode);
        screen.keyReleased(key);
    }

    public final void pointerDragged(int x, int y)
    {
        transformPoint(x, y);
    }

    public final void pointerPressed(int x, int y)
    {
        int[] translated = transformPoint(x, y);
        screen.pointerPressed(translated[0], translated[1]);
    }

    public final void pointerReleased(int x, int y)
    {
        transformPoint(x, y);
    }

    /**
     * Переводит координаты касания с учётом поворота буфера.
     */
    private static int[] transformPoint(int x, int y)
    {
        //настраиваем x и y
        int[] point = {x, y};
        // Maps canvas touch coordinates into buffer coordinates for the current orientation.
        // Example: with orientation 1 and screenWidth 320, a touch at (10, 50) becomes (270, 10).
        switch (GameConfig.orientation)
        {
            case 0:
                point[0] = x;
                point[1] = y;
                break;
            case 1:
                point[0] = (GameConfig.screenWidth - y);
                point[1] = x;
                break;
            case 2:
                point[0] = y;
                point[1] = (GameConfig.screenHeight - x);
                break;
            case 3:
                point[0] = (GameConfig.screenWidth - x);
                point[1] = (GameConfig.screenHeight - y);
                break;
        }
        //возвращаем результат
        return point;
    }

    /**
     * Переводит кнопки клавиатуры
     * в определённый формат для разработки.
     */
    private int mapKey(int keyCode)
    {
        //Цифры от 0 до 9
        if ((keyCode >= '0') && (keyCode <= '9'))
        {
            return keyCode; //Возврат цифры
            //Звездочка и решотка
        }
        else if ((keyCode == '*') || (keyCode == '#'))
        {
            return keyCode;
        }
        // Digits, '*' and '#' have already returned their character codes. Arrows map to -1..-4 by
        // game action, so the arrow codes of different devices come out the same.
        int gameAction;
        try
        {
            //Считываем нажатую кнопку
            gameAction = getGameAction(keyCode);
        }
        catch (Exception e)
        {
            // getGameAction throws for a key code the device does not know, and the raw code is
            // then returned unchanged.
            return keyCode;
        }
        switch (gameAction)
        {
            case Canvas.UP: //Стрелка вверх
                return -1;
            case Canvas.DOWN: //Стрелка вниз
                return -2;
            case Canvas.LEFT: //Стрелка влево
                return -3;
            case Canvas.RIGHT: //Стрелка вправо
                return -4;
        }
        //Остальные кнопки сводятся к кодам от -5 до -8
        if ((keyCode == -20) || (keyCode == 20) || (keyCode == -5) || (keyCode == 5) || (keyCode == 8))
        {
            return -5;
        }
        if ((keyCode == -21) || (keyCode == 21) || (keyCode == -6) || (keyCode == 6))
        {
            return -6;
        }
        if ((keyCode == -22) || (keyCode == 22) || (keyCode == -7) || (keyCode == 7))
        {
            return -7;
        }
        if (keyCode == -8)
        {
            return -8;
        }
        return keyCode;
    }

    /**
     * Пересоздаёт буфер с переставленными шириной и высотой
     * и включает повёрнутое отображение.
     */
    public static boolean createBuffer(int orientation)
    {

        // Swaps the saved buffer dimensions, so a 240x320 buffer is replaced by a 320x240 one
        // drawn with the given orientation. bufferWidth and bufferHeight stay unchanged, so a
        // repeated call builds the same size.
        GameConfig.screenWidth = GameConfig.bufferHeight;
        GameConfig.screenHeight = GameConfig.bufferWidth;
        GameConfig.buffer = Image.createImage(GameConfig.screenWidth, GameConfig.screenHeight);
        GameConfig.orientation = (byte) orientation;
        return true;
    }
}
