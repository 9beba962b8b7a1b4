/*
 * Boots once; before each test it opens Tom's menu (main entry 0, state 3), and after each test it
 * presses back twice to reach state 2. Tests pick entries in Tom's menu and its sub-menus with
 * chooseMenu, then read Background.tom, Background.scrollX, Background.image and NinjaGame's
 * private tomScreen. Stats carry over from test to test, so each test records the values it needs
 * at its start and checks the changes against them.
 */
package org.ixsara.fninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.ixsara.core.GameConfig;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.ImageLoader;
import unnamed.PlayerStats;
import unnamed.TomScreen;

/** Job 3: Tom's own menu and its entries, reached from "Управление Томом". */
public class TomScreenTest
{
    /**
     * Key codes as the harness hands them to the canvas.
     */
    private static final int FIRE = -5, BACK = -7, RIGHT = -4;

    @BeforeClass
    public static void boot() throws Exception
    {
        GameHarness.boot();
    }

    @Before
    public void openTom() throws Exception
    {
        GameHarness.chooseMenu(0);
        assertEquals(3, GameConfig.state);
    }

    @After
    public void backToMenu() throws Exception
    {
        // The main menu must be reached here, because the next test's setup picks entry 0 from it.
        GameHarness.keys(new int[] {BACK, BACK});
        assertEquals(2, GameConfig.state);
    }

    /** Waits out the message, which lasts 20 frames. */
    private static void waitMessage() throws Exception
    {
        // Thirty frame delays leave ten frames of margin beyond the message.
        Thread.sleep(GameConfig.frameDelay * 30);
    }

    @Test
    public void overviewScrollsStopsAndLeaves() throws Exception
    {
        GameHarness.chooseMenu(0);
        GameHarness.key(RIGHT);
        // The right key scrolls the view, which makes scrollX negative.
        assertTrue(Background.scrollX < 0);
        GameHarness.key(FIRE);
        // Fire stops the scrolling; a frame later scrollX is unchanged.
        int stopped = Background.scrollX;
        GameHarness.frames();
        assertEquals(stopped, Background.scrollX);
        // A touch in the left third scrolls back the other way.
        GameHarness.touch(5, GameConfig.screenHeight / 2);
        assertTrue(Background.scrollX > stopped);
        // A touch in the middle third, then fire, leaves the overview; tomScreen's private state
        // goes back to 0.
        GameHarness.touch(GameConfig.screenWidth / 2, GameConfig.screenHeight / 2);
        GameHarness.key(FIRE);
        assertEquals(0, GameHarness.field(GameHarness.field(NinjaGame.class, "tomScreen"), "state"));
    }

    @Test
    public void feedingChangesTheStats() throws Exception
    {
        PlayerStats stats = Background.tom;
        int age = stats.age, weight = stats.weight, abilities = stats.abilities, nutrition = stats.nutrition;
        // Entry 1 opens the feeding choices, and entry 4 in them feeds Tom: age +1, weight +200,
        // abilities −1, nutrition +3, pose 2.
        GameHarness.chooseMenu(1);
        GameHarness.chooseMenu(4);
        assertEquals(age + 1, stats.age);
        assertEquals(weight + 200, stats.weight);
        assertEquals(abilities - 1, stats.abilities);
        assertEquals(nutrition + 3, stats.nutrition);
        assertEquals(2, stats.pose);
        // The message must end before the back presses in the teardown.
        waitMessage();
    }

    @Test
    public void playingChangesTheStats() throws Exception
    {
        PlayerStats stats = Background.tom;
        int weight = stats.weight, abilities = stats.abilities, nutrition = stats.nutrition;
        // Entry 2 opens the games, and entry 1 in them plays: weight −100, abilities +2, nutrition
        // −1, pose 8.
        GameHarness.chooseMenu(2);
        GameHarness.chooseMenu(1);
        assertEquals(weight - 100, stats.weight);
        assertEquals(abilities + 2, stats.abilities);
        assertEquals(nutrition - 1, stats.nutrition);
        assertEquals(8, stats.pose);
        waitMessage();
    }

    @Test
    public void talkingPlaysThePhraseAndChangesTheStats() throws Exception
    {
        PlayerStats stats = Background.tom;
        int happiness = stats.happiness;
        // Entry 3 opens the talk choices, and entry 2 in them plays a phrase: happiness +1, pose
        // 7.
        GameHarness.chooseMenu(3);
        GameHarness.chooseMenu(2);
        assertEquals(happiness + 1, stats.happiness);
        assertEquals(7, stats.pose);
        Object screen = GameHarness.field(NinjaGame.class, "tomScreen");
        // Without a sound device the player cannot be created and stays null.
        assertNotNull(GameHarness.field(GameHarness.field(screen, "mamaPlayer"), "player"));
        waitMessage();
    }

    @Test
    public void aboutTomShowsClampedStats() throws Exception
    {
        // An out-of-range value, to show that opening entry 4 raises it to 1.
        Background.tom.abilities = -3;
        GameHarness.chooseMenu(4);
        assertEquals(1, Background.tom.abilities);
        // Fire closes the about screen.
        GameHarness.key(FIRE);
    }

    @Test
    public void roomsLoadTheirBackgrounds() throws Exception
    {
        // Entry 5 opens the rooms: entry 1 shows n2.png and entry 0 shows n1.png.
        GameHarness.chooseMenu(5);
        GameHarness.chooseMenu(1);
        // Only the top-left pixel is compared, which is enough to tell the two backgrounds apart.
        assertEquals(pixel("/images/n2.png"), pixel(Background.image));
        waitMessage();
        GameHarness.chooseMenu(0);
        assertEquals(pixel("/images/n1.png"), pixel(Background.image));
        waitMessage();
    }

    @Test
    public void everyTwentySecondsTomMoves() throws Exception
    {
        // posX -1 is outside the allowed range, and lastTick 0 makes the 20-second move due at
        // once, so the next frames must place Tom between 80 and the image width minus 80.
        Background.tom.posX = -1;
        TomScreen.lastTick = 0;
        GameHarness.frames();
        int posX = Background.tom.posX;
        assertTrue(posX >= 80 && posX < Background.image.getWidth() - 80);
    }

    @Test
    public void backEntryReturnsToTheMainMenu() throws Exception
    {
        // Entry 6 returns straight to the main menu.
        GameHarness.chooseMenu(6);
        assertEquals(2, GameConfig.state);
        // Reopens Tom's menu, so that the teardown's two back presses start from the usual place.
        GameHarness.chooseMenu(0);
    }

    private static int pixel(String resource)
    {
        return pixel(ImageLoader.loadImage(resource));
    }

    private static int pixel(Image image)
    {
        int[] rgb = new int[1];
        // Reads one pixel at (0, 0) into rgb, with a scan length of 1.
        image.getRGB(rgb, 0, 1, 0, 0, 1, 1);
        return rgb[0];
    }
}
