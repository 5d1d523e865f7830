/*
 * Shows a Chord's image and favourite state in a list cell. setChord stores the chord, sets bit
 * 0x1 and requests a rebind. executeBindings then reads the image URL and favourite flag and picks
 * a heart drawable for the favourite icon. It passes the URL and a second ImageView to
 * ImageLoader.load. The chord is not observed, so changes to its fields show only after setChord
 * or invalidateAll.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.velbebex.guitarchords.R;
import com.velbebex.guitarchords.models.Chord;
import com.velbebex.guitarchords.utils.ImageLoader;

public class DetailChordCellBindingImpl extends DetailChordCellBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.playTxt, 3);
        // The views with ids playTxt and variationsTxt fill slots 3 and 4, which become playText
        // and variationsIcon; nothing is bound to them.
        sViewsWithIds.put(R.id.variationsTxt, 4);
    }
    // 0x1: chord changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;

    public DetailChordCellBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 the root layout, 1 the chord image, 2 the favourite icon, then the two
        // views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DetailChordCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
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
            mDirtyFlags = 0;
        }
        // Copied to a local so that the whole pass uses one chord even if setChord runs during it.
        Chord chord = mChord;
        String chordChordImgUrl = null;
        Boolean chordFavourite = null;
        Drawable favouriteIconChordFavouriteIcRemoveFavIcHeartFav = null;
        boolean chordFavouriteUnboxed = false;

        // 0x3 combines chord 0x1 and full rebind 0x2, so both a new chord and invalidateAll
        // refresh both images.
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
        // Example: a chord whose isFavourite() returns true gets ic_heart_fav. False, null or a
        // null chord gets ic_heart_remove_fav, and a null chord also passes a null URL to
        // ImageLoader.load.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.favouriteIcon, favouriteIconChordFavouriteIcRemoveFavIcHeartFav);
            ImageLoader.load(this.mboundView1, chordChordImgUrl);
        }
    }
}
