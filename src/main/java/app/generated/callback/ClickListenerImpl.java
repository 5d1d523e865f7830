package app.generated.callback;

import android.view.View;

/**
 * Click listener of a binding expression: a click is handed to the binding's callback with the
 * source id it was created with.
 */
public final class ClickListenerImpl implements View.OnClickListener {
    final ClickListener mListener;
    /**
     * Passed back on every click so that one callback can tell apart the expressions that created
     * its listeners.
     */
    final int mSourceId;

    public ClickListenerImpl(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackView) {
        mListener.onClickCallback(mSourceId, callbackView);
    }

    public interface ClickListener {
        void onClickCallback(int sourceId, View callbackView);
    }
}
