// Stands in for CameraX's handler executor: runs tasks on its handler's thread.
package e0;

import android.os.Handler;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class d_2 implements Executor {
    final Handler a;

    public d_2(Handler handler) {
        a = handler;
    }

    @Override
    public void execute(Runnable task) {
        if (!a.post(task)) {
            throw new RejectedExecutionException(a + " is shutting down");
        }
    }
}
