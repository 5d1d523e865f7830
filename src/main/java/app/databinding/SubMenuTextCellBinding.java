/*
 * Declares the card view and the sub-menu variable for the sub-menu text cell layout. It provides
 * static inflate methods that return the concrete binding for R.layout.sub_menu_text_cell_layout,
 * and leaves setSubMenu to the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velbebex.guitarchords.R;
import com.velbebex.guitarchords.models.SubMenu;

/**
 * Base binding class for {@link R.layout#sub_menu_text_cell_layout}.
 * Intended to be base class for {@link SubMenuTextCellBindingImpl}.
 */
public abstract class SubMenuTextCellBinding extends ViewDataBinding {

    // Views
    @Nullable
    public final CardView cardView;
    // Variables
    @Nullable
    protected SubMenu subMenu;

    /**
     * Keeps the card reference final. In the concrete binding this card is the layout's root view.
     */
    protected SubMenuTextCellBinding(Object component, View root, int localFieldCount, @Nullable CardView cardView) {
        super(component, root, localFieldCount);

        this.cardView = cardView;
    }

    @NonNull
    public static SubMenuTextCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SubMenuTextCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, cast to this type. When
        // attachToRoot is true, the inflated view is also added to root.
        return (SubMenuTextCellBinding) inflateInternal(inflater, R.layout.sub_menu_text_cell_layout, root, attachToRoot, component);
    }

    public abstract void setSubMenu(@Nullable SubMenu model);

}
