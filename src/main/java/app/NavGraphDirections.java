package app;

/** The main graph's global actions, as imported from the app package. */
public class NavGraphDirections extends res.NavGraphDirections {
}
