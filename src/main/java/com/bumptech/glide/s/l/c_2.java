package com.bumptech.glide.s.l;

/**
 * Verifier of a pooled object (see {@link a_2.f_2}): told false when the object is handed out of
 * its pool and true when it is released back.
 */
public abstract class c_2 {

    public abstract void a(boolean isReleased);
}
