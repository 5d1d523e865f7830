/*
 * Shows or hides the progress bar from the loading ObservableBoolean of a ChordMenuViewModel.
 * setViewModel and a change in that boolean each set a dirty bit and request a rebind.
 * executeBindings takes and clears the bits, fetches the boolean and re-registers its listener on
 * slot 0. It then sets the bar VISIBLE for true and GONE otherwise. The two recycler views are
 * exposed but not bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velbebex.guitarchords.R;
import com.velbebex.guitarchords.view.dashboard_navigation.viewmodel.ChordMenuViewModel;

public class TypeSelectorBindingImpl extends TypeSelectorBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.typeOfKeyRecyclerView, 2);
        // The key list goes in slot 2 and the chord-type list in slot 3; both are found by id.
        sViewsWithIds.put(R.id.typeOfChordsRecyclerView, 3);
    }
    // 0x1: loading, 0x2: viewModel, 0x4: full rebind requested
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public TypeSelectorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the root layout, 1 the progress bar, 2 the key list and 3 the chord-type
        // list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TypeSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot for the loading boolean. The slots are passed as 3 then 2 because
        // the superclass takes the chord-type list before the key list.
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[1]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches the 0x7 mask, so the loading flag is re-read.
                mDirtyFlags = 0x4L;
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
        // Only variable id 3 is accepted; any other id returns false.
        if (variableId != 3) {
            return false;
        }
        setViewModel((ChordMenuViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(ChordMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        // fieldId 0 marks a change of the whole value. Returning true lets the base class schedule
        // the rebind, and other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a change arriving mid-pass sets its bit again and
            // causes another pass.
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelLoading = null;
        ChordMenuViewModel viewModel = mViewModel;
        int progressBarViewModelLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingGet = false;

        // 0x7 covers loading 0x1, model 0x2 and full rebind 0x4, so any dirty bit re-reads the
        // flag.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
            }
            // Runs even with a null model. Passing null removes the listener left on an earlier
            // model's boolean.
            updateRegistration(0, viewModelLoading);
            if (viewModelLoading != null) {
                viewModelLoadingGet = viewModelLoading.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelLoadingGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Example: getLoading() holding true gives VISIBLE; false, a null boolean or a null
            // model gives GONE.
            progressBarViewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Written under the same mask as the read, so the bar is not reset to GONE by a pass where
        // nothing relevant changed.
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(progressBarViewModelLoadingViewVISIBLEViewGONE);
        }
    }
}
