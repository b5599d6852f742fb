package res;

import androidx.annotation.NonNull;

/** The main graph's global actions, with the edit-route action under its generated name. */
public class NavGraphDirections extends MainNavGraphDirections {
  @NonNull
  public static EditRouteFragmentAction actionGlobalEditRouteFragment(boolean fromGalteTro) {
    return actionEditRoute(fromGalteTro);
  }
}
