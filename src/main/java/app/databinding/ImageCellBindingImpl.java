/*
 * Loads a chord's image into the cell's image view. setChord stores the chord and sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings reads getChordImgUrl and passes it to
 * ImageLoader.load whenever either bit is set. No observable is registered, so a change inside the
 * Chord object shows only after setChord or invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velbebex.guitarchords.models.Chord;
import com.velbebex.guitarchords.utils.ImageLoader;

/**
 * Binding class for {@link com.velbebex.guitarchords.R.layout#image_cell_layout} layout.
 */
public class ImageCellBindingImpl extends ImageCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flags, all bits set until the first rebind
    private long mDirtyFlags = -1L;

    public ImageCellBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Two slots: 0 is the root layout and 1 the image view. With no id map, both are located
        // through their binding tags.
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private ImageCellBindingImpl(@Nullable DataBindingComponent component,
                                 @NonNull View root,
                                 @NonNull Object[] bindings) {
        // Zero observer slots, which is why onFieldChange returns false for every input.
        super(component, root, 0
                , (ImageView) bindings[1]
        );
        chordImage.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        // Replaces the initial all-ones flags with 0x2 and schedules the first image load.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setChord arriving during this pass
            // is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // chordChordImgUrl
        String chordChordImgUrl = null;
        // chord
        Chord chord = this.chord;


        // 0x3 means either bit is set. With a null chord the URL stays null, and load is still
        // called with null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (chord != null) {
                    // read chord.chordImgUrl
                    chordChordImgUrl = chord.getChordImgUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoader.load(this.chordImage, chordChordImgUrl);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced. 0x2 alone still passes the
            // 0x3 test, so the image loads again from the current chord.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 5 is the id setChord reports. Other ids return false and change nothing.
        if (variableId != 5) {
            return false;
        }
        setChord((Chord) variable);
        return true;
    }

    @Override
    public void setChord(@Nullable Chord chord) {
        // Every call sets 0x1 and requests a rebind, even when the same chord is passed again, so
        // the next pass calls load again. Several calls before that pass run share one load.
        this.chord = chord;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }


}
