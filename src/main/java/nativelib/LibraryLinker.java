package nativelib;

import android.util.Log;

/** Logging of the native-library loader. */
public final class LibraryLinker {
  private LibraryLinker() {}

  public static void log(String format, Object[] args) {
    // A mismatch between format and args throws IllegalFormatException.
    Log.d("LibraryLinker", String.format(format, args));
  }
}
