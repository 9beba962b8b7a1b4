package org.ixsara.fninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.ixsara.core.GameConfig;
import org.junit.Test;

import unnamed.ActionHandler;
import unnamed.PlayerStats;

/** Jobs 1 and 2: loading to the main menu, and choosing in the menu by touch. */
public class StartTest
{
    @Test
    public void loadsToTheMenuWhichTouchesMoveAndChoose() throws Exception
    {
        GameHarness.boot();
        assertEquals(2, GameConfig.state);
        // The portrait screen of the headless phone is drawn through a rotated landscape buffer.
        assertEquals(2, GameConfig.orientation);
        assertTrue(GameConfig.screenWidth > GameConfig.screenHeight);
        assertNotNull(ActionHandler.music);
        assertNotNull(Background.image);
        // Nothing was saved yet, so the defaults stay.
        PlayerStats stats = Background.tom;
        assertEquals("Tom", stats.name);
        assertEquals(10, stats.abilities);
        assertEquals(GameConfig.screenWidth / 2, stats.posX);

        // A touch right of the middle steps to "Действия", one in the middle chooses it.
        GameHarness.touch(GameConfig.screenWidth - 5, GameConfig.screenHeight - 40);
        assertEquals(2, GameConfig.state);
        GameHarness.touch(GameConfig.screenWidth / 2, GameConfig.screenHeight - 40);
        assertEquals(3, GameConfig.state);
        assertNotSame(stats, Background.tom);
        GameHarness.key(-7);
        assertEquals(2, GameConfig.state);
    }
}
