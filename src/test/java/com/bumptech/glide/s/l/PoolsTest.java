/*
 * Checks the pools that FactoryPools builds, under Robolectric. A released list comes back cleared
 * before any new list is made. A factory is called only when the pool has nothing to hand out. A
 * pooled object's verifier hears false on each hand-out and true on each release. A pool at
 * capacity refuses a release.
 */
package com.bumptech.glide.s.l;

import androidx.core.util.Pools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PoolsTest {

    /** A pooled object whose verifier records what it is told. */
    static final class Pooled implements FactoryPools.Poolable {
        /**
         * Records each setRecycled argument in order, so the test can compare the whole sequence
         * at once.
         */
        final List<Boolean> told = new ArrayList<>();
        final StateVerifier verifier = new StateVerifier() {
            @Override
            public void setRecycled(boolean isRecycled) {
                told.add(isRecycled);
            }
        };

        @Override
        public StateVerifier getVerifier() {
            return verifier;
        }
    }

    @Test
    public void aReleasedListComesBackClearedBeforeANewOneIsMade() {
        Pools.Pool<List<String>> pool = FactoryPools.threadSafeList();
        List<String> list = pool.acquire();
        list.add("chord");

        assertTrue(pool.release(list));
        List<String> again = pool.acquire();
        assertSame(list, again);
        assertTrue(again.isEmpty());
        // The pool is empty again after the second acquire, so this acquire has to create a fresh
        // list.
        assertNotSame(again, pool.acquire());
    }

    @Test
    public void theFactoryMakesObjectsAndTheVerifierIsToldOfEachHandOutAndRelease() {
        List<Pooled> made = new ArrayList<>();
        Pools.Pool<Pooled> pool = FactoryPools.threadSafe(2, () -> {
            Pooled pooled = new Pooled();
            made.add(pooled);
            return pooled;
        });

        Pooled pooled = pool.acquire();
        // Only the first acquire calls the factory.
        assertEquals(1, made.size());
        assertTrue(pool.release(pooled));
        assertSame(pooled, pool.acquire());
        assertEquals(1, made.size());
        // Acquire, release, acquire gives false, true, false.
        assertEquals(List.of(false, true, false), pooled.told);
    }

    @Test
    public void aFullPoolRefusesARelease() {
        // Capacity 1: the first release fills the pool, so the second one is refused.
        Pools.Pool<List<String>> pool = FactoryPools.threadSafeList(1);
        List<String> first = pool.acquire();
        List<String> second = pool.acquire();

        assertTrue(pool.release(first));
        assertFalse(pool.release(second));
    }
}
