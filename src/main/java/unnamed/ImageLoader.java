/*
 * Loads an image from a resource path with Image.createImage and keeps it in a static field. On
 * IOException it prints the path and returns null.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class ImageLoader
{
    private static Image cachedImage;

    public static final Image loadImage(String resourcePath)
    {
        // Clearing first means a failed load leaves the field null rather than holding the
        // previous image.
        cachedImage = null;
        try
        {
            cachedImage = Image.createImage(resourcePath);
        }
        catch (IOException e)
        {
            System.out.println(new StringBuffer(" ika.imageTools.createImage  Image load error:").append(resourcePath).toString());
            return null;
        }
        return cachedImage;
    }
}
