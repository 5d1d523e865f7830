package com.bumptech.glide.s.l;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility classes for creating {@link androidx.core.util.Pools.Pool} instances with poolable
 * items.
 *
 * <p> Objects can be run through a verifier which ensures that they are being returned to the pool
 * in a valid state.
 */
public final class FactoryPools {

    /**
     * Shared no-op resetter; it keeps no state, so one instance can serve every element type
     * through the unchecked cast in emptyResetter().
     */
    private static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {

        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    /**
     * @param size The number of objects to keep in the pool.
     * @param <T> The type of List to store in the pool.
     * @return A new pool whose lists are cleared when they are released.
     */
    public static <T> androidx.core.util.Pools.Pool<List<T>> threadSafeList(int size) {
        // Lists are cleared on release so a reused list never carries elements from its previous
        // borrower.
        return build(new androidx.core.util.Pools.SynchronizedPool<List<T>>(size), new Factory<List<T>>() {
            @Override
            public List<T> create() {
                // Each call makes a new list, so an empty pool never hands the same list to two
                // borrowers.
                return new ArrayList<>();
            }
        }, new Resetter<List<T>>() {
            @Override
            public void reset(List<T> list) {
                list.clear();
            }
        });
    }


    /**
     * @param size The number of objects to keep in the pool.
     * @param factory A factory to use to generate new objects of the required type. Only called if
     *                adequate objects are not available.
     * @param <T> The type of Object to store in the pool.
     * @return A new pool.
     */
    public static <T extends Poolable> androidx.core.util.Pools.Pool<T> threadSafe(
            int size,
            Factory<T> factory
    ) {
        // Pools from this overload do not reset released objects; only the Poolable flag set in
        // FactoryPool changes on release.
        return build(new androidx.core.util.Pools.SynchronizedPool<T>(size), factory);
    }

    /**
     * Wraps the given pool without resetting released objects.
     *
     * @param <T> The type of Object to store in the pool
     * @return  new pool.
     */
    private static <T extends Poolable> androidx.core.util.Pools.Pool<T> build(
            final androidx.core.util.Pools.Pool<T> pool,
            final Factory<T> factory
    ) {
        return build(pool, factory, FactoryPools.<T>emptyResetter());
    }

    /**
     * Create a new {@link androidx.core.util.Pools.Pool} that produces the given objects and
     * resets them via the given {@link Resetter} before they are put back into the pool.
     *
     * @param factory A factory to use to generate new objects of the required type.
     * @param resetter A {@link Resetter} that will reset used objects.
     * @param <T> The type of object to store in the pool.
     */
    private static <T> androidx.core.util.Pools.Pool<T> build(
            androidx.core.util.Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        // The size of the wrapped pool caps only the idle objects kept for reuse; acquire keeps
        // creating new ones however many are out.
        return new FactoryPool<>(pool, factory, resetter);
    }

    private static <T> Resetter<T> emptyResetter() {
        // Unchecked cast is sound only because the shared resetter ignores its argument.
        return (Resetter<T>) EMPTY_RESETTER;
    }

    /**
     * An interface to create new poolable objects of the required type.
     *
     * @param <T> The type of Object to be created by the factory.
     */
    public interface Factory<T> {
        /**
         * If this returns null, acquire hands null to the caller, and throws while verbose logging
         * for "FactoryPools" is on because the log reads its class.
         */
        T create();
    }

    /**
     * An interface to optionally reset poolable objects before they are returned to the pool.
     *
     * @param <T> The type of Object to be reset.
     */
    public interface Resetter<T> {
        /**
         * Runs on the releasing thread before the wrapped pool's own lock is taken, so it should
         * touch only the object being released.
         */
        void reset(T object);
    }

    /**
     * Objects implementing this are flagged through StateVerifier: false when handed out, true when
     * released.
     */
    public interface Poolable {
        /**
         * Should return the same verifier on every call, or the hand-out and release flags are
         * recorded on different verifiers.
         */
        StateVerifier getVerifier();
    }

    /**
     * A {@link androidx.core.util.Pools.Pool} that creates new objects of
     * the given type if the pool is empty.
     */
    private static final class FactoryPool<T> implements androidx.core.util.Pools.Pool<T> {
        private final Factory<T> factory;
        private final androidx.core.util.Pools.Pool<T> pool;
        private final Resetter<T> resetter;

        /**
         * No argument is checked here; a null factory fails on the first acquire from an empty
         * pool, and a null resetter fails on the first release.
         */
        FactoryPool (
                androidx.core.util.Pools.Pool<T> pool,
                Factory<T> factory,
                Resetter<T> resetter
        ){
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // Pooled objects are reused first; the factory runs only when the wrapped pool returns
            // null.
            T result = pool.acquire();
            if (result == null){
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)){
                    // Logging is guarded so the string is built only when verbose logging for
                    // "FactoryPools" is on.
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Reused and newly created objects are both flagged as handed out, so the flag never
            // depends on where the object came from.
            if (result instanceof Poolable){
                ((Poolable) result).getVerifier().setRecycled(false);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            // The release flag is set before the resetter runs and before the object re-enters the
            // pool.
            if (instance instanceof Poolable){
                ((Poolable) instance).getVerifier().setRecycled(true);
            }
            // Runs even when the wrapped pool then refuses the instance, so a rejected list is
            // still cleared.
            resetter.reset(instance);
            // Returns the wrapped pool's result, so a full pool rejects the instance and it is
            // simply not kept.
            return pool.release(instance);
        }
    }

    /**
     * Creates a list pool that keeps at most 20 lists.
     *
     * @return new pool.
     */

    public static <T> androidx.core.util.Pools.Pool<List<T>> threadSafeList(){
        // A pool of at most 20 lists that are cleared on release.
        return threadSafeList(20);
    }
}
