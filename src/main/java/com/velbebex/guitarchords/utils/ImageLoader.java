package com.velbebex.guitarchords.utils;

import android.widget.ImageView;

import d.w.d.g_2;

public final class ImageLoader {

    public final static void load(ImageView view, String imageUrl) {
        companion.load(view, imageUrl);

    }

    public static final Companion companion = new Companion();

    public static final class Companion {

        public final void load(ImageView view, String imageUrl) {
            g_2.b(view, "view");

            // Spinning progress drawable shown while the image loads
            b.q.a.a_2 progressDrawable = new b.q.a.a_2(view.getContext());
            // Stroke width and center radius of the spinner, in that order, as the Glide
            // placeholder.
            progressDrawable.b(5.0f);
            progressDrawable.a(30.0f);
            progressDrawable.start();

            // A null or empty URL skips the Glide request entirely, so the view keeps whatever it
            // showed before.
            if (!(imageUrl == null || imageUrl.length() == 0)) {
                com.bumptech.glide.b_2.d(view.getContext()).a(imageUrl).a(progressDrawable).a(view);
            }

        }

        private Companion() {
        }
    }
}
