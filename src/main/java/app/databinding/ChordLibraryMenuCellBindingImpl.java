/*
 * Shows a ChordLibraryMenu's name in the cell's TextView. setMenu stores the menu, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then reads the name and writes it whenever the menu
 * changed or a full rebind was requested. No observable is registered, so later edits to the same
 * menu object show only after another setMenu or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velbebex.guitarchords.models.ChordLibraryMenu;

public class ChordLibraryMenuCellBindingImpl extends ChordLibraryMenuCellBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: menu changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ChordLibraryMenuCellBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the card view, which is the root, and 1 is the name text. No views are
        // looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ChordLibraryMenuCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since nothing here is watched; onFieldChange therefore always
        // returns false.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (TextView) bindings[1]
            );
        this.cardView.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still matches the 0x3 mask, so the name is re-read.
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
        // Only variable id 2 is accepted; any other id returns false.
        if (variableId != 2) {
            return false;
        }
        setMenu((ChordLibraryMenu) variable);
        return true;
    }

    @Override
    public void setMenu(ChordLibraryMenu Menu) {
        this.mMenu = Menu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock lets a setMenu call made during this pass set
        // its bit again and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // menu
        ChordLibraryMenu menu = mMenu;
        // menu.name
        String menuName = null;

        // 0x3 combines menu 0x1 and full rebind 0x2. A null menu leaves the name null, which
        // clears the text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (menu != null) {
                menuName = menu.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, menuName);
        }
    }
}
