/*
 * Binds the profile-screen layout. bind finds each required child view by resource ID, wraps five
 * included sections in their own binding classes, and passes everything to the private
 * constructor. inflate builds the tree from LayoutRes.profile_fragment and then calls bind. The
 * first missing view ends binding with a NullPointerException carrying its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.res.LayoutRes;
import app.res.ResourceIds;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBindings;

public final class ProfileBinding {
  @NonNull
  public final Barrier bannersBarrier;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * This field, like the other nested-binding fields, stores the wrapping binding instead of the
   * raw View found under its ID.
   */
  @NonNull
  public final OverlayCompactBinding logInStatisticsOverlayBanner;

  @NonNull
  public final MaterialToolbar menuHeader;

  @NonNull
  public final BadgeIconBarBinding profileBadgeBar;

  /**
   * Filled from the constructor parameter floatingPrimaryButton; the field and parameter names
   * differ.
   */
  @NonNull
  public final Button profileFloatingPrimaryButton;

  /**
   * Same object as root: bind passes the root view, cast to ConstraintLayout, for both, so
   * container is never looked up by ID.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProBadgeBinding premiumBanner;

  @NonNull
  public final ProfileStatisticsBinding statisticsBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 tabViewPager;

  @NonNull
  public final OverlayInfoBinding verifyEmailOverlayBanner;

  /**
   * Returned by getRoot; it refers to the same view as container.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Parameters are positional, and bind passes them in this order; root and container receive the
   * same view.
   */
  private ProfileBinding(@NonNull ConstraintLayout root, @NonNull Barrier bannersBarrier,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull OverlayCompactBinding logInStatisticsOverlayBanner, @NonNull MaterialToolbar menuHeader,
      @NonNull BadgeIconBarBinding profileBadgeBar, @NonNull Button floatingPrimaryButton,
      @NonNull ConstraintLayout container, @NonNull ProBadgeBinding premiumBanner,
      @NonNull ProfileStatisticsBinding statisticsBar, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 tabViewPager,
      @NonNull OverlayInfoBinding verifyEmailOverlayBanner) {
    this.root = root;
    this.bannersBarrier = bannersBarrier;
    this.collapsingToolbar = collapsingToolbar;
    this.logInStatisticsOverlayBanner = logInStatisticsOverlayBanner;
    this.menuHeader = menuHeader;
    this.profileBadgeBar = profileBadgeBar;
    this.profileFloatingPrimaryButton = floatingPrimaryButton;
    this.container = container;
    this.premiumBanner = premiumBanner;
    this.statisticsBar = statisticsBar;
    this.tabLayout = tabLayout;
    this.tabViewPager = tabViewPager;
    this.verifyEmailOverlayBanner = verifyEmailOverlayBanner;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that parent can supply the layout parameters. The root is
    // added only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(LayoutRes.profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first null. Included sections are found as plain
   * Views and are wrapped only after their null check passes.
   */
  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // id is set before each lookup so the error path can name the view that failed. For example,
      // if both barrier_banners and menu_header are missing, only barrier_banners is reported.
      id = ResourceIds.barrier_banners;
      Barrier bannersBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bannersBarrier == null) {
        break missingId;
      }

      id = ResourceIds.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ResourceIds.log_in_statistics_overlay_banner;
      View logInStatisticsOverlayBanner = ViewBindings.findChildViewById(rootView, id);
      if (logInStatisticsOverlayBanner == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind never receives null from here.
      OverlayCompactBinding logInStatisticsOverlayBannerBinding = OverlayCompactBinding.bind(logInStatisticsOverlayBanner);

      id = ResourceIds.menu_header;
      MaterialToolbar menuHeader = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (menuHeader == null) {
        break missingId;
      }

      id = ResourceIds.profile_badge_bar;
      View profileBadgeBar = ViewBindings.findChildViewById(rootView, id);
      if (profileBadgeBar == null) {
        break missingId;
      }
      BadgeIconBarBinding profileBadgeBarBinding = BadgeIconBarBinding.bind(profileBadgeBar);

      id = ResourceIds.profile_floating_primary_button;
      Button floatingPrimaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (floatingPrimaryButton == null) {
        break missingId;
      }

      // The root itself serves as container and needs no lookup or null check. If the root is not
      // a ConstraintLayout, this cast throws a ClassCastException after the first six lookups have
      // succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIds.profile_premium_banner;
      View premiumBanner = ViewBindings.findChildViewById(rootView, id);
      if (premiumBanner == null) {
        break missingId;
      }
      ProBadgeBinding premiumBannerBinding = ProBadgeBinding.bind(premiumBanner);

      id = ResourceIds.profile_statistics_bar;
      View statisticsBar = ViewBindings.findChildViewById(rootView, id);
      if (statisticsBar == null) {
        break missingId;
      }
      ProfileStatisticsBinding statisticsBarBinding = ProfileStatisticsBinding.bind(statisticsBar);

      id = ResourceIds.profile_tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.profile_tab_view_pager;
      ViewPager2 tabViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (tabViewPager == null) {
        break missingId;
      }

      id = ResourceIds.verify_email_overlay_banner;
      View verifyEmailOverlayBanner = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailOverlayBanner == null) {
        break missingId;
      }
      OverlayInfoBinding verifyEmailOverlayBannerBinding = OverlayInfoBinding.bind(verifyEmailOverlayBanner);

      // The first argument repeats the cast of rootView, so root and container refer to one
      // object.
      return new ProfileBinding((ConstraintLayout) rootView, bannersBarrier, collapsingToolbar,
          logInStatisticsOverlayBannerBinding, menuHeader, profileBadgeBarBinding, floatingPrimaryButton,
          container, premiumBannerBinding, statisticsBarBinding, tabLayout, tabViewPager,
          verifyEmailOverlayBannerBinding);
    }
    // This line is reached only through a break, so id holds the first missing view's ID, and
    // getResourceName turns it into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
