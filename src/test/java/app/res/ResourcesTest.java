/*
 * Robolectric checks of generated resources, run in a plain AppCompatActivity that supplies the
 * inflater and the fragment manager. One test inflates every view binding class on the test
 * classpath and collects the failures. The other inflates three navigation graphs and checks that
 * each action id in R.id exists in a graph and leads to a node in that graph.
 */
package app.res;

import static org.junit.Assert.*;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.*;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every binding inflates from its layout and finds its views; every action id resolves in a graph. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    AppCompatActivity c = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    // Hosted destinations (the nav host's start fragment) stand as plain fragments: only layouts are checked here.
    c.getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
      @Override public Fragment instantiate(ClassLoader l, String n) {
        return n.startsWith("androidx.") ? super.instantiate(l, n) : new Fragment();
      }
    });
    List<String> failed = new ArrayList<>();
    // Lists the compiled binding classes in their package directory, so the classes must sit on
    // disk rather than in a jar. Nested classes, which carry $ in their names, are skipped.
    for (String f : new File(getClass().getClassLoader().getResource("app/ui/binding").toURI()).list()) {
      if (!f.endsWith(".class") || f.contains("$")) continue;
      Class<?> b = Class.forName("app.ui.binding." + f.replace(".class", ""));
      for (Method m : b.getMethods()) {
        // Only the three-argument inflate(LayoutInflater, ViewGroup, boolean) is called, with
        // attach false so that the root is only returned.
        if (!m.getName().equals("inflate") || m.getParameterCount() != 3) continue;
        try {
          assertNotNull(m.invoke(null, c.getLayoutInflater(), new FrameLayout(c), false));
        } catch (Throwable e) {
          while (e.getCause() != null) e = e.getCause();
          failed.add(b.getSimpleName() + ": " + e);
        }
      }
    }
    assertTrue(failed.toString(), failed.isEmpty());
  }

  @Test
  public void everyActionResolvesInItsGraph() throws Exception {
    AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    NavigatorProvider p = new NavigatorProvider();
    p.addNavigator(new NavGraphNavigator(p));
    // The graphs hold fragment and dialog destinations, so NavInflater needs these navigators
    // besides the graph navigator.
    p.addNavigator(new FragmentNavigator(a, a.getSupportFragmentManager(), View.generateViewId()));
    p.addNavigator(new DialogFragmentNavigator(a, a.getSupportFragmentManager()));
    List<NavGraph> graphs = new ArrayList<>();
    for (int g : new int[] {NavigationResIds.navigation_graph, NavigationResIds.login_navigation_graph,
        NavigationResIds.navigation_graph_welcome_onboarding}) {
      graphs.add(new NavInflater(a, p).inflate(g));
    }
    for (Field f : com.core.nautical.R.id.class.getFields()) {
      // Matches action_global_x, action_x_to_y and action_x_pop, e.g. action_map_to_weather, but
      // not action_bar.
      if (!f.getName().matches("action_(global_\\w+|\\w+_(to_\\w+|pop))")) continue;
      NavAction act = null;
      NavGraph in = null;
      for (NavGraph g : graphs) if ((act = g.getAction(f.getInt(null))) != null) { in = g; break; }
      assertNotNull(f.getName(), act);
      // A pop-only action has no destination, so its popUpTo id is the one that must exist.
      int dest = act.getDestinationId() != 0 ? act.getDestinationId() : act.getNavOptions().getPopUpToId();
      assertNotNull(f.getName(), in.findNode(dest));
    }
  }
}
