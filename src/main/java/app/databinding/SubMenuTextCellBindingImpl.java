/*
 * Shows a sub menu's name in the cell's text view. setSubMenu stores the model and sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings reads getSubMenuName and sets it on the text
 * whenever either bit is set. The model is not observed, so a rename inside the SubMenu appears
 * only after setSubMenu or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velbebex.guitarchords.models.SubMenu;

/**
 * Binding class for {@link com.velbebex.guitarchords.R.layout#sub_menu_text_cell_layout} layout.
 */
public class SubMenuTextCellBindingImpl extends SubMenuTextCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final TextView subMenuNameText;
    // dirty flags, all bits set until the first rebind
    private long mDirtyFlags = -1L;

    public SubMenuTextCellBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Two slots: 0 is the root card view and 1 the name text, both located through binding
        // tags.
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private SubMenuTextCellBindingImpl(@Nullable DataBindingComponent component,
                                       @NonNull View root,
                                       @NonNull Object[] bindings) {
        // The root itself is passed as the base class's cardView, so clearing cardView's tag below
        // clears the root's binding tag.
        super(component, root, 0
                , (CardView) bindings[0]
        );
        subMenuNameText = (TextView) bindings[1];
        subMenuNameText.setTag(null);
        cardView.setTag(null);

        // Links this binding to the root card so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x2 and schedules the first pass, which fills
        // the name.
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
            // Copies and clears the flags under the lock, so a setSubMenu arriving during this
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // subMenuSubMenuName
        String subMenuSubMenuName = null;
        // subMenu
        SubMenu subMenu = this.subMenu;


        // Example: rebinding a cell to another item calls setSubMenu, which sets the flags to 0x1.
        // Since 0x1 & 0x3 is nonzero, the new name is read and shown on the next pass. A null
        // subMenu leaves the name null, and setText receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (subMenu != null) {
                    // read subMenu.subMenuName
                    subMenuSubMenuName = subMenu.getSubMenuName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.subMenuNameText, subMenuSubMenuName);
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
            // Assigns rather than ORs. 0x2 alone still passes the 0x3 test, so the name is reread
            // from the current model.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 6 is the id setSubMenu reports. Other ids return false, and a value that is not a
        // SubMenu fails the cast.
        if (variableId != 6) {
            return false;
        }
        setSubMenu((SubMenu) variable);
        return true;
    }

    @Override
    public void setSubMenu(@Nullable SubMenu subMenu) {
        // The model is stored before bit 0x1 is set, so the pass scheduled by requestRebind reads
        // the new sub menu.
        this.subMenu = subMenu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }


}
