package com.bumptech.glide.s.l;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility classes for creating {@link b.f.k.e_2} instances with poolable
 * items.
 *
 * <p> Objects can be run through a verifier which ensures that they are being returned to the pool
 * in a valid state.
 */
public final class a_2 {

    /**
     * Shared no-op resetter; it keeps no state, so one instance can serve every element type
     * through the unchecked cast in a().
     */
    private static final g_2<Object> a = new g_2<Object>() {

        @Override
        public void a(Object object) {
            // Do nothing.
        }
    };

    /**
     * @param size The number of objects to keep in the pool.
     * @param <T> The type of List to store in the pool.
     * @return A new pool whose lists are cleared when they are released.
     */
    public static <T> androidx.core.util.Pools.Pool<List<T>> a(int size) {
        // Lists are cleared on release so a reused list never carries elements from its previous
        // borrower.
        return a(new androidx.core.util.Pools.SynchronizedPool<List<T>>(size), new d_2<List<T>>() {
            @Override
            public List<T> a() {
                return new ArrayList<>();
            }
        }, new g_2<List<T>>() {
            @Override
            public void a(List<T> list) {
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
    public static <T extends f_2> androidx.core.util.Pools.Pool<T> a(
            int size,
            d_2<T> factory
    ) {
        // Pools from this overload do not reset released objects; only the f_2 flag set in e_2
        // changes on release.
        return a(new androidx.core.util.Pools.SynchronizedPool<T>(size), factory);
    }

    /**
     * Wraps the given pool without resetting released objects.
     *
     * @param <T> The type of Object to store in the pool
     * @return  new pool.
     */
    private static <T extends f_2> androidx.core.util.Pools.Pool<T> a(
            final androidx.core.util.Pools.Pool<T> pool,
            final d_2<T> factory
    ) {
        return a(pool, factory, a_2.<T>a());
    }

    /**
     * Create a new {@link b.f.k.e_2} that produces the given objects and
     * resets them via the given {@link g_2} before they are put back into the pool.
     *
     * @param factory A factory to use to generate new objects of the required type.
     * @param resetter A {@link g_2} that will reset used objects.
     * @param <T> The type of object to store in the pool.
     */
    private static <T> androidx.core.util.Pools.Pool<T> a(
            androidx.core.util.Pools.Pool<T> pool, d_2<T> factory, g_2<T> resetter) {
        return new e_2<>(pool, factory, resetter);
    }

    private static <T> g_2<T> a() {
        // Unchecked cast is sound only because the shared resetter ignores its argument.
        return (g_2<T>) a;
    }

    /**
     * An interface to create new poolable objects of the required type.
     *
     * @param <T> The type of Object to be created by the factory.
     */
    public interface d_2<T> {
        T a();
    }

    /**
     * An interface to optionally reset poolable objects before they are returned to the pool.
     *
     * @param <T> The type of Object to be reset.
     */
    public interface g_2<T> {
        void a(T object);
    }

    /**
     * Objects implementing this are flagged through c_2: false when handed out, true when
     * released.
     */
    public interface f_2 {
        c_2 a();
    }

    /**
     * A {@link b.f.k.e_2} that creates new objects of
     * the given type if the pool is empty.
     */
    private static final class e_2<T> implements androidx.core.util.Pools.Pool<T> {
        private final d_2<T> a;
        private final androidx.core.util.Pools.Pool<T> c;
        private final g_2<T> b;

        e_2 (
                androidx.core.util.Pools.Pool<T> pool,
                d_2<T> factory,
                g_2<T> resetter
        ){
            this.c = pool;
            this.a = factory;
            this.b = resetter;
        }

        @Override
        public T acquire() {
            // Pooled objects are reused first; the factory runs only when the wrapped pool returns
            // null.
            T result = c.acquire();
            if (result == null){
                result = a.a();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)){
                    // Logging is guarded so the string is built only when verbose logging for
                    // "FactoryPools" is on.
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof f_2){
                ((f_2) result).a().a(false);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            // The release flag is set before the resetter runs and before the object re-enters the
            // pool.
            if (instance instanceof f_2){
                ((f_2) instance).a().a(true);
            }
            b.a(instance);
            // Returns the wrapped pool's result, so a full pool rejects the instance and it is
            // simply not kept.
            return c.release(instance);
        }
    }

    /**
     * Creates a list pool that keeps at most 20 lists.
     *
     * @return new pool.
     */

    public static <T> androidx.core.util.Pools.Pool<List<T>> b(){
        // A pool of at most 20 lists that are cleared on release.
        return a(20);
    }
}
