package selection;

/** The versions looked up for a module and the one chosen: -1 local, 1 remote, 0 none. */
public final class ModuleChoice {
  public final int kind;
  public int localVersion;
  public int remoteVersion;
  /**
   * -1 picks localVersion, 1 picks remoteVersion, and 0 picks neither.
   */
  public int selection;

  public ModuleChoice(int kind) {
    this.kind = kind;
  }
}
