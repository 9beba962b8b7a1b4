package unnamed;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

import org.ixsara.core.GameConfig;

public final class SoundPlayer
{

    private Player player;
    private String[] mimeTypes =
    {
        "audio/midi", "audio/x-wav"
    };

    /**
     * typeIndex indexes mimeTypes: 0 is MIDI, 1 is WAV. Any other value throws inside the try and
     * leaves player null.
     */
    public SoundPlayer(String resourcePath, int typeIndex, int loop)
    {

        if (player != null)
        {
            try
            {
                player.stop();
            }
            catch (Exception e)
            {
                System.out.println("sound stop error");
            }
            player.close();
            player = null;
        }

        InputStream is = null;
        try
        {
            //getResourceAsStream грузит данные из ресурса как указатель на ижпут
            //входящий поток данных
            is = getClass().getResourceAsStream(resourcePath);
            //mimeTypes[typeIndex] возвращает mime-тип(audio/midi,audio/x-wav)
            player = Manager.createPlayer(is, mimeTypes[typeIndex]);
            // realize and then prefetch acquire the resources, so the first start() begins with
            // little delay.
            player.realize();
            //число повторов задаёт loop, -1 повторяет без конца
            player.setLoopCount(loop);
            //метод переводит плеер на состояние prefetch,
            //после чего входящий поток закрывается
            player.prefetch();
            is.close();
        }
        catch (Exception e)
        {
            System.out.println("this sound error");
            e.printStackTrace();
            // A player that failed before prefetch is closed, and so is its stream.
            if (player != null && player.getState() != Player.PREFETCHED)
            {
                player.close();
            }
            try
            {
                if (is != null)
                {
                    is.close();
                }
            }
            catch (Exception ce)
            {
            }
        }
    }

//синхронизация воспроизведения
    public final void syncPlayback()
    {
        // Brings playback in line with musicOn: it starts playback when music is on and stopped,
        // and stops it when music is off and playing. A null player throws NullPointerException,
        // which ActionHandler catches.
        if (!GameConfig.musicOn || player.getState() != Player.STARTED)
        {
            if (GameConfig.musicOn && player.getState() != Player.STARTED)
            {
                play();
                return;
            }
            if (GameConfig.musicOn==false &&  
                    player.getState() == Player.STARTED)
            {
                try
                {
                    player.stop();
                }
                catch (Exception e)
                {
                    System.out.println("soun_play error");
                    e.printStackTrace();
                }
            }
        }
    }

    //воспроизвести музыку
    public final void play()
    {
        // Does nothing while music is off. After a stop, start() resumes from the current
        // position.
        if (GameConfig.musicOn)
        {
            try
            {
                System.out.println("music start");
                //запуск проигрывания музыки или аудио файла
                player.start();
            }
            catch (Exception e)
            {
                System.out.println("sound_play error");
                e.printStackTrace();
            }
        }
    }
}
