/*
 * Runs the start-up sequence one step per paint call: each call clears the screen, advances frame
 * and draws a red progress bar, loading music at frame 5, player stats and saved data at frame 10
 * and the background at frame 15. When frame reaches totalFrames it sets GameConfig.state to 2,
 * handing control to the main menu.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import org.ixsara.core.GameConfig;
import org.ixsara.fninja.Background;
import org.ixsara.fninja.NinjaGame;

public final class LoadingScreen
{

    private int totalFrames = 30;
    private int frame = 0;

    public LoadingScreen(String string)
    {
    }

    /**
     * Рисует экран загрузки и по кадрам
     * загружает ресурсы игры.
     */
    public final void paint(Graphics g)
    {

        int progress = 0;

        //рисует чёрный экран
        g.setColor(0x000000);
        g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);

        frame++;

        if (frame < totalFrames)
        {
            g.setColor(0xFF0000);
            // Division comes first, so on a 320-wide buffer each step is 10 pixels and frame 29
            // gives 290, short of the full width.
            progress = (GameConfig.screenWidth / totalFrames) * frame;
            g.fillRect(0, GameConfig.screenHeight - 5, progress, 5);

            //здесь загружаем что угодно
            switch (frame)
            {
                case 5:
                    //загрузка музыки
                    ActionHandler.music = new SoundPlayer("/images/music.mid", 0, -1);
                    ActionHandler.music.play();
                    break;
                case 10:
                    Background.tom = new PlayerStats();
                    //значения по умолчанию для сохранения
                    NinjaGame.saveData.data = Background.tom.toStrings();
                    //загрузка сохранённых данных
                    NinjaGame.saveData.load();
                    //загрузка данных из массива строк
                    String[] data = NinjaGame.saveData.data;
                    // A null or shorter array keeps the new PlayerStats values; a non-numeric
                    // entry makes parseInt throw out of paint.
                    if (data != null && data.length >= 8)
                    {
                        Background.tom.name = data[0];
                        Background.tom.health = Integer.parseInt(data[1]);
                        Background.tom.armor = Integer.parseInt(data[2]);
                        Background.tom.age = Integer.parseInt(data[3]);
                        Background.tom.weight = Integer.parseInt(data[4]);
                        Background.tom.nutrition = Integer.parseInt(data[5]);
                        Background.tom.abilities = Integer.parseInt(data[6]);
                        Background.tom.happiness = Integer.parseInt(data[7]);

                        //проверка всех параметров игрока, чтобы они уместились в отведенном
                        //для них диипазоне
                        Background.tom.clampStats();
                    }
                    //позиция по центру в нижней части экрана
                    Background.tom.posX = GameConfig.screenWidth/2;
                    Background.tom.posY = GameConfig.screenHeight * 7/8;
                    break;
                case 15:
                    // Picks background 0 or 1 by the parity of the current time.
                    Background.loadBackground((int)(System.currentTimeMillis()%2L));
                    break;
            }
        }
        else
        {
            // Frame 30 draws only the black fill and no bar.
            GameConfig.state = 2;
            return;
        }



    }
}
