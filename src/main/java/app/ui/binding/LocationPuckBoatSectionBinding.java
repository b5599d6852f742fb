/*
 * Binds the location_puck_boat_section layout: inflate builds the view tree, and bind looks up
 * fifty required child views by ID, then stores them with the root ConstraintLayout in public
 * final fields. The views form ten numbered slots, each with a constraint Group, a plain View, an
 * ImageView and two TextViews, so slot n is reached through sectionN, vectorSectionN, vectorStopN,
 * vectorStopDistN and vectorStopTimeN. Fields, constructor arguments and lookups all follow the
 * string order of the IDs, which puts 10 between 1 and 2. A missing view aborts binding with a
 * NullPointerException that names the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class LocationPuckBoatSectionBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view bind received, already cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to the views whose IDs it
   * references, so toggling sectionN can show or hide several views at once; the views it lists
   * are defined in the layout.
   */
  @NonNull
  public final Group section1;

  /**
   * Declared between section1 and section2 because the order follows the string order of the IDs;
   * every family below repeats it.
   */
  @NonNull
  public final Group section10;

  @NonNull
  public final Group section2;

  @NonNull
  public final Group section3;

  @NonNull
  public final Group section4;

  @NonNull
  public final Group section5;

  @NonNull
  public final Group section6;

  @NonNull
  public final Group section7;

  @NonNull
  public final Group section8;

  @NonNull
  public final Group section9;

  /**
   * Typed as plain View, so a view carrying any of these IDs binds whatever its class, and its
   * lookup can fail only when the view is absent.
   */
  @NonNull
  public final View vectorSection1;

  @NonNull
  public final View vectorSection10;

  @NonNull
  public final View vectorSection2;

  @NonNull
  public final View vectorSection3;

  @NonNull
  public final View vectorSection4;

  @NonNull
  public final View vectorSection5;

  @NonNull
  public final View vectorSection6;

  @NonNull
  public final View vectorSection7;

  @NonNull
  public final View vectorSection8;

  @NonNull
  public final View vectorSection9;

  /**
   * The assignment in bind casts the found view, so a view with one of these IDs that is not an
   * ImageView throws ClassCastException there rather than the missing-ID error.
   */
  @NonNull
  public final ImageView vectorStop1;

  @NonNull
  public final ImageView vectorStop10;

  @NonNull
  public final ImageView vectorStop2;

  @NonNull
  public final ImageView vectorStop3;

  @NonNull
  public final ImageView vectorStop4;

  @NonNull
  public final ImageView vectorStop5;

  @NonNull
  public final ImageView vectorStop6;

  @NonNull
  public final ImageView vectorStop7;

  @NonNull
  public final ImageView vectorStop8;

  @NonNull
  public final ImageView vectorStop9;

  /**
   * First of two TextView families per slot; vectorStopDistN and vectorStopTimeN share a type, so
   * nothing but their IDs keeps them apart.
   */
  @NonNull
  public final TextView vectorStopDist1;

  @NonNull
  public final TextView vectorStopDist10;

  @NonNull
  public final TextView vectorStopDist2;

  @NonNull
  public final TextView vectorStopDist3;

  @NonNull
  public final TextView vectorStopDist4;

  @NonNull
  public final TextView vectorStopDist5;

  @NonNull
  public final TextView vectorStopDist6;

  @NonNull
  public final TextView vectorStopDist7;

  @NonNull
  public final TextView vectorStopDist8;

  @NonNull
  public final TextView vectorStopDist9;

  /**
   * Second TextView family; like the others, each field is non-null in any instance because bind
   * returns only after all fifty lookups succeed.
   */
  @NonNull
  public final TextView vectorStopTime1;

  @NonNull
  public final TextView vectorStopTime10;

  @NonNull
  public final TextView vectorStopTime2;

  @NonNull
  public final TextView vectorStopTime3;

  @NonNull
  public final TextView vectorStopTime4;

  @NonNull
  public final TextView vectorStopTime5;

  @NonNull
  public final TextView vectorStopTime6;

  @NonNull
  public final TextView vectorStopTime7;

  @NonNull
  public final TextView vectorStopTime8;

  @NonNull
  public final TextView vectorStopTime9;

  /**
   * Private, so bind is the only source of instances. The fifty-one arguments are positional and
   * many share a type, so reordering this list without the call in bind would compile yet swap
   * views, for example storing vectorStopTime1 in vectorStopDist1.
   */
  private LocationPuckBoatSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group section1Group, @NonNull Group section10Group, @NonNull Group section2Group,
      @NonNull Group section3Group, @NonNull Group section4Group, @NonNull Group section5Group,
      @NonNull Group section6Group, @NonNull Group section7Group, @NonNull Group section8Group,
      @NonNull Group section9Group, @NonNull View vectorSection1, @NonNull View vectorSection10,
      @NonNull View vectorSection2, @NonNull View vectorSection3, @NonNull View vectorSection4,
      @NonNull View vectorSection5, @NonNull View vectorSection6, @NonNull View vectorSection7,
      @NonNull View vectorSection8, @NonNull View vectorSection9, @NonNull ImageView vectorStop1,
      @NonNull ImageView vectorStop10, @NonNull ImageView vectorStop2,
      @NonNull ImageView vectorStop3, @NonNull ImageView vectorStop4,
      @NonNull ImageView vectorStop5, @NonNull ImageView vectorStop6,
      @NonNull ImageView vectorStop7, @NonNull ImageView vectorStop8, @NonNull ImageView vectorStop9,
      @NonNull TextView vectorStopDist1, @NonNull TextView vectorStopDist10,
      @NonNull TextView vectorStopDist2, @NonNull TextView vectorStopDist3,
      @NonNull TextView vectorStopDist4, @NonNull TextView vectorStopDist5,
      @NonNull TextView vectorStopDist6, @NonNull TextView vectorStopDist7,
      @NonNull TextView vectorStopDist8, @NonNull TextView vectorStopDist9,
      @NonNull TextView vectorStopTime1, @NonNull TextView vectorStopTime10,
      @NonNull TextView vectorStopTime2, @NonNull TextView vectorStopTime3,
      @NonNull TextView vectorStopTime4, @NonNull TextView vectorStopTime5,
      @NonNull TextView vectorStopTime6, @NonNull TextView vectorStopTime7,
      @NonNull TextView vectorStopTime8, @NonNull TextView vectorStopTime9) {
    // rootView arrives already cast to ConstraintLayout by bind.
    this.rootView = rootView;
    // The Group parameters carry a suffix that the fields drop, so section1Group is stored in
    // section1, and likewise for the other nine.
    this.section1 = section1Group;
    this.section10 = section10Group;
    this.section2 = section2Group;
    this.section3 = section3Group;
    this.section4 = section4Group;
    this.section5 = section5Group;
    this.section6 = section6Group;
    this.section7 = section7Group;
    this.section8 = section8Group;
    this.section9 = section9Group;
    // Assignments keep the same 1, 10, 2 to 9 order as the parameters; leaving a field unassigned
    // here would not compile, because every field is final.
    this.vectorSection1 = vectorSection1;
    this.vectorSection10 = vectorSection10;
    this.vectorSection2 = vectorSection2;
    this.vectorSection3 = vectorSection3;
    this.vectorSection4 = vectorSection4;
    this.vectorSection5 = vectorSection5;
    this.vectorSection6 = vectorSection6;
    this.vectorSection7 = vectorSection7;
    this.vectorSection8 = vectorSection8;
    this.vectorSection9 = vectorSection9;
    this.vectorStop1 = vectorStop1;
    this.vectorStop10 = vectorStop10;
    this.vectorStop2 = vectorStop2;
    this.vectorStop3 = vectorStop3;
    this.vectorStop4 = vectorStop4;
    this.vectorStop5 = vectorStop5;
    this.vectorStop6 = vectorStop6;
    this.vectorStop7 = vectorStop7;
    this.vectorStop8 = vectorStop8;
    this.vectorStop9 = vectorStop9;
    this.vectorStopDist1 = vectorStopDist1;
    this.vectorStopDist10 = vectorStopDist10;
    this.vectorStopDist2 = vectorStopDist2;
    this.vectorStopDist3 = vectorStopDist3;
    this.vectorStopDist4 = vectorStopDist4;
    this.vectorStopDist5 = vectorStopDist5;
    this.vectorStopDist6 = vectorStopDist6;
    this.vectorStopDist7 = vectorStopDist7;
    this.vectorStopDist8 = vectorStopDist8;
    this.vectorStopDist9 = vectorStopDist9;
    this.vectorStopTime1 = vectorStopTime1;
    this.vectorStopTime10 = vectorStopTime10;
    this.vectorStopTime2 = vectorStopTime2;
    this.vectorStopTime3 = vectorStopTime3;
    this.vectorStopTime4 = vectorStopTime4;
    this.vectorStopTime5 = vectorStopTime5;
    this.vectorStopTime6 = vectorStopTime6;
    this.vectorStopTime7 = vectorStopTime7;
    this.vectorStopTime8 = vectorStopTime8;
    this.vectorStopTime9 = vectorStopTime9;
  }

  /**
   * Returns the root that bind received; the fifty numbered views are reached through the public
   * fields rather than through this method.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationPuckBoatSectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root instead of parent, while a
    // non-null parent still supplies its layout params; bind needs that root, not the parent.
    View root = inflater.inflate(LayoutRes.location_puck_boat_section, parent, false);
    // Adding the view here rather than through the inflater keeps the return value as the root; a
    // true flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks fifty IDs in a fixed order and either returns a fully populated binding or throws; it
   * never returns a partly filled one.
   */
  @NonNull
  public static LocationPuckBoatSectionBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so when a check breaks out, id still holds the ID whose
    // view was missing and the error path can name it.
    int id;
    // The labeled block lets any failed check jump past the return with break; the code after the
    // block runs only on failure.
    missingId: {
      id = ResourceIds.section1;
      // findChildViewById searches the children of rootView rather than rootView itself and
      // returns null if rootView is not a ViewGroup, so a non-ViewGroup root fails here and
      // reports section1.
      Group section1Group = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (section1Group == null) {
        break missingId;
      }

      id = ResourceIds.section10;
      // Checked second because of string order: if section10 and section2 were both absent, this
      // check breaks first and the message names section10.
      Group section10Group = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (section10Group == null) {
        break missingId;
      }

      id = ResourceIds.section2;
      Group section2Group = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (section2Group == null) {
        break missingId;
      }

      id = ResourceIds.section3;
      Group section3Group = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (section3Group == null) {
        break missingId;
      }

      id = ResourceIds.section4;
      Group section4Group = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (section4Group == null) {
        break missingId;
      }

      id = ResourceIds.section5;
      Group section5Group = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (section5Group == null) {
        break missingId;
      }

      id = ResourceIds.section6;
      Group section6Group = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (section6Group == null) {
        break missingId;
      }

      id = ResourceIds.section7;
      Group section7Group = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (section7Group == null) {
        break missingId;
      }

      id = ResourceIds.section8;
      Group section8Group = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (section8Group == null) {
        break missingId;
      }

      id = ResourceIds.section9;
      Group section9Group = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (section9Group == null) {
        break missingId;
      }

      id = ResourceIds.vector_section1;
      // The View family starts here; these lookups involve no narrowing cast, so only absence can
      // stop them.
      View vectorSection1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorSection1 == null) {
        break missingId;
      }

      id = ResourceIds.vector_section10;
      // vector_section10 follows vector_section1 for the same string-order reason as section10.
      View vectorSection10 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorSection10 == null) {
        break missingId;
      }

      id = ResourceIds.vector_section2;
      View vectorSection2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorSection2 == null) {
        break missingId;
      }

      id = ResourceIds.vector_section3;
      View vectorSection3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorSection3 == null) {
        break missingId;
      }

      id = ResourceIds.vector_section4;
      View vectorSection4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorSection4 == null) {
        break missingId;
      }

      id = ResourceIds.vector_section5;
      View vectorSection5 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorSection5 == null) {
        break missingId;
      }

      id = ResourceIds.vector_section6;
      View vectorSection6 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorSection6 == null) {
        break missingId;
      }

      id = ResourceIds.vector_section7;
      View vectorSection7 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorSection7 == null) {
        break missingId;
      }

      id = ResourceIds.vector_section8;
      View vectorSection8 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorSection8 == null) {
        break missingId;
      }

      id = ResourceIds.vector_section9;
      View vectorSection9 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorSection9 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop1;
      // ImageView family; for slot numbers the order is 1, 10, 2 to 9, so with vector_stop5 and
      // vector_stop10 both absent only vector_stop10 is reported.
      ImageView vectorStop1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStop1 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop10;
      ImageView vectorStop10 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStop10 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop2;
      ImageView vectorStop2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStop2 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop3;
      ImageView vectorStop3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStop3 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop4;
      ImageView vectorStop4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStop4 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop5;
      ImageView vectorStop5 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStop5 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop6;
      ImageView vectorStop6 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStop6 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop7;
      ImageView vectorStop7 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStop7 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop8;
      ImageView vectorStop8 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStop8 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop9;
      ImageView vectorStop9 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStop9 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop_dist1;
      // First TextView family; a view with this ID that is an ImageView or any other non-TextView
      // fails on the cast, not on the null check.
      TextView vectorStopDist1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStopDist1 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop_dist10;
      // As in every family, slot 10 is checked second, right after slot 1.
      TextView vectorStopDist10 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStopDist10 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop_dist2;
      TextView vectorStopDist2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStopDist2 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop_dist3;
      TextView vectorStopDist3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStopDist3 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop_dist4;
      TextView vectorStopDist4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStopDist4 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop_dist5;
      TextView vectorStopDist5 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStopDist5 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop_dist6;
      TextView vectorStopDist6 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStopDist6 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop_dist7;
      TextView vectorStopDist7 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStopDist7 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop_dist8;
      TextView vectorStopDist8 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStopDist8 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop_dist9;
      TextView vectorStopDist9 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStopDist9 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop_time1;
      // Second TextView family, checked after every vector_stop_dist ID, so a layout missing both
      // vector_stop_dist3 and vector_stop_time1 reports vector_stop_dist3.
      TextView vectorStopTime1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStopTime1 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop_time10;
      TextView vectorStopTime10 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStopTime10 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop_time2;
      TextView vectorStopTime2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStopTime2 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop_time3;
      TextView vectorStopTime3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStopTime3 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop_time4;
      TextView vectorStopTime4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStopTime4 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop_time5;
      TextView vectorStopTime5 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStopTime5 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop_time6;
      TextView vectorStopTime6 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStopTime6 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop_time7;
      TextView vectorStopTime7 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStopTime7 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop_time8;
      TextView vectorStopTime8 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStopTime8 == null) {
        break missingId;
      }

      id = ResourceIds.vector_stop_time9;
      // Fiftieth and last lookup; passing its check means every required view was found.
      TextView vectorStopTime9 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vectorStopTime9 == null) {
        break missingId;
      }

      // Reached only when no check broke out; the cast of rootView throws ClassCastException if
      // the root is not a ConstraintLayout, after all lookups have already run.
      return new LocationPuckBoatSectionBinding((ConstraintLayout) rootView, section1Group,
          section10Group, section2Group, section3Group, section4Group, section5Group, section6Group,
          section7Group, section8Group, section9Group, vectorSection1, vectorSection10,
          vectorSection2, vectorSection3, vectorSection4, vectorSection5, vectorSection6,
          vectorSection7, vectorSection8, vectorSection9, vectorStop1, vectorStop10, vectorStop2,
          vectorStop3, vectorStop4, vectorStop5, vectorStop6, vectorStop7, vectorStop8, vectorStop9,
          vectorStopDist1, vectorStopDist10, vectorStopDist2, vectorStopDist3, vectorStopDist4,
          vectorStopDist5, vectorStopDist6, vectorStopDist7, vectorStopDist8, vectorStopDist9,
          vectorStopTime1, vectorStopTime10, vectorStopTime2, vectorStopTime3, vectorStopTime4,
          vectorStopTime5, vectorStopTime6, vectorStopTime7, vectorStopTime8, vectorStopTime9);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, so a layout lacking several views shows them one at a
    // time as each is added.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
