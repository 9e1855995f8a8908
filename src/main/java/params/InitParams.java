package params;

import android.os.IInterface;

/** The binder-backed arguments handed to a flag provider's init. */
public interface InitParams extends IInterface {
}
