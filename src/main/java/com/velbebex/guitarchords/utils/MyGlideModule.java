/*
 * Extends Glide's AppGlideModule without overriding anything, so every Glide default stays in
 * place.
 */
package com.velbebex.guitarchords.utils;

@SuppressWarnings("unused")
public final class MyGlideModule extends com.bumptech.glide.module.AppGlideModule {}
