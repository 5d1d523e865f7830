/*
 * Keeps the favourites screen's views in step with a FavouritesViewModel. setViewModel and the
 * observers of the model's observable boolean and LiveData string set bits in mDirtyFlags, and
 * executeBindings later takes and clears those bits, then updates only the views whose inputs
 * changed. The boolean decides whether the empty-state layout and its text are visible, and the
 * string becomes the title text. A tap on the add-chord layout goes through onClickCallback to the
 * model's showOptions. The bits are 0x1 for a boolean change, 0x2 for a string change, 0x4 for a
 * model swap and 0x8 for a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.generated.callback.ClickListenerImpl;

import com.velbebex.guitarchords.R;
import com.velbebex.guitarchords.view.dashboard_navigation.viewmodel.FavouritesViewModel;

/**
 * Binding class for the favourites layout.
 */
public class FavouritesBinding extends FavouritesBaseBinding implements ClickListenerImpl.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with no binding expression are found by id: mapBindings puts the tip layout at
        // index 5 and the recycler view at index 6. Indexes 1 to 4 hold the empty-state layout,
        // the add-chord layout, the title text and the empty text, and index 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tip_layout, 5);
        sViewsWithIds.put(R.id.favouritesRecyclerView, 6);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView emptyText;
    // listeners
    private final View.OnClickListener clickListener;
    // dirty flags, all bits set until the first rebind
    private long mDirtyFlags = -1L;

    public FavouritesBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private FavouritesBinding(@Nullable DataBindingComponent component,
                              @NonNull View root,
                              @NonNull Object[] bindings) {
        // The 2 reserves two observer slots, 0 for the boolean and 1 for the title LiveData,
        // matching the slot numbers used in executeBindings and onFieldChange.
        super(component, root, 2
                , (RecyclerView) bindings[6]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[5]
        );
        // Each view located through its binding tag has that tag cleared here, so the tag does not
        // stay on the view.
        emptyStateLayout.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleText = (TextView) bindings[3];
        titleText.setTag(null);
        emptyText = (TextView) bindings[4];
        emptyText.setTag(null);
        addChordLayout.setTag(null);

        // Links this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        clickListener = new ClickListenerImpl(this, 1);

        // Replaces the initial all-ones flags with the full-refresh bit 0x8 and schedules the
        // first pass, so the click listener gets attached and every bound view is filled once.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a value registered in slot 0 or 1 changes. A true result makes the base
        // class request a rebind, and any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeEmptyState((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets the empty-state bit 0x1. Any other id leaves the flags untouched and
     * returns false, so no rebind follows.
     */
    private boolean onChangeEmptyState(ObservableBoolean EmptyState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as onChangeEmptyState, but for the title LiveData and bit 0x2.
     */
    private boolean onChangeTitle(MutableLiveData<String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClickCallback(int sourceId, View callbackView) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        FavouritesViewModel viewModel = this.viewModel;


        // The model is read into a local once, so a setViewModel call cannot make it null between
        // this check and the showOptions call. With no model the tap does nothing, and the source
        // id is not consulted.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.showOptions();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A bit set while this pass runs stays in
        // mDirtyFlags for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        FavouritesViewModel viewModel = this.viewModel;
        // viewModelEmptyStateViewVISIBLEViewGONE
        int viewModelEmptyStateViewVISIBLEViewGONE = 0;
        // viewModelEmptyState.get()
        boolean viewModelEmptyStateB = false;
        // viewModelTitle value
        String viewModelTitleA = null;
        // viewModelEmptyState.get() ? View.VISIBLE : View.GONE
        int viewModelEmptyStateBViewVISIBLEViewGONE = 0;
        // viewModel.getEmptyState()
        ObservableBoolean viewModelEmptyState1 = null;
        // viewModel.getTitle()
        MutableLiveData<String> viewModelTitle1 = null;

        // 0xf covers bits 0x1 to 0x8. Example: after setViewModel alone the flags are 0x4, which
        // passes both the 0xd and 0xe tests but not the 0x8 test. Both values are read again, and
        // the click listener is left as it is.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEmptyState()
                    viewModelEmptyState1 = viewModel.getLoadingState();
                }
                // Moves observer slot 0 to the boolean now returned, or releases it when the model
                // or the boolean is null. Change callbacks therefore come from the object now
                // shown rather than from a previous model's.
                updateRegistration(0, viewModelEmptyState1);


                if (viewModelEmptyState1 != null) {
                    // read viewModel.getEmptyState().get()
                    viewModelEmptyStateB = viewModelEmptyState1.get();
                }
                // The bits 0x10 to 0x80 added here only mark, on the local copy, which side of the
                // visibility choice was taken. The view updates below test only the low four bits.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelEmptyStateB) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.getEmptyState().get() ? View.VISIBLE : View.GONE
                    viewModelEmptyStateBViewVISIBLEViewGONE = ((viewModelEmptyStateB) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.getEmptyState().get() ? View.VISIBLE : View.GONE
                    viewModelEmptyStateViewVISIBLEViewGONE = ((viewModelEmptyStateB) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xe covers the title bit 0x2, a model swap 0x4 and a full refresh 0x8. A change of
            // the boolean alone (0x1) skips this block, and the title is not rewritten.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitle1 = viewModel.getHintText();
                }
                // Slot 1 observes the LiveData returned by getHintText. Its changes reach
                // onChangeTitle only while a lifecycle owner is set on this binding.
                updateLiveDataRegistration(1, viewModelTitle1);


                if (viewModelTitle1 != null) {
                    // read viewModel.getTitle().getValue()
                    viewModelTitleA = viewModelTitle1.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model or boolean leaves the flag false, so both the empty-state layout and
            // its text become GONE.
            this.emptyStateLayout.setVisibility(viewModelEmptyStateViewVISIBLEViewGONE);
            this.emptyText.setVisibility(viewModelEmptyStateBViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // When the model or its LiveData is null, setText receives null.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleA);
        }
        // Only a full refresh sets 0x8, so the listener is attached once per invalidateAll rather
        // than on every change. It reads the model at tap time, so swapping the model needs no
        // reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.addChordLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true while any bit, including a model or full-refresh bit, is still waiting
            // for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by 0x8. The 0xd mask, the
            // 0xe mask and the 0x8 test all include that bit, so one pass refreshes everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 7 is the id setViewModel reports. Any other id returns false and changes nothing, and
        // a value that is not a FavouritesViewModel fails the cast.
        if (variableId != 7) {
            return false;
        }
        setViewModel((FavouritesViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable FavouritesViewModel viewModel) {
        // The model is stored before bit 0x4 is set, so the pass scheduled by requestRebind reads
        // the new model and moves both observer slots to its values.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells property-change listeners on this binding that variable 7 changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }


}
