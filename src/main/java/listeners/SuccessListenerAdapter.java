package listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/** Hands a task's result to a callback (kind 5: the detector's barcodes). */
public final class SuccessListenerAdapter implements OnSuccessListener {
    private final Function1 callback;

    /**
     * kind is not stored. Every instance just forwards the result.
     */
    public SuccessListenerAdapter(int kind, Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        callback.invoke(result);
    }
}
