/*
 * Applies sound-settings commands: one group leaves the screen by restoring
 * GameConfig.returnState, the other flips GameConfig.musicOn, and any other code does nothing.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

import org.ixsara.core.GameConfig;

public final class ActionHandler
{

    /**
     * Created by LoadingScreen on frame 5; null until then.
     */
    public static SoundPlayer music;

    public static void handleCommand(int command)
    {
        switch (command)
        {
            //возврат в предыдущее состояние
            case -7:
            case -6:
                try
                {
                    if (music != null)
                    {
                        // The player is matched to musicOn only here, so a toggle is heard only
                        // once the screen is left.
                        music.syncPlayback();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                GameConfig.state = GameConfig.returnState;
                break;
            //переключение музыки
            case -5:
            // Arrows, -5 and the digit keys 4 to 6 all toggle music.
            case -4:
            case -3:
            case -2:
            case -1:
            case Canvas.KEY_NUM4:
            case Canvas.KEY_NUM5:
            case Canvas.KEY_NUM6:
                GameConfig.musicOn = !GameConfig.musicOn;
                break;
        }


    }
}
