/*
 * Binds a privacy and licence menu layout with a LinearLayout root to seventeen typed fields:
 * TextViews, BulletTextViews, two untyped divider Views and a toolbar. inflate creates the layout
 * detached, optionally attaches it and calls bind. bind resolves all seventeen IDs in a fixed
 * order and either constructs the holder or throws for the first ID that was not found. No field
 * is optional, so a layout variant lacking any of these IDs cannot be bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.core.nautical.widget.BulletTextView;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutRes;
import app.res.ResourceIds;

public final class MenuPrivacyBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BulletTextView aerialsDisclaimer;

  @NonNull
  public final BulletTextView aisProvider;

  @NonNull
  public final TextView chartsDk;

  @NonNull
  public final TextView chartsFi;

  @NonNull
  public final TextView chartsNo;

  @NonNull
  public final TextView chartsSe;

  @NonNull
  public final TextView detailedInfo;

  /**
   * Typed as plain View because bind makes no narrower cast; any view class carrying this ID
   * satisfies the lookup.
   */
  @NonNull
  public final View disclaimerDivider;

  @NonNull
  public final View disclaimerDivider2;

  @NonNull
  public final BulletTextView hybridMapDisclaimer;

  @NonNull
  public final MaterialToolbar menuHeader;

  @NonNull
  public final BulletTextView myVrDisclaimer;

  @NonNull
  public final BulletTextView nauticalChartsHeader;

  @NonNull
  public final TextView privacyLink;

  @NonNull
  public final TextView rightsLicenceHeader;

  @NonNull
  public final BulletTextView robotoFontDisclaimer;

  @NonNull
  public final TextView termsOfUseLink;

  private MenuPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull BulletTextView aerialsDisclaimer, @NonNull BulletTextView aisProvider,
      @NonNull TextView chartsDk, @NonNull TextView chartsFi, @NonNull TextView chartsNo,
      @NonNull TextView chartsSe, @NonNull TextView detailedInfo,
      @NonNull View disclaimerDivider, @NonNull View disclaimerDivider2,
      @NonNull BulletTextView hybridMapDisclaimer, @NonNull MaterialToolbar menuHeader,
      @NonNull BulletTextView myVrDisclaimer, @NonNull BulletTextView nauticalChartsHeader,
      @NonNull TextView privacyLink, @NonNull TextView rightsLicenceHeader,
      @NonNull BulletTextView robotoFontDisclaimer, @NonNull TextView termsOfUseLink) {
    this.rootView = rootView;
    this.aerialsDisclaimer = aerialsDisclaimer;
    this.aisProvider = aisProvider;
    this.chartsDk = chartsDk;
    this.chartsFi = chartsFi;
    this.chartsNo = chartsNo;
    this.chartsSe = chartsSe;
    this.detailedInfo = detailedInfo;
    this.disclaimerDivider = disclaimerDivider;
    this.disclaimerDivider2 = disclaimerDivider2;
    this.hybridMapDisclaimer = hybridMapDisclaimer;
    this.menuHeader = menuHeader;
    this.myVrDisclaimer = myVrDisclaimer;
    this.nauticalChartsHeader = nauticalChartsHeader;
    this.privacyLink = privacyLink;
    this.rightsLicenceHeader = rightsLicenceHeader;
    this.robotoFontDisclaimer = robotoFontDisclaimer;
    this.termsOfUseLink = termsOfUseLink;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation; the addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.fragment_menu_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPrivacyBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the ID whose view was not
    // found.
    int id;
    missingId: {
      id = ResourceIds.aerials_disclaimer;
      // The cast is checked at run time: a view with this ID of another class causes
      // ClassCastException, not the missing-ID exception.
      BulletTextView aerialsDisclaimer = (BulletTextView) ViewBindings.findChildViewById(rootView, id);
      if (aerialsDisclaimer == null) {
        break missingId;
      }

      id = ResourceIds.ais_provider;
      BulletTextView aisProvider = (BulletTextView) ViewBindings.findChildViewById(rootView, id);
      if (aisProvider == null) {
        break missingId;
      }

      id = ResourceIds.charts_dk;
      TextView chartsDk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chartsDk == null) {
        break missingId;
      }

      id = ResourceIds.charts_fi;
      TextView chartsFi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chartsFi == null) {
        break missingId;
      }

      id = ResourceIds.charts_no;
      TextView chartsNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chartsNo == null) {
        break missingId;
      }

      id = ResourceIds.charts_se;
      TextView chartsSe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chartsSe == null) {
        break missingId;
      }

      id = ResourceIds.detailed_info;
      TextView detailedInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailedInfo == null) {
        break missingId;
      }

      id = ResourceIds.disclaimer_divider;
      // No cast, matching the plain View field; only presence is checked.
      View disclaimerDivider = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerDivider == null) {
        break missingId;
      }

      id = ResourceIds.disclaimer_divider2;
      View disclaimerDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerDivider2 == null) {
        break missingId;
      }

      id = ResourceIds.hybrid_map_disclaimer;
      BulletTextView hybridMapDisclaimer = (BulletTextView) ViewBindings.findChildViewById(rootView, id);
      if (hybridMapDisclaimer == null) {
        break missingId;
      }

      // The lookup is limited to views under rootView, so the menu_header ID used by other layouts
      // cannot resolve to a view outside this one.
      id = ResourceIds.menu_header;
      MaterialToolbar menuHeader = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (menuHeader == null) {
        break missingId;
      }

      id = ResourceIds.my_vr_disclaimer;
      BulletTextView myVrDisclaimer = (BulletTextView) ViewBindings.findChildViewById(rootView, id);
      if (myVrDisclaimer == null) {
        break missingId;
      }

      id = ResourceIds.nautical_charts_header;
      BulletTextView nauticalChartsHeader = (BulletTextView) ViewBindings.findChildViewById(rootView, id);
      if (nauticalChartsHeader == null) {
        break missingId;
      }

      id = ResourceIds.privacy_link;
      TextView privacyLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyLink == null) {
        break missingId;
      }

      id = ResourceIds.rights_licence_header;
      TextView rightsLicenceHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightsLicenceHeader == null) {
        break missingId;
      }

      id = ResourceIds.roboto_font_disclaimer;
      BulletTextView robotoFontDisclaimer = (BulletTextView) ViewBindings.findChildViewById(rootView, id);
      if (robotoFontDisclaimer == null) {
        break missingId;
      }

      id = ResourceIds.terms_of_use_link;
      TextView termsOfUseLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseLink == null) {
        break missingId;
      }

      // The root cast happens only here, so a wrong root type is found after all seventeen lookups
      // have succeeded.
      return new MenuPrivacyBinding((LinearLayout) rootView, aerialsDisclaimer, aisProvider,
          chartsDk, chartsFi, chartsNo, chartsSe, detailedInfo, disclaimerDivider,
          disclaimerDivider2, hybridMapDisclaimer, menuHeader, myVrDisclaimer,
          nauticalChartsHeader, privacyLink, rightsLicenceHeader, robotoFontDisclaimer,
          termsOfUseLink);
    }
    // Only reached through a break; the ID becomes its resource name so the message names the
    // view, e.g. privacy_link, instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
