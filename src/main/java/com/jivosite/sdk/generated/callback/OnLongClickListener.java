/*
 * Forwards each Android long click to a shared Listener together with the source id fixed at
 * construction, so one listener can serve many views.
 */
package com.jivosite.sdk.generated.callback;

import android.view.View;

public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    final Listener mListener; final int mSourceId;
    public OnLongClickListener(Listener listener, int sourceId)  {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public boolean onLongClick(android.view.View view) {
        // The listener's boolean is returned to Android as whether the long click was consumed.
        return mListener._internalCallbackOnLongClick(mSourceId, view);
    }
    public interface Listener {
        boolean _internalCallbackOnLongClick(int sourceId , android.view.View view);
    }
}
