package unnamed;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

/**
 * Анимация из сетки кадров: кадры позы p
 * лежат в строке p изображения.
 */
public final class Sprite
{

    public Image image = null;
    public int frameWidth = 0;
    public int frameHeight = 0;
    /**
     * Number of frames of each pose.
     */
    public int[] frameCounts = new int[0];

    /**
     * Loads the frame grid image and its layout: frame width, frame height, pose count and then
     * each pose's frame count, all as DataInputStream ints.
     */
    public Sprite(String imagePath, String layoutPath)
    {
        image = ImageLoader.loadImage(imagePath);
        InputStream is = getClass().getResourceAsStream(layoutPath);
        try
        {
            DataInputStream in = new DataInputStream(is);
            frameWidth = in.readInt();
            frameHeight = in.readInt();
            frameCounts = new int[in.readInt()];
            for (int i = 0; i < frameCounts.length; i++)
            {
                frameCounts[i] = in.readInt();
            }
            in.close();
        }
        catch (Exception e)
        {
            System.out.println(new StringBuffer("Sprite layout load error:").append(layoutPath).toString());
            e.printStackTrace();
        }
    }
}
