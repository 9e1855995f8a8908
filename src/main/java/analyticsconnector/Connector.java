package analyticsconnector;

/** Connects other SDKs to analytics. */
public interface Connector {
}
