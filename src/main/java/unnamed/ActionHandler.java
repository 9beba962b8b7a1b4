package unnamed;

import org.ixsara.core.GameConfig;

public final class ActionHandler
{

    public static SoundPlayer music;

    public static void handleCommand(int command)
    {
        switch (command)
        {
            //возврат в предыдущее состояние
            case -7:
            // -7 and -6 first bring playback in line with musicOn and then return to returnState.
            // The return happens even if playback throws.
            case -6:
                try
                {
                    if (music != null)
                    {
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
            // Arrows, -5 and 52..54 all toggle music; 52..54 are the digit keys 4 to 6 as mapKey
            // passes them.
            case -4:
            case -3:
            case -2:
            case -1:
            case 52:
            case 53:
            case 54:
                GameConfig.musicOn = !GameConfig.musicOn;
                break;
        }


    }
}
