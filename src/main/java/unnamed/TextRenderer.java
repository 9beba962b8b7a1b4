package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Рисует текст с обводкой и читает текстовые ресурсы по строкам.
 */
public final class TextRenderer
{

    /**
     * Draws text in the current font at (x, y) with a Graphics anchor: first in outlineColor one
     * pixel around, then in color on top.
     */
    public static void drawText(String text, int x, int y, int anchor, int color, int outlineColor, Graphics g)
    {
        g.setColor(outlineColor);
        g.drawString(text, x - 1, y, anchor);
        g.drawString(text, x + 1, y, anchor);
        g.drawString(text, x, y - 1, anchor);
        g.drawString(text, x, y + 1, anchor);
        g.setColor(color);
        g.drawString(text, x, y, anchor);
    }

    /**
     * Reads a UTF-8 text resource and returns its lines without the line ends. A missing
     * resource gives no lines.
     */
    public static String[] loadLines(String resourcePath)
    {
        Vector lines = new Vector();
        InputStream is = TextRenderer.class.getResourceAsStream(resourcePath);
        if (is == null)
        {
            System.out.println(new StringBuffer("Text load error:").append(resourcePath).toString());
            return new String[0];
        }
        try
        {
            InputStreamReader reader = new InputStreamReader(is, "UTF-8");
            StringBuffer line = new StringBuffer();
            int c;
            while ((c = reader.read()) != -1)
            {
                if (c == '\n')
                {
                    lines.addElement(line.toString());
                    line.setLength(0);
                }
                else if (c != '\r' && c != '\uFEFF')
                {
                    line.append((char) c);
                }
            }
            if (line.length() > 0)
            {
                lines.addElement(line.toString());
            }
            reader.close();
        }
        catch (Exception e)
        {
            System.out.println(new StringBuffer("Text load error:").append(resourcePath).toString());
            e.printStackTrace();
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
