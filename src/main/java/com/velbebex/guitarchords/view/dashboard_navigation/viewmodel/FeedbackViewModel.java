/*
 * Holds the subject and message of a feedback form as bindable LiveData and sends them through the
 * Retrofit service from ApiClient. submitFeedback checks both fields, raises loading and enqueues
 * the call. The shared submitCallback lowers loading and shows a toast; on success it also clears
 * the fields and sets feedbackSent to true.
 */
package com.velbebex.guitarchords.view.dashboard_navigation.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import chords.app.core.network.ApiClient;

import com.velbebex.guitarchords.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

@SuppressWarnings("unused")
public final class FeedbackViewModel extends androidx.lifecycle.AndroidViewModel {

    private Context context;

    private MutableLiveData<String> subject = new MutableLiveData<>();
    private MutableLiveData<String> message = new MutableLiveData<>();
    /**
     * Observers see true only after a successful response; a failure or an error response sets it
     * back to false.
     */
    private ObservableBoolean feedbackSent;
    private final ObservableBoolean loading;

    public FeedbackViewModel(Application application) {
        super(application);

        Intrinsics.checkParameterIsNotNull(application, "application");
        this.context = application.getApplicationContext();
        feedbackSent = new ObservableBoolean(false);
        // Starts false, the ObservableBoolean default.
        loading = new ObservableBoolean();
    }

    /**
     * Uses setValue, so it must run on the main thread; on Android Retrofit delivers enqueue
     * callbacks there, and that is where it is called from.
     */
    private void clearFields() {
        this.subject.setValue("");
        this.message.setValue("");
    }

    /**
     * Both fields must be non-null and non-empty, while whitespace such as " " still counts as
     * filled in.
     */
    private boolean hasRequiredFields() {
        return this.subject.getValue() != null
                && !Intrinsics.areEqual(this.subject.getValue(), "")
                && this.message.getValue() != null
                && !Intrinsics.areEqual(this.message.getValue(), "");
    }

    public final MutableLiveData<String> getMessage() {
        return message;
    }

    public final MutableLiveData<String> getSubject() {
        return subject;
    }

    public final ObservableBoolean getFeedbackSent() {
        return feedbackSent;
    }

    public final ObservableBoolean getLoading() {
        return loading;
    }

    /**
     * One callback instance serves every submission, since it touches only this view model's own
     * state.
     */
    private final retrofit2.Callback<Void> submitCallback =
            new retrofit2.Callback<Void>() {
                @Override
                public void onResponse(retrofit2.Call<Void> call, Response<Void> response) {
                    Intrinsics.checkParameterIsNotNull(call, "call");
                    Intrinsics.checkParameterIsNotNull(response, "response");
                    loading.set(false);
                    // A non-2xx status such as 500 counts as a failure even though the request
                    // reached the server.
                    if (response.isSuccessful()) {
                        AppUtils.companion.showToast(context, "Feedback submitted successfully");
                        clearFields();
                        feedbackSent.set(true);
                    } else {
                        AppUtils.companion.showToast(context, "Something went wrong, please try again");
                        feedbackSent.set(false);
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<Void> call, Throwable t) {
                    Intrinsics.checkParameterIsNotNull(call, "call");
                    Intrinsics.checkParameterIsNotNull(t, "t");
                    loading.set(false);
                    AppUtils.companion.showToast(context, "Something went wrong, please try again");
                    feedbackSent.set(false);
                }
            };

    public final void submitFeedback() {

        if (hasRequiredFields()) {

            loading.set(true);

            // The field values are read at send time, so edits made while the call is in flight do
            // not change what is sent.
            retrofit2.Call<Void> call = ApiClient.companion.getService().sendFeedback(this.subject.getValue(), this.message.getValue());
            if (call != null) {
                call.enqueue(submitCallback);
            }

        } else {
            AppUtils.companion.showToast(context, "Above fields are mandatory");
        }

    }

}
