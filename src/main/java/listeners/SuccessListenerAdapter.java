package listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import functions.Callback;

/** Hands a task's result to a callback (kind 5: the detector's barcodes). */
public final class SuccessListenerAdapter implements OnSuccessListener {
    private final Callback callback;

    public SuccessListenerAdapter(int kind, Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        callback.invoke(result);
    }
}
