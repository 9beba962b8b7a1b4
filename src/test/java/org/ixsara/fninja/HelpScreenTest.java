/*
 * Opens main menu entry 2 (state 6) once for the whole class and takes the help screen object from
 * a private static field of NinjaGame. The tests drive it by keys and by touches and read its
 * private page and scrollY by reflection. Each test ends by going back to the main menu and
 * opening help again, so that the next test starts on the help screen.
 */
package org.ixsara.fninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.ixsara.core.GameConfig;
import org.junit.BeforeClass;
import org.junit.Test;

/** Job 4: the information screen, its tabs, scrolling and way back. */
public class HelpScreenTest
{
    private static Object help;

    @BeforeClass
    public static void openHelp() throws Exception
    {
        GameHarness.boot();
        GameHarness.chooseMenu(2);
        assertEquals(6, GameConfig.state);
        help = GameHarness.field(NinjaGame.class, "helpScreen");
    }

    private static int value(String name) throws Exception
    {
        // Private int fields come back boxed as Integer.
        return ((Integer) GameHarness.field(help, name)).intValue();
    }

    @Test
    public void keysChangeTabsScrollAndGoBack() throws Exception
    {
        assertEquals(10, ((String[]) GameHarness.field(help, "introLines")).length);
        // Three presses to the right stop on page 2 and do not go past it.
        GameHarness.keys(new int[] {-4, -4, -4});
        assertEquals(2, value("page"));
        GameHarness.keys(new int[] {-3, -3});
        assertEquals(0, value("page"));
        // Right moves to page 1; then -2 scrolls the text.
        GameHarness.keys(new int[] {-4, -2});
        assertTrue(value("scrollY") < 0);
        GameHarness.key(-1);
        // scrollY does not go back to 0 at once but over the following frames, hence the extra
        // waits.
        GameHarness.frames();
        GameHarness.frames();
        assertEquals(0, value("scrollY"));
        // -6 leaves help for the main menu.
        GameHarness.key(-6);
        assertEquals(2, GameConfig.state);
        GameHarness.chooseMenu(2);
    }

    @Test
    public void touchesChooseTabsScrollAndGoBack() throws Exception
    {
        int third = GameConfig.screenWidth / 3;
        // The tabs are touched in reverse order, so each touch changes the page.
        int[] tabs = {2, 1, 0};
        for (int i = 0; i < tabs.length; i++)
        {
            // y = 1 is the top row of the buffer, where the tabs are; touch turns the point for
            // the canvas.
            GameHarness.touch(tabs[i] * third + 5, 1);
            assertEquals(tabs[i], value("page"));
        }
        // A screen turned by 180 degrees gets the tap mirrored: the middle tab.
        GameConfig.orientation = 3;
        GameHarness.canvas.pointerPressed(GameConfig.screenWidth - third - 5, GameConfig.screenHeight - 1);
        // Put back at once, so that later touches go through the harness's 90-degree turn.
        GameConfig.orientation = 2;
        assertEquals(1, value("page"));
        // The lower half scrolls down and the upper half back up, as the screen is turned.
        GameHarness.touch(GameConfig.screenWidth / 2, GameConfig.screenHeight - 40);
        assertTrue(value("scrollY") < 0);
        GameHarness.touch(GameConfig.screenWidth / 2, GameConfig.screenHeight / 4);
        GameHarness.frames();
        GameHarness.frames();
        assertEquals(0, value("scrollY"));
        // The bottom-right corner leads back to the main menu.
        GameHarness.touch(GameConfig.screenWidth - 5, GameConfig.screenHeight - 5);
        assertEquals(2, GameConfig.state);
        GameHarness.chooseMenu(2);
    }
}
