/*
 * Holds typed references to the views of the navigation menu layout, so callers can reach them
 * without repeated id lookups. inflate builds the layout from LayoutRes.menu_navigation_fragment
 * and passes its root to bind. bind looks up each required child by id and wraps the button-like
 * children in their own binding objects. It then hands everything to the private constructor. bind
 * either returns an instance with every field filled or throws naming the first id it could not
 * find, so no field is left null. The root view must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.res.LayoutRes;
import app.res.ResourceIds;

/**
 * The constructor is private, so instances come only from bind or inflate, and every reference is
 * final and set once.
 */
public final class MenuNavigationBinding {
  /**
   * The same object as menuRoot; it is kept private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * anchorGuardButton, createRouteButton, offlineMapsButton and searchIslandsButton hold
   * ComponentButtonBinding2 wrappers. faqButton, informationButton and symbolKeyButton hold
   * ComponentButtonBinding wrappers. Each wrapper is built by its type's bind from the child view
   * found under the matching id.
   */
  @NonNull
  public final ComponentButtonBinding2 anchorGuardButton;

  @NonNull
  public final LogInPromptBinding bannerLogin;

  @NonNull
  public final BecomeProBinding bannerPremium;

  @NonNull
  public final View bottomSection;

  /**
   * Found under button_map_settings, and userProfileButton under button_user_profile, so these
   * field names do not follow their ids.
   */
  @NonNull
  public final ButtonItemBinding mapSettingsButton;

  @NonNull
  public final ButtonItemBinding userProfileButton;

  @NonNull
  public final ComponentButtonBinding2 createRouteButton;

  @NonNull
  public final ComponentButtonBinding faqButton;

  @NonNull
  public final ComponentButtonBinding informationButton;

  @NonNull
  public final ConstraintLayout itemsContainer;

  @NonNull
  public final ScrollView itemsScroll;

  /**
   * Found under the id ResourceIds.lifebouy, which is spelled differently from this field.
   */
  @NonNull
  public final ImageView lifebuoy;

  @NonNull
  public final ConstraintLayout manOverBoardButton;

  @NonNull
  public final TextView manOverBoardButtonText;

  @NonNull
  public final AppBarLayout menuContainer;

  @NonNull
  public final MaterialToolbar menuHeader;

  /**
   * Not a child lookup: bind casts the root view itself into this field.
   */
  @NonNull
  public final ConstraintLayout menuRoot;

  @NonNull
  public final ComponentButtonBinding2 offlineMapsButton;

  /**
   * Found under the id search_islands_and_geography.
   */
  @NonNull
  public final ComponentButtonBinding2 searchIslandsButton;

  @NonNull
  public final ComponentButtonBinding symbolKeyButton;

  /**
   * Only stores references. Every lookup and check happens in bind before this runs, so the
   * arguments arrive non-null.
   */
  private MenuNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentButtonBinding2 anchorGuardButton, @NonNull LogInPromptBinding bannerLogin,
      @NonNull BecomeProBinding bannerPremium, @NonNull View bottomSection,
      @NonNull ButtonItemBinding mapSettingsButton, @NonNull ButtonItemBinding userProfileButton,
      @NonNull ComponentButtonBinding2 createRouteButton,
      @NonNull ComponentButtonBinding faqButton, @NonNull ComponentButtonBinding informationButton,
      @NonNull ConstraintLayout itemsContainer, @NonNull ScrollView itemsScroll,
      @NonNull ImageView lifebuoy, @NonNull ConstraintLayout manOverBoardButton,
      @NonNull TextView manOverBoardButtonText, @NonNull AppBarLayout menuContainer,
      @NonNull MaterialToolbar menuHeader, @NonNull ConstraintLayout menuRoot,
      @NonNull ComponentButtonBinding2 offlineMapsButton,
      @NonNull ComponentButtonBinding2 searchIslandsButton,
      @NonNull ComponentButtonBinding symbolKeyButton) {
    this.rootView = rootView;
    this.anchorGuardButton = anchorGuardButton;
    this.bannerLogin = bannerLogin;
    this.bannerPremium = bannerPremium;
    this.bottomSection = bottomSection;
    this.mapSettingsButton = mapSettingsButton;
    this.userProfileButton = userProfileButton;
    this.createRouteButton = createRouteButton;
    this.faqButton = faqButton;
    this.informationButton = informationButton;
    this.itemsContainer = itemsContainer;
    this.itemsScroll = itemsScroll;
    this.lifebuoy = lifebuoy;
    this.manOverBoardButton = manOverBoardButton;
    this.manOverBoardButtonText = manOverBoardButtonText;
    this.menuContainer = menuContainer;
    this.menuHeader = menuHeader;
    this.menuRoot = menuRoot;
    this.offlineMapsButton = offlineMapsButton;
    this.searchIslandsButton = searchIslandsButton;
    this.symbolKeyButton = symbolKeyButton;
  }

  /**
   * Returns the view that was passed to bind; this is the view to add to a container to show the
   * menu.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false, so inflate returns the layout's own root rather than
   * parent, while a non-null parent still supplies layout parameters. The root is then added by
   * hand when requested. parent must be non-null when attachToParent is true, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static MenuNavigationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.menu_navigation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up nineteen children in a fixed order and stops at the first one that is absent, so this
   * order decides which id is reported when several are missing.
   */
  @NonNull
  public static MenuNavigationBinding bind(@NonNull View rootView) {
    // Id of the view being looked up, reported by name if it is missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the id that failed.
    missingId: {
      id = ResourceIds.anchor_guard_button;
      View anchorGuardButton = ViewBindings.findChildViewById(rootView, id);
      if (anchorGuardButton == null) {
        break missingId;
      }
      // Each child is wrapped right after it is found, so an exception from a nested bind
      // propagates before any later id is checked.
      ComponentButtonBinding2 binding_anchorGuardButton = ComponentButtonBinding2.bind(anchorGuardButton);

      id = ResourceIds.banner_login;
      View bannerLogin = ViewBindings.findChildViewById(rootView, id);
      if (bannerLogin == null) {
        break missingId;
      }
      LogInPromptBinding binding_bannerLogin = LogInPromptBinding.bind(bannerLogin);

      id = ResourceIds.banner_premium;
      View bannerPremium = ViewBindings.findChildViewById(rootView, id);
      if (bannerPremium == null) {
        break missingId;
      }
      BecomeProBinding binding_bannerPremium = BecomeProBinding.bind(bannerPremium);

      id = ResourceIds.bottom_section;
      // Kept as a plain View, with no wrapper and no narrower type.
      View bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      id = ResourceIds.button_map_settings;
      View mapSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (mapSettingsButton == null) {
        break missingId;
      }
      ButtonItemBinding binding_mapSettingsButton = ButtonItemBinding.bind(mapSettingsButton);

      id = ResourceIds.button_user_profile;
      View userProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (userProfileButton == null) {
        break missingId;
      }
      ButtonItemBinding binding_userProfileButton = ButtonItemBinding.bind(userProfileButton);

      id = ResourceIds.create_route_button;
      View createRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (createRouteButton == null) {
        break missingId;
      }
      ComponentButtonBinding2 binding_createRouteButton = ComponentButtonBinding2.bind(createRouteButton);

      id = ResourceIds.faq_button;
      View faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }
      ComponentButtonBinding binding_faqButton = ComponentButtonBinding.bind(faqButton);

      id = ResourceIds.information_button;
      View informationButton = ViewBindings.findChildViewById(rootView, id);
      if (informationButton == null) {
        break missingId;
      }
      ComponentButtonBinding binding_informationButton = ComponentButtonBinding.bind(informationButton);

      id = ResourceIds.items_container;
      ConstraintLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = ResourceIds.items_scroll;
      ScrollView itemsScroll = ViewBindings.findChildViewById(rootView, id);
      if (itemsScroll == null) {
        break missingId;
      }

      id = ResourceIds.lifebouy;
      ImageView lifebuoy = ViewBindings.findChildViewById(rootView, id);
      if (lifebuoy == null) {
        break missingId;
      }

      id = ResourceIds.man_over_board_button;
      ConstraintLayout manOverBoardButton = ViewBindings.findChildViewById(rootView, id);
      if (manOverBoardButton == null) {
        break missingId;
      }

      id = ResourceIds.man_over_board_button_text;
      TextView manOverBoardButtonText = ViewBindings.findChildViewById(rootView, id);
      if (manOverBoardButtonText == null) {
        break missingId;
      }

      id = ResourceIds.menu_container;
      AppBarLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = ResourceIds.menu_header;
      MaterialToolbar menuHeader = ViewBindings.findChildViewById(rootView, id);
      if (menuHeader == null) {
        break missingId;
      }

      // Cast rather than looked up, so it never triggers the missing-id path. If the root is
      // another view type, it throws ClassCastException instead.
      ConstraintLayout menuRoot = (ConstraintLayout) rootView;

      id = ResourceIds.offline_maps_button;
      View offlineMapsButton = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapsButton == null) {
        break missingId;
      }
      ComponentButtonBinding2 binding_offlineMapsButton = ComponentButtonBinding2.bind(offlineMapsButton);

      id = ResourceIds.search_islands_and_geography;
      View searchIslandsButton = ViewBindings.findChildViewById(rootView, id);
      if (searchIslandsButton == null) {
        break missingId;
      }
      ComponentButtonBinding2 binding_searchIslandsButton = ComponentButtonBinding2.bind(searchIslandsButton);

      id = ResourceIds.symbol_key_button;
      View symbolKeyButton = ViewBindings.findChildViewById(rootView, id);
      if (symbolKeyButton == null) {
        break missingId;
      }
      ComponentButtonBinding binding_symbolKeyButton = ComponentButtonBinding.bind(symbolKeyButton);

      // Reached only when all nineteen lookups succeed; the argument order must match the
      // constructor's parameter order.
      return new MenuNavigationBinding((ConstraintLayout) rootView, binding_anchorGuardButton,
          binding_bannerLogin, binding_bannerPremium, bottomSection, binding_mapSettingsButton,
          binding_userProfileButton, binding_createRouteButton, binding_faqButton,
          binding_informationButton, itemsContainer, itemsScroll, lifebuoy, manOverBoardButton,
          manOverBoardButtonText, menuContainer, menuHeader, menuRoot, binding_offlineMapsButton,
          binding_searchIslandsButton, binding_symbolKeyButton);
    }
    // getResourceName turns the numeric id into its full name, in the form package:type/entry. For
    // example, a missing faq_button gives a message ending in id/faq_button. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is what callers receive when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
