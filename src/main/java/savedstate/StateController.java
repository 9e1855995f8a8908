package savedstate;

/** Saves and restores the state of its owner. */
public final class StateController {
  public final StateOwner owner;

  public StateController(StateOwner owner) {
    this.owner = owner;
  }
}
