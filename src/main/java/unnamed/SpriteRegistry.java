package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Общая таблица спрайтов и параметры
 * следующего рисуемого кадра.
 */
public final class SpriteRegistry
{

    public static Sprite[] sprites = new Sprite[1];
    public static int currentPose = 0;
    public static int currentFrame = 0;
    /**
     * Transform of the drawn frame, one of the lcdui.game.Sprite TRANS_ values.
     */
    public static int currentFlags = 0;

    /**
     * Draws frame currentFrame of pose currentPose with its bottom centre at (x, y), then
     * advances currentFrame, wrapping at the pose's frame count. A frame index left over from a
     * longer pose starts again at 0.
     */
    public static void draw(Graphics g, int x, int y, Sprite sprite)
    {
        int count = sprite.frameCounts[currentPose];
        if (currentFrame >= count)
        {
            currentFrame = 0;
        }
        g.drawRegion(sprite.image, currentFrame * sprite.frameWidth, currentPose * sprite.frameHeight,
                sprite.frameWidth, sprite.frameHeight, currentFlags, x, y, Graphics.BOTTOM | Graphics.HCENTER);
        currentFrame = (currentFrame + 1) % count;
    }
}
