/*
 * Binds the dashboard menu layout, which has no variables or expressions. It only locates the four
 * cards, the share and rate views and the version text by id, and hands them to the
 * DashboardCardsBinding constructor. Its flag is a single bit that invalidateAll sets and
 * executeBindings clears, so a rebind updates no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velbebex.guitarchords.R;

/**
 * Binding class for the layout holding the dashboard cards.
 */
public class MainMenuBinding extends DashboardCardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The ids map to indexes 1 to 7 of the bindings array, and index 0 holds the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.basicChordsCardView, 1);
        sViewsWithIds.put(R.id.chordLibraryCardView, 2);
        sViewsWithIds.put(R.id.favouritesChordCardView, 3);
        sViewsWithIds.put(R.id.feedbackCardView, 4);
        sViewsWithIds.put(R.id.versionTxt, 5);
        sViewsWithIds.put(R.id.shareBtn, 6);
        sViewsWithIds.put(R.id.rateBtn, 7);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // dirty flags, all bits set until the first rebind
    private long mDirtyFlags = -1L;

    public MainMenuBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Eight slots: the root at 0 and the seven id-mapped views at 1 to 7.
        this(component, root, mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    private MainMenuBinding(@Nullable DataBindingComponent component,
                            @NonNull View root,
                            @NonNull Object[] bindings) {
        // The last three arguments are passed as the rate view (index 7), the share view (6) and
        // then the version text (5), not in index order. The casts match those views' types.
        super(component, root, 0
                , (CardView) bindings[1]
                , (CardView) bindings[2]
                , (CardView) bindings[3]
                , (CardView) bindings[4]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[5]
        );
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observer slots exist, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind. Clearing the flag is what makes hasPendingBindings report
        // false after the first pass.
        synchronized (this) {
            mDirtyFlags = 0;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused because the layout declares no variables.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single pending bit and schedules a pass that only clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
