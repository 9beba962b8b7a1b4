/*
 * Checks Collision.pointInRect on every edge of a 5 by 5 rectangle at (10, 20), and checks
 * TextRenderer.loadLines on a bundled resource and on a missing one.
 */
package org.ixsara.fninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.Collision;
import unnamed.TextRenderer;

/** The rules that touches and the help texts rest on. */
public class RulesTest
{
    @Test
    public void pointInRectTakesLeftAndTopEdgesOnly()
    {
        assertTrue(Collision.pointInRect(10, 20, 10, 20, 5, 5));
        assertTrue(Collision.pointInRect(14, 24, 10, 20, 5, 5));
        // 15 is 10 + 5, the right edge, which lies outside.
        assertFalse(Collision.pointInRect(15, 22, 10, 20, 5, 5));
        assertFalse(Collision.pointInRect(12, 25, 10, 20, 5, 5));
        assertFalse(Collision.pointInRect(9, 22, 10, 20, 5, 5));
        assertFalse(Collision.pointInRect(12, 19, 10, 20, 5, 5));
    }

    @Test
    public void loadLinesReadsUtf8LinesAndNothingForAMissingFile()
    {
        String[] lines = TextRenderer.loadLines("/config/about.txt");
        assertEquals(4, lines.length);
        assertEquals("Русский перевод игры.", lines[0]);
        // A missing resource gives an empty array, not null.
        assertEquals(0, TextRenderer.loadLines("/config/missing.txt").length);
    }
}
