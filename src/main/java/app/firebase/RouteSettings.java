package app.firebase;

/**
 * Whether the database connection is up, read before a write (ConnectivityMonitor answers it).
 */
public interface RouteSettings {
	boolean isConnected();
}
