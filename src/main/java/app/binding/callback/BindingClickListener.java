package app.binding.callback;

import android.view.View;

/**
 * The click listener the bindings attach to their views. It hands the click back to its binding
 * with the source id it was built with, so one handler can tell its views apart.
 */
public final class BindingClickListener implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public BindingClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    /**
     * Implemented by a binding; sourceId is the id its listener was built with.
     */
    public interface ClickHandler {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
