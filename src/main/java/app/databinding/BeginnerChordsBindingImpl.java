/*
 * Keeps a progress bar, a message layout and a title text in step with a BasicChordsViewModel.
 * Setting the model, or a change in one of its three observed values, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears the flags, re-reads only the values
 * whose bits are set, re-registers listeners on them and writes visibility and text to the views.
 * A boolean that is true gives VISIBLE and false gives GONE. Every access to mDirtyFlags happens
 * under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.velbebex.guitarchords.R;
import com.velbebex.guitarchords.view.dashboard_navigation.viewmodel.BasicChordsViewModel;

public class BeginnerChordsBindingImpl extends BeginnerChordsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The recycler view has an id but no bound expression, so it is found by id and placed in
        // slot 4 of the bindings array.
        sViewsWithIds.put(R.id.beginnerChordsRecyclerView, 4);
    }
    // 0x1: listState, 0x2: loadingState, 0x4: title, 0x8: viewModel, 0x10: full rebind requested
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    private final TextView mboundView3;

    public BeginnerChordsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array: 0 the root, 1 the progress bar, 2 the message
        // layout, 3 the title text and 4 the recycler view. The private constructor casts from
        // those slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BeginnerChordsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves three observable slots: 0 for the list-state boolean, 1 for the loading boolean
        // and 2 for the title LiveData. These match the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (RecyclerView) bindings[4]
            , (ProgressBar) bindings[1]
            , (LinearLayout) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.progressBar.setTag(null);
        this.messageLayout.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so that the first pass shows the model's whole state.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. 0x10 alone matches every mask
                // in executeBindings, so all three values are recomputed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a change not yet applied, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is handled. Any other id returns false, so the caller can tell that
        // this layout lacks that variable.
        if (variableId != 1) {
            return false;
        }
        setViewModel((BasicChordsViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(BasicChordsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in all three masks in executeBindings, so a new model refreshes
            // every bound view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    private boolean onChangeViewModelLoadingState(ObservableBoolean ViewModelLoadingState, int fieldId) {
        // fieldId 0 marks a change of the whole value. Returning true lets the base class schedule
        // the rebind; any other fieldId returns false and nothing is marked.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListState(ObservableBoolean ViewModelListState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListState((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingState((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BasicChordsViewModel viewModel = mViewModel;
        ObservableBoolean viewModelListState = null;
        boolean viewModelListStateGet = false;
        int messageLayoutViewModelListStateViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelLoadingState = null;
        boolean viewModelLoadingStateGet = false;
        int progressBarViewModelLoadingStateViewVISIBLEViewGONE = 0;
        LiveData<String> viewModelTitle = null;
        String viewModelTitleGet = null;

        // 0x1f covers all five known bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 combines list state 0x1, model 0x8 and full rebind 0x10. For example, if only
            // the loading boolean fired (0x2), this block and the title block are skipped and only
            // the progress bar is written.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.listState
                    viewModelListState = viewModel.isEmptyState();
                }
                // Runs even when the model is null. Passing null removes any listener still
                // attached to an earlier model's observable.
                updateRegistration(0, viewModelListState);
                if (viewModelListState != null) {
                    viewModelListStateGet = viewModelListState.get();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelListStateGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // A null model or a null observable leaves the value false, so the message layout
                // becomes GONE.
                messageLayoutViewModelListStateViewVISIBLEViewGONE = ((viewModelListStateGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.isLoading();
                }
                // Slot 1 ties the loading boolean's changes to onChangeViewModelLoadingState.
                updateRegistration(1, viewModelLoadingState);
                if (viewModelLoadingState != null) {
                    viewModelLoadingStateGet = viewModelLoadingState.get();
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelLoadingStateGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Example: isLoading() holding true gives VISIBLE; false or a missing model gives
                // GONE.
                progressBarViewModelLoadingStateViewVISIBLEViewGONE = ((viewModelLoadingStateGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getHintText();
                }
                // The LiveData registration routes title changes to onChangeViewModelTitle through
                // slot 2. A null LiveData leaves the text null.
                updateLiveDataRegistration(2, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.getValue();
                }
            }
        }
        // Each view is written only when its own mask matched, mirroring the reads above.
        // Otherwise an untouched view would be reset to the default null or GONE.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.progressBar.setVisibility(progressBarViewModelLoadingStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.messageLayout.setVisibility(messageLayoutViewModelListStateViewVISIBLEViewGONE);
        }
    }
}
