/*
 * Drives the feedback screen under Robolectric against an OkHttp MockWebServer and checks what
 * reaches the server and what the screen shows afterwards. Before each test the server starts and
 * its root URL goes into the system property feedback.server.url, and after each test it is shut
 * down. submit goes through Host: it starts DashboardActivity with an empty Firebase tree, taps
 * the feedback card, fills both fields, taps Submit and returns the binding the assertions read.
 * Replies come back off the main thread, so results that depend on them are awaited with
 * Host.waitUntil rather than read at once.
 */
package com.velbebex.guitarchords;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.FeedbackBaseBinding;

import com.velbebex.guitarchords.view.dashboard_navigation.DashboardActivity;
import com.velbebex.guitarchords.view.dashboard_navigation.viewmodel.FeedbackViewModel;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.velbebex.guitarchords.Host.screen;
import static com.velbebex.guitarchords.Host.start;
import static com.velbebex.guitarchords.Host.tap;
import static com.velbebex.guitarchords.Host.waitUntil;
import static com.velbebex.guitarchords.Host.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * JUnit 4 builds a new instance for each test, so every test gets a fresh server on its own
     * port.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointTheAppAtTheServer() throws Exception {
        server.start();
        System.setProperty("feedback.server.url", server.url("/").toString());
    }

    @After
    public void stopTheServer() throws Exception {
        server.shutdown();
    }

    /** Opens the feedback screen, types the two fields and presses submit. */
    private static FeedbackBaseBinding submit(String subject, String message) throws Exception {
        DashboardActivity activity = start("{}");
        tap(activity.findViewById(R.id.feedbackCardView));
        FeedbackBaseBinding binding = DataBindingUtil.getBinding(screen(activity).getView());
        binding.contactEditText.setText(subject);
        binding.feedbackEditText.setText(message);
        // withText returns null when no shown view reads Submit, and tap then throws a
        // NullPointerException.
        tap(withText(binding.getRoot(), "Submit"));
        return binding;
    }

    private static ProgressBar progressBar(FeedbackBaseBinding binding) {
        // Relies on the progress bar being the root layout's second child; any other view there
        // gives a ClassCastException.
        return (ProgressBar) ((ViewGroup) binding.getRoot()).getChildAt(1);
    }

    @Test
    public void sendsTheSubjectAndMessageAndClearsTheFields() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200));
        FeedbackBaseBinding binding = submit("Chords", "More jazz chords, please");

        // Returns null if nothing arrives within 10 seconds, so a missing POST fails here with a
        // NullPointerException.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        // Form-encoded with percent escapes: each space becomes %20 and the comma becomes %2C.
        assertEquals("subject=Chords&message=More%20jazz%20chords%2C%20please", request.getBody().readUtf8());
        waitUntil(() -> "Feedback submitted successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", binding.contactEditText.getText().toString());
        assertEquals("", binding.feedbackEditText.getText().toString());
        assertEquals(View.GONE, progressBar(binding).getVisibility());
        // Reads FeedbackViewModel from the store of the fragment that owns the root view and
        // expects its sent flag to be set.
        assertTrue(new ViewModelProvider(FragmentManager.findFragment(binding.getRoot()))
                .get(FeedbackViewModel.class).getFeedbackSent().get());
    }

    @Test
    public void anErrorStatusKeepsTheText() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        FeedbackBaseBinding binding = submit("Chords", "Hello");
        // Checked straight after submit, while the 500 reply is still pending.
        assertEquals(View.VISIBLE, progressBar(binding).getVisibility());

        waitUntil(() -> "Something went wrong, please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Chords", binding.contactEditText.getText().toString());
        assertEquals("Hello", binding.feedbackEditText.getText().toString());
        assertEquals(View.GONE, progressBar(binding).getVisibility());
    }

    @Test
    public void aRefusedConnectionKeepsTheText() throws Exception {
        // With the server shut down first, nothing listens on the port, so the post cannot
        // connect.
        server.shutdown();
        FeedbackBaseBinding binding = submit("Chords", "Hello");

        waitUntil(() -> "Something went wrong, please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Hello", binding.feedbackEditText.getText().toString());
        assertEquals(View.GONE, progressBar(binding).getVisibility());
    }

    @Test
    public void anEmptyFieldSendsNothing() throws Exception {
        submit("Chords", "");

        // Read at once without waiting, so the empty-field check must show its toast within the
        // tap and its idle.
        assertEquals("Above fields are mandatory", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }
}
