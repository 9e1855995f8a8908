package profiles;

/** Hears the outcome of a profile install and its diagnostics. */
public interface InstallDiagnostics {
  void onResultReceived(int code, Object data);

  void onDiagnosticReceived();
}
