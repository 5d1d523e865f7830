/*
 * Binds the feedback form to a FeedbackViewModel in both directions. The model's message and
 * subject LiveData fill the feedback and contact text fields, and text watchers write the user's
 * edits back into the same LiveData. An observable boolean from getLoading shows or hides the
 * progress bar, and the submit button sends taps to submitFeedback. Setters and observer callbacks
 * OR bits into mDirtyFlags (0x1 message, 0x2 loading, 0x4 subject, 0x8 model swap, 0x10 full
 * refresh), and executeBindings takes and clears them, rereading and updating only what those bits
 * touch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.generated.callback.ClickListenerImpl;

import com.velbebex.guitarchords.R;
import com.velbebex.guitarchords.view.dashboard_navigation.viewmodel.FeedbackViewModel;

/**
 * Binding class for the feedback layout.
 */
public class FeedbackBinding extends FeedbackBaseBinding implements ClickListenerImpl.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by id, at index 5. Index 1 is the contact field, 2 the feedback
        // field, 3 the submit button, 4 the progress bar and 0 the root.
        sViewsWithIds.put(R.id.feedback_image, 5);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final Button submitButton;
    @NonNull
    private final ProgressBar progressBar;
    // listeners
    private final View.OnClickListener clickListener;
    // dirty flags, all bits set until the first rebind
    private long mDirtyFlags = -1L;

    public FeedbackBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private FeedbackBinding(@Nullable DataBindingComponent component,
                            @NonNull View root,
                            @NonNull Object[] bindings) {
        // Three observer slots: 0 for the message LiveData, 1 for the loading boolean and 2 for
        // the subject LiveData. onFieldChange and executeBindings use the same numbers.
        super(component, root, 3
                , (ImageView) bindings[5]
                , (EditText) bindings[2]
                , (EditText) bindings[1]
        );
        // Clears the binding tags used to locate these views so they do not stay on the views.
        feedbackEditText.setTag(null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        submitButton = (Button) bindings[3];
        submitButton.setTag(null);
        progressBar = (ProgressBar) bindings[4];
        progressBar.setTag(null);
        contactEditText.setTag(null);

        setRootTag(root);
        // listeners
        clickListener = new ClickListenerImpl(this, 1);

        // Sets the full-refresh bit 0x10 and schedules the first pass. That pass fills the fields
        // and attaches the watchers and the click listener.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases are keyed by slot number, not listed in order. An unknown slot returns false
        // and causes no rebind.
        switch (localFieldId) {
            case 1:
                return onChangeProgressState((ObservableBoolean) object, fieldId);
            case 0:
                return onChangeFeedbackText((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeContactText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets the loading bit 0x2 and returns true so a rebind follows. Other ids do
     * nothing.
     */
    private boolean onChangeProgressState(ObservableBoolean ProgressState, int fieldId) {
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
    /**
     * Sets the message bit 0x1. This also fires after feedbackTextWatcher writes the user's own
     * text back, which leads to a rebind that sets the same text again.
     */
    private boolean onChangeFeedbackText(MutableLiveData<String> FeedbackText, int fieldId) {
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
     * Sets the subject bit 0x4. The same round trip happens through contactTextWatcher as for the
     * message.
     */
    private boolean onChangeContactText(MutableLiveData<String> ContactText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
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
        FeedbackViewModel viewModel = this.viewModel;
        // Reads the model once into a local so the null check and submitFeedback see the same
        // object. Without a model the tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.submitFeedback();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a bit set during this pass is kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModelSubjectAndroidxLiveDataLiveDataA
        String viewModelSubjectAndroidxLiveDataLiveDataA = null;
        // viewModel
        FeedbackViewModel viewModel = this.viewModel;
        // viewModelMessageAndroidxLiveDataLiveDataA
        String viewModelMessageAndroidxLiveDataLiveDataA = null;
        // viewModelLoadingB
        boolean viewModelLoadingB = false;
        // viewModelLoadingB ? View.VISIBLE : View.GONE
        int viewModelLoadingBViewVISIBLEViewGONE = 0;
        // viewModel.getMessage()
        MutableLiveData<String> viewModelMessage = null;
        // viewModel.getSubject()
        MutableLiveData<String> viewModelSubject = null;
        // viewModel.getLoading()
        ObservableBoolean viewModelLoading = null;

        // 0x1f covers all five bits. Example: the user types in the contact field, the watcher
        // sets the subject LiveData, and onChangeContactText sets 0x4. Here 0x4 passes only the
        // 0x1c test, so the subject is read again and put in the contact field while the message
        // and progress bar are left alone.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getMessage()
                    viewModelMessage = viewModel.getMessage();
                }
                // Slot 0 follows the current message LiveData, or is released when there is none.
                // Updates arrive only while a lifecycle owner is set on this binding.
                updateLiveDataRegistration(0, viewModelMessage);


                if (viewModelMessage != null) {
                    // read viewModel.getMessage().getValue()
                    viewModelMessageAndroidxLiveDataLiveDataA = viewModelMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelLoading = viewModel.getLoading();
                }
                // Slot 1 follows the loading boolean, and is released when the model or the
                // boolean is null.
                updateRegistration(1, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.getLoading().get()
                    viewModelLoadingB = viewModelLoading.get();
                }
                // Bits 0x20 and 0x40 only mark, on the local copy, which side of the visibility
                // choice was taken. The updates below test the low five bits.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelLoadingB) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.getLoading().get() ? View.VISIBLE : View.GONE
                    viewModelLoadingBViewVISIBLEViewGONE = ((viewModelLoadingB) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSubject()
                    viewModelSubject = viewModel.getSubject();
                }
                // Slot 2 follows the subject LiveData in the same way slot 0 follows the message.
                updateLiveDataRegistration(2, viewModelSubject);


                if (viewModelSubject != null) {
                    // read viewModel.getSubject().getValue()
                    viewModelSubjectAndroidxLiveDataLiveDataA = viewModelSubject.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // The binding library's setText adapter leaves the field alone when its text already
            // equals the new value. So writing the user's own edit back does not reset the cursor
            // or loop through the watcher again.
            TextViewBindingAdapter.setText(this.feedbackEditText, viewModelMessageAndroidxLiveDataLiveDataA);
        }
        // Only the full-refresh bit 0x10 attaches the two watchers and the click listener. Each
        // reads viewModel when it fires, so a later setViewModel redirects edits and taps without
        // reattaching. The watcher fields are set by their initializers before the constructor
        // body runs, so they are not null here.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.feedbackEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, feedbackTextWatcher);
            this.submitButton.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(this.contactEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contactTextWatcher);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null model or boolean leaves the flag false, and the progress bar becomes GONE.
            this.progressBar.setVisibility(viewModelLoadingBViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The contact field shows the subject LiveData, the same LiveData its watcher writes
            // to.
            TextViewBindingAdapter.setText(this.contactEditText, viewModelSubjectAndroidxLiveDataLiveDataA);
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
            // Replaces any pending bits with 0x10, which every mask in executeBindings includes.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 7 is the id setViewModel reports. Other ids return false and change nothing, and a
        // value that is not a FeedbackViewModel fails the cast.
        if (variableId != 7) {
            return false;
        }
        setViewModel((FeedbackViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable FeedbackViewModel viewModel) {
        // The model is stored before bit 0x8 is set, so the scheduled pass reads it and moves all
        // three observer slots to the new model's values.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells property-change listeners on this binding that variable 7 changed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Runs when the contact field's text changes and copies it into getSubject() of the model
     * current at that moment. A null model or a null LiveData drops the edit. LiveData.setValue
     * needs the main thread, where text change callbacks run.
     */
    private InverseBindingListener contactTextWatcher =  new InverseBindingListener() {
        @Override
        public void onChange() {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // contactEditText
            EditText contactEditText = FeedbackBinding.this.contactEditText;
            // viewModel.getSubject() != null
            boolean viewModelGetSubjectJavaLangObjectNull = false;
            // viewModel.getSubject()
            MutableLiveData<String> viewModelSubject = null;
            // viewModel
            FeedbackViewModel viewModel = FeedbackBinding.this.viewModel;
            // contactEditText.getText through same setting
            String contactEditTextGetTextThroughSame = null;

            // Reads the field's current text as a String before checking the model.
            contactEditTextGetTextThroughSame = TextViewBindingAdapter.getTextString(contactEditText);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSubject = viewModel.getSubject();
                viewModelGetSubjectJavaLangObjectNull = (viewModelSubject) != (null);
                if (viewModelGetSubjectJavaLangObjectNull) {





                    viewModelSubject.setValue(((contactEditTextGetTextThroughSame)));
                }
            }
        }
    };
    /**
     * Works like contactTextWatcher but copies the feedback field into getMessage(). The LiveData
     * change that follows sets bit 0x1 through onChangeFeedbackText.
     */
    private InverseBindingListener feedbackTextWatcher =  new InverseBindingListener() {
        @Override
        public void onChange() {
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // feedbackEditText
            EditText feedbackEditText = FeedbackBinding.this.feedbackEditText;
            // viewModel.getMessage() != null
            boolean viewModelGetMessageJavaLangObjectNull = false;
            // viewModel.getMessage()
            MutableLiveData<String> viewModelMessage = null;
            // viewModel
            FeedbackViewModel viewModel = FeedbackBinding.this.viewModel;
            // feedbackEditText.getText through same setting
            String feedbackEditTextGetTextThroughSame = null;

            feedbackEditTextGetTextThroughSame = TextViewBindingAdapter.getTextString(feedbackEditText);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMessage = viewModel.getMessage();
                viewModelGetMessageJavaLangObjectNull = (viewModelMessage) != (null);
                if (viewModelGetMessageJavaLangObjectNull) {





                    viewModelMessage.setValue(((feedbackEditTextGetTextThroughSame)));
                }
            }
        }
    };
}
