/*
 * Checks that checkVisibilityOf sees another monster only while each coordinate difference stays
 * strictly below search_radius.
 */
package obmevo.demo.game.npc;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MonsterTest {

    @Test
    void seesInsideASquareWithItsEdgesExcluded() {
        Monster watcher = new Monster();
        watcher.search_radius = 50;
        watcher.setWorldPosition(100, 100, 0);
        Monster other = new Monster();
        other.setWorldPosition(149, 51, 0);
        assertTrue(watcher.checkVisibilityOf(other));
        // (140, 140) is about 56.6 away yet seen, so the area is a square.
        other.setWorldPosition(140, 140, 0);
        assertTrue(watcher.checkVisibilityOf(other));
        // Here dx equals the radius, 50, so the edge is excluded.
        other.setWorldPosition(150, 100, 0);
        assertFalse(watcher.checkVisibilityOf(other));
        other.setWorldPosition(100, 50, 0);
        assertFalse(watcher.checkVisibilityOf(other));
    }
}
