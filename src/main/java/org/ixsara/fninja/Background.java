package org.ixsara.fninja;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.ixsara.core.GameConfig;

import unnamed.ImageLoader;
import unnamed.PlayerStats;

public final class Background
{

    /**
     * Определяет координаты фона для прокрутки.
     */
    public static int scrollX = 0;
    /**
     * Most negative allowed scrollX, recomputed on every draw. A 480-wide image on a 320-wide
     * screen gives -160, so scrollX stays within -160..0.
     */
    private static int scrollLimit = 0;
    /**
     * Определяет картинку фона игры.
     */
    public static Image image = null;
    /**
     * Определяет объект, который
     * находится в графическом интерфейсе.
     */
    public static PlayerStats tom = null;

    //Загрузка необходимого изображения
    public static void loadBackground(int id)
    {
        //чистим фон и вводим сборщик мусора для выделения новой памяти
        image = null;
        // The old image is released and a collection requested before loading, so the two images
        // need not fit in memory together. An id other than 0 or 1 leaves image null.
        System.gc();
        //следуем нужному варианту
        switch (id)
        {
            case 0:
                image = ImageLoader.loadImage("/images/n1.png");
                break;
            case 1:
                image = ImageLoader.loadImage("/images/n2.png");
                break;
        }   
    }

    //отображает фон
    public static void drawBackground(Graphics g)
    {
        //если фон существует
        if (image != null)
        {
            //если количество прокрутки фона больше ноля
            if (scrollX > 0)
            {
                //сбрасываем её значение
                scrollX = 0;
            }
            //определяем границу прокрутки
            scrollLimit = -(image.getWidth() - GameConfig.screenWidth);
            //если количество прокрутки фона меньше границы прокрутки
            if (scrollX < scrollLimit)
            {
                //сбрасываем её значение
                scrollX = scrollLimit;      

            }
            //отображение фона на ккране
            g.drawImage(image, scrollX, 0, 0);
            
        }
        //если фона не существует
        else
        {
            //закрашиваем задник игры чёрным цветом
            g.setColor(0xFF000000);
            // setColor ignores the high byte, so 0xFF000000 paints black.
            g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        }

    }
}
