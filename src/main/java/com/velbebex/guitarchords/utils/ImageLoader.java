/*
 * Loads an image from a URL into an ImageView with Glide, showing a spinning circular progress
 * drawable as the placeholder until the request finishes; the static load simply forwards to the
 * companion.
 */
package com.velbebex.guitarchords.utils;

import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoader {

    public final static void load(ImageView view, String imageUrl) {
        companion.load(view, imageUrl);

    }

    public static final Companion companion = new Companion();

    public static final class Companion {

        public final void load(ImageView view, String imageUrl) {
            Intrinsics.checkParameterIsNotNull(view, "view");

            // Spinning progress drawable shown while the image loads
            androidx.swiperefreshlayout.widget.CircularProgressDrawable progressDrawable = new androidx.swiperefreshlayout.widget.CircularProgressDrawable(view.getContext());
            progressDrawable.setStrokeWidth(5.0f);
            progressDrawable.setCenterRadius(30.0f);
            // start() begins the spin animation; without it the placeholder would sit still.
            progressDrawable.start();

            // A null or empty URL skips Glide entirely and leaves whatever the view already shows;
            // the progress drawable is then built but never displayed.
            if (!(imageUrl == null || imageUrl.length() == 0)) {
                com.bumptech.glide.Glide.with(view.getContext()).load(imageUrl).placeholder(progressDrawable).into(view);
            }

        }

        private Companion() {
        }
    }
}
