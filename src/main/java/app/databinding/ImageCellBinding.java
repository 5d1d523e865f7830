/*
 * Declares the chord image view and the chord variable for the image cell layout. It also supplies
 * static inflate methods that build the concrete binding for R.layout.image_cell_layout, and
 * leaves setChord to the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velbebex.guitarchords.R;
import com.velbebex.guitarchords.models.Chord;

/**
 * Base binding class for {@link R.layout#image_cell_layout}.
 * Intended to be base class for {@link ImageCellBindingImpl}.
 */
public abstract class ImageCellBinding extends ViewDataBinding {

    // Views
    @Nullable
    public final ImageView chordImage;
    // Variables
    @Nullable
    protected Chord chord;

    /**
     * Keeps the image view reference final. A subclass passes it in its super call.
     */
    protected ImageCellBinding(Object component, View root, int localFieldCount, @Nullable ImageView chordImage) {
        super(component, root, localFieldCount);

        this.chordImage = chordImage;
    }

    /**
     * Uses the default binding component and delegates to the four-argument overload.
     */
    @NonNull
    public static ImageCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, cast to this type. When
        // attachToRoot is true, the inflated view is also added to root.
        return (ImageCellBinding) inflateInternal(inflater, R.layout.image_cell_layout, root, attachToRoot, component);
    }

    public abstract void setChord(@Nullable Chord model);

}
