/*
 * Connects the inflated harbour-details layout to typed references. bind looks up each required
 * child view by resource ID, casts it to its expected class, and hands the results to the private
 * constructor, which stores them in public final fields. inflate builds the view tree from
 * LayoutRes.harbour_details_fullscreen and then calls bind, so both entry points end in the same
 * lookups. The first view that cannot be found stops the lookups and is reported by resource name
 * in a NullPointerException, so a returned binding never holds a null reference. The getter
 * methods return the same instances the fields hold, under other names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutRes;
import app.res.ResourceIds;
import com.core.nautical.widget.HarborDescriptionLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Each instance is tied to one view tree and holds no state beyond the references it was given.
 */
public final class HarbourDetailsBinding {
  /**
   * Fields are set once in the constructor and never reassigned. Each one holds the view found
   * under the resource ID named in bind, and that ID is not always spelled like the field.
   */
  @NonNull
  public final ConstraintLayout callContainer;

  @NonNull
  public final ConstraintLayout contactContainer;

  @NonNull
  public final ConstraintLayout contactInfoContainer;

  @NonNull
  public final ConstraintLayout descriptionContainer;

  @NonNull
  public final ConstraintLayout emailContainer;

  /**
   * Filled from ResourceIds.clGetHamnGuidenContainer, whose capitalisation differs from the field
   * name.
   */
  @NonNull
  public final ConstraintLayout getHamnguidenContainer;

  @NonNull
  public final ConstraintLayout hamnguidenColoredBarContainer;

  @NonNull
  public final ConstraintLayout hamnguidenDescriptionContainer;

  @NonNull
  public final ConstraintLayout hamnguidenTopBarContainer;

  @NonNull
  public final ConstraintLayout harbourServicesListContainer;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ConstraintLayout mooringContainer;

  @NonNull
  public final ConstraintLayout websiteContainer;

  /**
   * Looked up under ResourceIds.close_btn and cast to ImageView.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * generalDescription, maritimeDescription and regularDescription share the
   * HarborDescriptionLayout type and are told apart only by their IDs. Swapping two of them in the
   * constructor call would still compile.
   */
  @NonNull
  public final HarborDescriptionLayout generalDescription;

  /**
   * Holds the nested binding built from the banner, not the View found under
   * ResourceIds.hamnguidenBanner.
   */
  @NonNull
  public final HamnguidenMemberBinding hamnguidenBanner;

  @NonNull
  public final TextView availableInHamnguiden;

  /**
   * Filled from ResourceIds.harbour_booking_boat_details_link. The reminder field below comes from
   * harbour_booking_boat_details_reminder.
   */
  @NonNull
  public final TextView draraRoLink;

  @NonNull
  public final TextView draraRoReminder;

  /**
   * Cast to MaterialCalendarView, so the layout must use that class under
   * ResourceIds.harbour_booking_calendar; any other class makes bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final MaterialCalendarView bookingCalendar;

  @NonNull
  public final TextView bookingDescription;

  @NonNull
  public final TextView bookingTitle;

  @NonNull
  public final TextView contactCallTitle;

  @NonNull
  public final TextView contactCallUrl;

  @NonNull
  public final TextView contactCallUrlSecond;

  @NonNull
  public final TextView contactContactInfoTitle;

  @NonNull
  public final TextView contactContactInfoUrl;

  @NonNull
  public final TextView contactEmailTitle;

  @NonNull
  public final TextView contactEmailUrl;

  @NonNull
  public final TextView contactWebsiteTitle;

  @NonNull
  public final TextView contactWebsiteUrl;

  @NonNull
  public final TextView getHamnguiden;

  @NonNull
  public final TextView hamnguidenLabel;

  @NonNull
  public final TextView harbourPosition;

  @NonNull
  public final TextView harbourTitle;

  @NonNull
  public final TextView seeAllServices;

  @NonNull
  public final TextView servicesLabel;

  @NonNull
  public final RecyclerView imagesList;

  /**
   * Declared among the RecyclerView fields, but bound as a ConstraintLayout from
   * ResourceIds.harbour_images_list_container, separately from the list itself.
   */
  @NonNull
  public final ConstraintLayout imagesListContainer;

  @NonNull
  public final RecyclerView serviceList;

  @NonNull
  public final TextView video;

  @NonNull
  public final HarborDescriptionLayout maritimeDescription;

  @NonNull
  public final HarborDescriptionLayout regularDescription;

  /**
   * Kept as a plain View rather than cast to a layout class, so bind accepts a root of any class.
   */
  @NonNull
  private final View rootView;

  /**
   * Stores the arguments by position, and bind must pass them in exactly this order. Many
   * neighbouring parameters share a type, TextView or ConstraintLayout. Adding a view therefore
   * means adding a field, a parameter here, a lookup in bind and an argument at the matching
   * position, and the compiler will not catch a misplaced argument.
   */
  private HarbourDetailsBinding(@NonNull View rootView, @NonNull ConstraintLayout callContainer,
      @NonNull ConstraintLayout contactContainer, @NonNull ConstraintLayout contactInfoContainer,
      @NonNull ConstraintLayout descriptionContainer, @NonNull ConstraintLayout emailContainer,
      @NonNull ConstraintLayout getHamnguidenContainer,
      @NonNull ConstraintLayout hamnguidenColoredBarContainer,
      @NonNull ConstraintLayout hamnguidenDescriptionContainer,
      @NonNull ConstraintLayout hamnguidenTopBarContainer,
      @NonNull ConstraintLayout harbourServicesListContainer,
      @NonNull ConstraintLayout headerContainer, @NonNull ConstraintLayout mooringContainer,
      @NonNull ConstraintLayout websiteContainer, @NonNull ImageView closeButton,
      @NonNull HarborDescriptionLayout generalDescription,
      @NonNull HamnguidenMemberBinding hamnguidenBanner,
      @NonNull TextView availableInHamnguiden, @NonNull TextView draraRoLink,
      @NonNull TextView draraRoReminder, @NonNull MaterialCalendarView bookingCalendar,
      @NonNull TextView bookingDescription, @NonNull TextView bookingTitle,
      @NonNull TextView contactCallTitle, @NonNull TextView contactCallUrl,
      @NonNull TextView contactCallUrlSecond, @NonNull TextView contactContactInfoTitle,
      @NonNull TextView contactContactInfoUrl, @NonNull TextView contactEmailTitle,
      @NonNull TextView contactEmailUrl, @NonNull TextView contactWebsiteTitle,
      @NonNull TextView contactWebsiteUrl, @NonNull TextView getHamnguiden,
      @NonNull TextView hamnguidenLabel, @NonNull TextView harbourPosition,
      @NonNull TextView harbourTitle, @NonNull TextView seeAllServices,
      @NonNull TextView servicesLabel, @NonNull RecyclerView imagesList,
      @NonNull ConstraintLayout imagesListContainer, @NonNull RecyclerView serviceList,
      @NonNull TextView video, @NonNull HarborDescriptionLayout maritimeDescription,
      @NonNull HarborDescriptionLayout regularDescription) {
    this.rootView = rootView;
    this.callContainer = callContainer;
    this.contactContainer = contactContainer;
    this.contactInfoContainer = contactInfoContainer;
    this.descriptionContainer = descriptionContainer;
    this.emailContainer = emailContainer;
    this.getHamnguidenContainer = getHamnguidenContainer;
    this.hamnguidenColoredBarContainer = hamnguidenColoredBarContainer;
    this.hamnguidenDescriptionContainer = hamnguidenDescriptionContainer;
    this.hamnguidenTopBarContainer = hamnguidenTopBarContainer;
    this.harbourServicesListContainer = harbourServicesListContainer;
    this.headerContainer = headerContainer;
    this.mooringContainer = mooringContainer;
    this.websiteContainer = websiteContainer;
    this.closeButton = closeButton;
    this.generalDescription = generalDescription;
    this.hamnguidenBanner = hamnguidenBanner;
    this.availableInHamnguiden = availableInHamnguiden;
    this.draraRoLink = draraRoLink;
    this.draraRoReminder = draraRoReminder;
    this.bookingCalendar = bookingCalendar;
    this.bookingDescription = bookingDescription;
    this.bookingTitle = bookingTitle;
    this.contactCallTitle = contactCallTitle;
    this.contactCallUrl = contactCallUrl;
    this.contactCallUrlSecond = contactCallUrlSecond;
    this.contactContactInfoTitle = contactContactInfoTitle;
    this.contactContactInfoUrl = contactContactInfoUrl;
    this.contactEmailTitle = contactEmailTitle;
    this.contactEmailUrl = contactEmailUrl;
    this.contactWebsiteTitle = contactWebsiteTitle;
    this.contactWebsiteUrl = contactWebsiteUrl;
    this.getHamnguiden = getHamnguiden;
    this.hamnguidenLabel = hamnguidenLabel;
    this.harbourPosition = harbourPosition;
    this.harbourTitle = harbourTitle;
    this.seeAllServices = seeAllServices;
    this.servicesLabel = servicesLabel;
    this.imagesList = imagesList;
    this.imagesListContainer = imagesListContainer;
    this.serviceList = serviceList;
    this.video = video;
    this.maritimeDescription = maritimeDescription;
    this.regularDescription = regularDescription;
  }

  /**
   * Returns the view that was given to bind; when the binding comes from inflate, this is the
   * freshly inflated layout root.
   */
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * These getters return the same objects as the public fields under different names, so code
   * using either reaches one view. For example, getTvVideo() and video are the same TextView.
   */
  public TextView getHarbourBookingTitle() { return bookingTitle; }
  public TextView getHarbourBookingDesc() { return bookingDescription; }
  public ConstraintLayout getClHamnguidenTopBarContainer() { return hamnguidenTopBarContainer; }
  public ConstraintLayout getClGetHamnGuidenContainer() { return getHamnguidenContainer; }
  public ConstraintLayout getClHamnguidenColoredBarContainer() { return hamnguidenColoredBarContainer; }
  public TextView getTvVideo() { return video; }
  public ConstraintLayout getClHamnguidenDescriptionContainer() { return hamnguidenDescriptionContainer; }
  public ConstraintLayout getClHarbourServicesListContainer() { return harbourServicesListContainer; }
  public ConstraintLayout getClContactContainer() { return contactContainer; }
  public ConstraintLayout getClEmailContainer() { return emailContainer; }
  public TextView getTvContactEmailUrl() { return contactEmailUrl; }
  public ConstraintLayout getClWebsiteContainer() { return websiteContainer; }
  public TextView getTvContactWebsiteUrl() { return contactWebsiteUrl; }
  public ConstraintLayout getClCallContainer() { return callContainer; }
  public TextView getTvContactCallUrl() { return contactCallUrl; }
  public ConstraintLayout getClContactInfoContainer() { return contactInfoContainer; }
  public TextView getTvContactContactInfoUrl() { return contactContactInfoUrl; }
  public TextView getTvContactCallUrlSecond() { return contactCallUrlSecond; }
  /**
   * The two draraRo getters return the boat-details reminder and link views.
   */
  public TextView getHarbourBookingDraraRoReminder() { return draraRoReminder; }
  public TextView getHarbourBookingDraraRoLink() { return draraRoLink; }
  public MaterialCalendarView getHarbourBookingCalendar() { return bookingCalendar; }

  /**
   * Inflates without attaching, so that parent, when given, still supplies the layout parameters
   * for the root. The root is then added to parent only if attachToParent is true. parent may be
   * null only when attachToParent is false, because otherwise addView is called on it.
   */
  @NonNull
  public static HarbourDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.harbour_details_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Sending the inflated tree through bind keeps a single lookup path, so a missing child
    // surfaces here as the same NullPointerException.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the views below rootView, so
   * the root itself is never matched by these IDs. Each view is required: a null result breaks out
   * of the labeled block, skipping the constructor call, and the code after the block reports the
   * failed ID. Lookups run in a fixed order and stop at the first miss. For example, if both
   * clMooringContainer and tvVideo are absent, only clMooringContainer is reported.
   */
  @NonNull
  public static HarbourDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, reported if it is missing.
    int id;
    // The error path after this block is reached only by a break; running the block to its end
    // always returns.
    missingId: {
      // id is assigned before each lookup, so on a miss it names exactly the view just tried. For
      // example, if clCallContainer is found but clContactContainer is not, id equals
      // ResourceIds.clContactContainer when the block exits.
      id = ResourceIds.clCallContainer;
      // A view that has this ID but another class fails at the cast with a ClassCastException, not
      // with the missing-view message.
      ConstraintLayout callContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (callContainer == null) {
        break missingId;
      }

      id = ResourceIds.clContactContainer;
      ConstraintLayout contactContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contactContainer == null) {
        break missingId;
      }

      id = ResourceIds.clContactInfoContainer;
      ConstraintLayout contactInfoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contactInfoContainer == null) {
        break missingId;
      }

      id = ResourceIds.clDescriptionContainer;
      ConstraintLayout descriptionContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = ResourceIds.clEmailContainer;
      ConstraintLayout emailContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = ResourceIds.clGetHamnGuidenContainer;
      ConstraintLayout getHamnguidenContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (getHamnguidenContainer == null) {
        break missingId;
      }

      id = ResourceIds.clHamnguidenColoredBarContainer;
      ConstraintLayout hamnguidenColoredBarContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (hamnguidenColoredBarContainer == null) {
        break missingId;
      }

      id = ResourceIds.clHamnguidenDescriptionContainer;
      ConstraintLayout hamnguidenDescriptionContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (hamnguidenDescriptionContainer == null) {
        break missingId;
      }

      id = ResourceIds.clHamnguidenTopBarContainer;
      ConstraintLayout hamnguidenTopBarContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (hamnguidenTopBarContainer == null) {
        break missingId;
      }

      id = ResourceIds.clHarbourServicesListContainer;
      ConstraintLayout harbourServicesListContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (harbourServicesListContainer == null) {
        break missingId;
      }

      id = ResourceIds.clHeaderContainer;
      ConstraintLayout headerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ResourceIds.clMooringContainer;
      ConstraintLayout mooringContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mooringContainer == null) {
        break missingId;
      }

      id = ResourceIds.clWebsiteContainer;
      ConstraintLayout websiteContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (websiteContainer == null) {
        break missingId;
      }

      id = ResourceIds.close_btn;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.generalDescription;
      HarborDescriptionLayout generalDescription = (HarborDescriptionLayout) ViewBindings.findChildViewById(rootView, id);
      if (generalDescription == null) {
        break missingId;
      }

      id = ResourceIds.hamnguidenBanner;
      // Kept as a plain View because it is only handed on to the nested binding.
      View hamnguidenBanner = ViewBindings.findChildViewById(rootView, id);
      if (hamnguidenBanner == null) {
        break missingId;
      }
      // Runs only after the null check, so HamnguidenMemberBinding.bind never receives null from
      // here.
      HamnguidenMemberBinding hamnguidenBannerBinding = HamnguidenMemberBinding.bind(hamnguidenBanner);

      // These booking IDs are spelled differently from the draraRo fields they fill.
      id = ResourceIds.harbour_booking_boat_details_link;
      TextView draraRoLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (draraRoLink == null) {
        break missingId;
      }

      id = ResourceIds.harbour_booking_boat_details_reminder;
      TextView draraRoReminder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (draraRoReminder == null) {
        break missingId;
      }

      id = ResourceIds.harbour_booking_calendar;
      MaterialCalendarView bookingCalendar = (MaterialCalendarView) ViewBindings.findChildViewById(rootView, id);
      if (bookingCalendar == null) {
        break missingId;
      }

      id = ResourceIds.harbour_booking_desc;
      TextView bookingDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingDescription == null) {
        break missingId;
      }

      id = ResourceIds.harbour_booking_title;
      TextView bookingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingTitle == null) {
        break missingId;
      }

      // The images list and its container are looked up as two separate views, and each must be
      // present.
      id = ResourceIds.harbour_images_list;
      RecyclerView imagesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (imagesList == null) {
        break missingId;
      }

      id = ResourceIds.harbour_images_list_container;
      ConstraintLayout imagesListContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imagesListContainer == null) {
        break missingId;
      }

      id = ResourceIds.harbour_service_list;
      RecyclerView serviceList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (serviceList == null) {
        break missingId;
      }

      id = ResourceIds.maritimeDescription;
      HarborDescriptionLayout maritimeDescription = (HarborDescriptionLayout) ViewBindings.findChildViewById(rootView, id);
      if (maritimeDescription == null) {
        break missingId;
      }

      id = ResourceIds.regularDescription;
      HarborDescriptionLayout regularDescription = (HarborDescriptionLayout) ViewBindings.findChildViewById(rootView, id);
      if (regularDescription == null) {
        break missingId;
      }

      // From here on, each tv-prefixed ID fills a TextView field whose name drops the prefix, for
      // example tvAvailableInHamnguiden fills availableInHamnguiden.
      id = ResourceIds.tvAvailableInHamnguiden;
      TextView availableInHamnguiden = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableInHamnguiden == null) {
        break missingId;
      }

      id = ResourceIds.tvContactCallTitle;
      TextView contactCallTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactCallTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvContactCallUrl;
      TextView contactCallUrl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactCallUrl == null) {
        break missingId;
      }

      id = ResourceIds.tvContactCallUrlSecond;
      TextView contactCallUrlSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactCallUrlSecond == null) {
        break missingId;
      }

      id = ResourceIds.tvContactContactInfoTitle;
      TextView contactContactInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactContactInfoTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvContactContactInfoUrl;
      TextView contactContactInfoUrl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactContactInfoUrl == null) {
        break missingId;
      }

      id = ResourceIds.tvContactEmailTitle;
      TextView contactEmailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactEmailTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvContactEmailUrl;
      TextView contactEmailUrl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactEmailUrl == null) {
        break missingId;
      }

      id = ResourceIds.tvContactWebsiteTitle;
      TextView contactWebsiteTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactWebsiteTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvContactWebsiteUrl;
      TextView contactWebsiteUrl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactWebsiteUrl == null) {
        break missingId;
      }

      id = ResourceIds.tvGetHamnguiden;
      TextView getHamnguiden = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (getHamnguiden == null) {
        break missingId;
      }

      id = ResourceIds.tvHamnguidenLabel;
      TextView hamnguidenLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hamnguidenLabel == null) {
        break missingId;
      }

      id = ResourceIds.tvHarbourPosition;
      TextView harbourPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (harbourPosition == null) {
        break missingId;
      }

      id = ResourceIds.tvHarbourTitle;
      TextView harbourTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (harbourTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvSeeAllServices;
      TextView seeAllServices = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seeAllServices == null) {
        break missingId;
      }

      id = ResourceIds.tvServicesLabel;
      TextView servicesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (servicesLabel == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 43 views were found.
      id = ResourceIds.tvVideo;
      TextView video = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter list, not the lookup order above. The
      // banner argument is the nested binding, not the raw view.
      return new HarbourDetailsBinding(rootView, callContainer, contactContainer,
          contactInfoContainer, descriptionContainer, emailContainer, getHamnguidenContainer,
          hamnguidenColoredBarContainer, hamnguidenDescriptionContainer, hamnguidenTopBarContainer,
          harbourServicesListContainer, headerContainer, mooringContainer, websiteContainer,
          closeButton, generalDescription, hamnguidenBannerBinding, availableInHamnguiden,
          draraRoLink, draraRoReminder, bookingCalendar, bookingDescription, bookingTitle,
          contactCallTitle, contactCallUrl, contactCallUrlSecond, contactContactInfoTitle,
          contactContactInfoUrl, contactEmailTitle, contactEmailUrl, contactWebsiteTitle,
          contactWebsiteUrl, getHamnguiden, hamnguidenLabel, harbourPosition, harbourTitle,
          seeAllServices, servicesLabel, imagesList, imagesListContainer, serviceList, video,
          maritimeDescription, regularDescription);
    }
    // This line is reached only through a break, so id holds the ID of the first missing view.
    // getResourceName turns that ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name; for a missing tvVideo, for
    // example, it ends with tvVideo's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
