/*
 * Boots the game, reads the music player out of ActionHandler.music by reflection, and toggles
 * GameConfig.musicOn on the sound screen (main entry 3, state 5), first by key and then by touch.
 * The toggle only flips the flag. The player changes when the screen is left: from STARTED to
 * PREFETCHED when the music is off, and back to STARTED when it is on.
 */
package org.ixsara.fninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.ixsara.core.GameConfig;
import org.junit.Test;

import unnamed.ActionHandler;

/** Job 5: the sound screen turns the music off and on; back brings the player in line. */
public class SoundTest
{
    @Test
    public void musicToggleStopsAndStartsThePlayerOnBack() throws Exception
    {
        GameHarness.boot();
        Player player = (Player) GameHarness.field(ActionHandler.music, "player");
        assertEquals(Player.STARTED, player.getState());

        GameHarness.chooseMenu(3);
        assertEquals(5, GameConfig.state);
        GameHarness.key(-4);
        assertFalse(GameConfig.musicOn);
        // The flag is off, but the player keeps playing until the screen is left.
        assertEquals(Player.STARTED, player.getState());
        GameHarness.key(-6);
        assertEquals(2, GameConfig.state);
        assertEquals(Player.PREFETCHED, player.getState());

        // By touch: anywhere toggles, the "Назад" label goes back.
        GameHarness.chooseMenu(3);
        // The centre of the screen is not the back label, so the touch toggles.
        GameHarness.touch(GameConfig.screenWidth / 2, GameConfig.screenHeight / 2);
        assertTrue(GameConfig.musicOn);
        GameHarness.touch(GameConfig.screenWidth - 5, GameConfig.screenHeight - 5);
        assertEquals(2, GameConfig.state);
        assertEquals(Player.STARTED, player.getState());
    }
}
