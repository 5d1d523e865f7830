package com.velbebex.guitarchords.view.dashboard_navigation.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.databinding.k;
import androidx.lifecycle.p;

import chords.app.core.network.ApiClient;

import com.velbebex.guitarchords.utils.AppUtils;

import d.w.d.g_2;

import g.r;

@SuppressWarnings("unused")
public final class FeedbackViewModel extends androidx.lifecycle.a_2 {

    private Context context;

    private p<String> subject = new p<>();
    private p<String> message = new p<>();
    private k feedbackSent;
    private final k loading;

    public FeedbackViewModel(Application application) {
        super(application);

        g_2.b(application, "application");
        this.context = application.getApplicationContext();
        feedbackSent = new k(false);
        // Unlike feedbackSent, loading is created without an initial value.
        loading = new k();
    }

    private void clearFields() {
        this.subject.b("");
        this.message.b("");
    }

    /**
     * Both subject and message must be non-null and non-empty; whitespace-only text still passes.
     */
    private boolean hasRequiredFields() {
        return this.subject.a() != null
                && !g_2.a((Object) this.subject.a(), (Object) "")
                && this.message.a() != null
                && !g_2.a((Object) this.message.a(), (Object) "");
    }

    public final p<String> getMessage() {
        return message;
    }

    public final p<String> getSubject() {
        return subject;
    }

    public final k getFeedbackSent() {
        return feedbackSent;
    }

    public final k getLoading() {
        return loading;
    }

    private final g.d_2<Void> submitCallback =
            new g.d_2<Void>() {
                @Override
                public void a(g.b_2<Void> call, r<Void> response) {
                    g_2.b(call, "call");
                    g_2.b(response, "response");
                    loading.a(false);
                    // Only a successful HTTP status clears the fields and marks feedbackSent;
                    // other statuses keep the input for a retry.
                    if (response.c()) {
                        AppUtils.companion.showToast(context, "Feedback submitted successfully");
                        clearFields();
                        feedbackSent.a(true);
                    } else {
                        AppUtils.companion.showToast(context, "Something went wrong, please try again");
                        feedbackSent.a(false);
                    }
                }

                @Override
                public void a(g.b_2<Void> call, Throwable t) {
                    g_2.b(call, "call");
                    g_2.b(t, "t");
                    // On network failure the loading flag is cleared first, so the UI stops
                    // spinning before the error toast.
                    loading.a(false);
                    AppUtils.companion.showToast(context, "Something went wrong, please try again");
                    feedbackSent.a(false);
                }
            };

    public final void submitFeedback() {

        if (hasRequiredFields()) {

            // Set before the call starts; both callback paths reset it.
            loading.a(true);

            g.b_2<Void> call = ApiClient.companion.getService().sendFeedback(this.subject.a(), this.message.a());
            // If the service returns no call, loading stays true because no callback will run.
            if (call != null) {
                call.a(submitCallback);
            }

        } else {
            AppUtils.companion.showToast(context, "Above fields are mandatory");
        }

    }

}
