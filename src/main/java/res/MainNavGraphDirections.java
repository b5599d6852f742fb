package res;

import app.res.NavDirections2;

/** The main graph's global actions under the name the feature directions use. */
public class MainNavGraphDirections extends NavDirections2 {
}
