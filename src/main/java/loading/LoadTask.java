package loading;

import android.os.ConditionVariable;

import androidx.datastore.preferences.protobuf.o_2;

/** A load whose end opens loadCondition; error holds what made it fail, if anything. */
public final class LoadTask {
    public final ConditionVariable loadCondition = new ConditionVariable();
    public volatile o_2 error;

    public void complete(o_2 failure) {
        // error is written before the condition opens, and volatile makes it visible to a thread
        // woken by block().
        error = failure;
        loadCondition.open();
    }
}
