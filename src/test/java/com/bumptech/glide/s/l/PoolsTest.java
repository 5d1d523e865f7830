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
    static final class Pooled implements a_2.f_2 {
        final List<Boolean> told = new ArrayList<>();
        final c_2 verifier = new c_2() {
            @Override
            public void a(boolean isReleased) {
                told.add(isReleased);
            }
        };

        @Override
        public c_2 a() {
            return verifier;
        }
    }

    @Test
    public void aReleasedListComesBackClearedBeforeANewOneIsMade() {
        Pools.Pool<List<String>> pool = a_2.b();
        List<String> list = pool.acquire();
        list.add("chord");

        assertTrue(pool.release(list));
        List<String> again = pool.acquire();
        assertSame(list, again);
        assertTrue(again.isEmpty());
        assertNotSame(again, pool.acquire());
    }

    @Test
    public void theFactoryMakesObjectsAndTheVerifierIsToldOfEachHandOutAndRelease() {
        List<Pooled> made = new ArrayList<>();
        Pools.Pool<Pooled> pool = a_2.a(2, () -> {
            Pooled pooled = new Pooled();
            made.add(pooled);
            return pooled;
        });

        Pooled pooled = pool.acquire();
        assertEquals(1, made.size());
        assertTrue(pool.release(pooled));
        assertSame(pooled, pool.acquire());
        assertEquals(1, made.size());
        assertEquals(List.of(false, true, false), pooled.told);
    }

    @Test
    public void aFullPoolRefusesARelease() {
        Pools.Pool<List<String>> pool = a_2.a(1);
        List<String> first = pool.acquire();
        List<String> second = pool.acquire();

        assertTrue(pool.release(first));
        assertFalse(pool.release(second));
    }
}
