/*
 * Shows a Chord's image and favourite state inside a dialog cell. setChord stores the chord, sets
 * bit 0x1 and requests a rebind. executeBindings reads the image URL and favourite flag and sets
 * the heart drawable on the favourite icon. It passes the URL with the other ImageView to
 * ImageLoader.load. The chord is not observed, so edits to it appear only after setChord or
 * invalidateAll.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.velbebex.guitarchords.R;
import com.velbebex.guitarchords.models.Chord;
import com.velbebex.guitarchords.utils.ImageLoader;

public class DialogImageCellBindingImpl extends DialogImageCellBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The add-to-favourites layout is found by id in slot 3 and has no bound value.
        sViewsWithIds.put(R.id.addToFavouritesLayout, 3);
    }
    // 0x1: chord changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;

    public DialogImageCellBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the root layout, 1 the chord image, 2 the favourite icon and 3 the
        // id-mapped layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogImageCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; onFieldChange returns false for every call.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            );
        this.favouriteIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches the 0x3 mask below, so both images are recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 5 is accepted; any other id returns false.
        if (variableId != 5) {
            return false;
        }
        setChord((Chord) variable);
        return true;
    }

    @Override
    public void setChord(Chord Chord) {
        this.mChord = Chord;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setChord call made during this pass sets its bit
            // again and causes another pass.
            mDirtyFlags = 0;
        }
        Chord chord = mChord;
        String chordChordImgUrl = null;
        Boolean chordFavourite = null;
        Drawable favouriteIconChordFavouriteIcRemoveFavIcHeartFav = null;
        boolean chordFavouriteUnboxed = false;

        // 0x3 combines chord 0x1 and full rebind 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            if (chord != null) {
                chordChordImgUrl = chord.getChordImgUrl();
                // read chord.isFavourite()
                chordFavourite = chord.isFavourite();
            }
            // a missing favourite flag counts as false
            chordFavouriteUnboxed = ViewDataBinding.safeUnbox(chordFavourite);
            if((dirtyFlags & 0x3L) != 0) {
                if (chordFavouriteUnboxed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read chord.isFavourite() ? R.drawable.ic_heart_fav : R.drawable.ic_heart_remove_fav
            favouriteIconChordFavouriteIcRemoveFavIcHeartFav = getDrawableFromResource(this.favouriteIcon, ((chordFavouriteUnboxed) ? (R.drawable.ic_heart_fav) : (R.drawable.ic_heart_remove_fav)));
        }
        // Example: isFavourite() returning true shows ic_heart_fav. False, null or a null chord
        // shows ic_heart_remove_fav, and a null chord also sends a null URL to ImageLoader.load.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.favouriteIcon, favouriteIconChordFavouriteIcRemoveFavIcHeartFav);
            ImageLoader.load(this.mboundView1, chordChordImgUrl);
        }
    }
}
