/*
 * Declares the two text fields and the view-model slot of the feedback screen binding. The
 * subclass passes the looked-up views in and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velbebex.guitarchords.view.dashboard_navigation.viewmodel.FeedbackViewModel;

/**
 * Base binding class for the feedback layout.
 * Intended to be base class for {@link FeedbackBinding}.
 */
public abstract class FeedbackBaseBinding extends ViewDataBinding {

    // Views
    @Nullable
    public final EditText feedbackEditText;
    @Nullable
    public final EditText contactEditText;
    // Variables
    @Nullable
    protected FeedbackViewModel viewModel;

    /**
     * Keeps the two text field references final. The annotations allow either of them to be null.
     */
    protected FeedbackBaseBinding(Object component, View root, int localFieldCount, @Nullable ImageView feedbackImage, @Nullable EditText feedbackEditText, @Nullable EditText contactEditText) {
        super(component, root, localFieldCount);

        this.feedbackEditText = feedbackEditText;
        this.contactEditText = contactEditText;
    }

    public abstract void setViewModel(@Nullable FeedbackViewModel model);

}
