/*
 * Boots the game, sets two of Tom's stats, takes main menu entry 4 and waits for the canvas thread
 * to end, then rebuilds the stats through a fresh loading screen, so the tests can compare the
 * stats in use at exit with those read back. A second test overwrites the save record with bytes
 * that cannot be read in full and checks that SaveData.load keeps its earlier array. A third draws
 * cat frames to check how SpriteRegistry wraps the frame index.
 */
package org.ixsara.fninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.ixsara.core.GameConfig;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.LoadingScreen;
import unnamed.PlayerStats;
import unnamed.SaveData;
import unnamed.Sprite;
import unnamed.SpriteRegistry;

/** Job 6: Exit saves the stats and ends the MIDlet; the next start loads them. */
public class ExitTest
{
    /**
     * The thread found running GameCanvas code before exit; the test expects it to have ended.
     */
    private static Thread canvasThread;
    /**
     * Different objects in these two show that the next start built new stats instead of reusing
     * the old ones.
     */
    private static PlayerStats saved, loaded;

    @BeforeClass
    public static void exitTheGame() throws Exception
    {
        GameHarness.boot();
        // 42 differs from the default of 10, so a value read back can only have come from the
        // save.
        Background.tom.abilities = 42;
        Background.tom.weight = 7;
        // Searched before exit, because a thread that has ended no longer shows up in
        // Thread.enumerate.
        canvasThread = findCanvasThread();
        // chooseMenu first presses left six times to reach the first entry, then right four times,
        // then fire.
        GameHarness.chooseMenu(4);
        // join gives up after 2000 ms without throwing, so the test checks isAlive itself.
        canvasThread.join(2000);
        saved = Background.tom;
        loaded = nextStart();
    }

    private static Thread findCanvasThread()
    {
        // Ten spare slots, because enumerate quietly drops any thread that does not fit in the
        // array.
        Thread[] threads = new Thread[Thread.activeCount() + 10];
        int n = Thread.enumerate(threads);
        for (int i = 0; i < n; i++)
        {
            StackTraceElement[] stack = threads[i].getStackTrace();
            for (int j = 0; j < stack.length; j++)
            {
                // Any frame on the stack counts, so a thread that is deep inside canvas code still
                // matches.
                if (stack[j].getClassName().equals("org.ixsara.core.GameCanvas"))
                {
                    return threads[i];
                }
            }
        }
        throw new AssertionError("no canvas thread");
    }

    /** Paints a new loading screen up to its load step, as the next start does. */
    private static PlayerStats nextStart()
    {
        // An off-screen image the size of the game buffer, so that paint can run without the
        // display.
        Graphics g = Image.createImage(GameConfig.screenWidth, GameConfig.screenHeight).getGraphics();
        LoadingScreen loading = new LoadingScreen("");
        // The screen is painted ten times in a row before Background.tom is read, so the result is
        // whatever its loading steps set.
        for (int i = 0; i < 10; i++)
        {
            loading.paint(g);
        }
        return Background.tom;
    }

    @Test
    public void exitSavesTheStatsAndTheNextStartLoadsThem() throws Exception
    {
        assertFalse(canvasThread.isAlive());
        assertNotSame(saved, loaded);
        assertEquals(42, loaded.abilities);
        // Exit clamps before saving: a weight under 100 is saved as 100.
        assertEquals(100, loaded.weight);
    }

    @Test
    public void aBrokenSaveLeavesTheDefaults() throws Exception
    {
        RecordStore store = RecordStore.openRecordStore("TomSave", true);
        // readInt reads 9, so load makes a nine-string array. readUTF then needs a two-byte length
        // but finds only one byte, so it throws and data is never replaced.
        store.setRecord(1, new byte[] {0, 0, 0, 9, 1}, 0, 5);
        store.closeRecordStore();
        SaveData save = new SaveData();
        String[] defaults = {"kept"};
        save.data = defaults;
        save.load();
        // The same array object, not merely equal contents.
        assertSame(defaults, save.data);
        assertEquals(10, nextStart().abilities);
    }

    @Test
    public void spriteFramesWrapAtThePoseFrameCount() throws Exception
    {
        Sprite cat = new Sprite("/images/catanime.ika", "/images/catamine.bin");
        Graphics g = Image.createImage(100, 100).getGraphics();
        // The assertions hold when pose 11 has two frames: frame 1 is drawn and (1 + 1) % 2 gives
        // 0.
        SpriteRegistry.currentPose = 11;
        SpriteRegistry.currentFrame = 1;
        SpriteRegistry.draw(g, 50, 100, cat);
        assertEquals(0, SpriteRegistry.currentFrame);
        // A frame left over from a longer pose starts again at the first.
        SpriteRegistry.currentFrame = 5;
        // 5 is not below 2, so draw resets the frame to 0, draws it, and leaves 1.
        SpriteRegistry.draw(g, 50, 100, cat);
        assertEquals(1, SpriteRegistry.currentFrame);
    }
}
