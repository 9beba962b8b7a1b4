package unnamed;

/**
 * Проверки попадания касаний в прямоугольники экрана.
 */
public final class Collision
{

    /**
     * Returns true when (x, y) lies in the rectangle: the left and top edges are inside, the
     * right and bottom edges (rectX + rectWidth, rectY + rectHeight) are outside.
     */
    public static boolean pointInRect(int x, int y, int rectX, int rectY, int rectWidth, int rectHeight)
    {
        return x >= rectX && x < rectX + rectWidth && y >= rectY && y < rectY + rectHeight;
    }
}
