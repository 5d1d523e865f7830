package com.bumptech.glide.s.l;

/**
 * Verifier of a pooled object (see {@link FactoryPools.Poolable}): told false when the object is
 * handed out of its pool and true when it is released back.
 */
public abstract class StateVerifier {

    /**
     * Called outside the pool's lock, on whichever thread acquires or releases the object.
     */
    public abstract void setRecycled(boolean isRecycled);
}
