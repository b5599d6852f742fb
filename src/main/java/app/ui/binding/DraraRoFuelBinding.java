/*
 * Holds typed references to the views of the boat_details_fuel layout: two text inputs with their
 * headers and units, a title and subtitle, the continue and skip buttons, a toolbar and the scroll
 * container. inflate creates the view tree and passes it to bind, which looks up each required
 * child by id and only then calls the private constructor. bind can also be called directly on a
 * tree that was inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import app.res.R;

public final class DraraRoFuelBinding {

@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView boatConsumeHeader;

@NonNull
public final TextView boatConsumeUnit;

@NonNull
public final EditText boatConsumeValue;

@NonNull
public final Button buttonContinue;

@NonNull
public final Button buttonSkip;

@NonNull
public final TextView fuelConsumeSubtitle;

@NonNull
public final TextView fuelConsumeTitle;

@NonNull
public final TextView knotSpeedHeader;

@NonNull
public final TextView knotSpeedUnit;

@NonNull
public final EditText knotSpeedValue;

/**
 * Filled from the view whose id is menu_header, so the field name and the layout id differ; look
 * for menu_header in the layout when editing this toolbar.
 */
@NonNull
public final MaterialToolbar draraRoHeader;

@NonNull
public final ScrollView scrollView;

/**
 * Only bind calls this, and only after every lookup has succeeded, so each field is non-null for
 * the life of the binding.
 */
private DraraRoFuelBinding(@NonNull ConstraintLayout rootView,
@NonNull TextView boatConsumeHeader, @NonNull TextView boatConsumeUnit,
@NonNull EditText boatConsumeValue, @NonNull Button buttonContinue,
@NonNull Button buttonSkip, @NonNull TextView fuelConsumeSubtitle,
@NonNull TextView fuelConsumeTitle, @NonNull TextView knotSpeedHeader,
@NonNull TextView knotSpeedUnit, @NonNull EditText knotSpeedValue,
@NonNull MaterialToolbar menuHeader, @NonNull ScrollView scrollView)
{
this.rootView=rootView;
this.boatConsumeHeader=boatConsumeHeader;
this.boatConsumeUnit=boatConsumeUnit;
this.boatConsumeValue=boatConsumeValue;
this.buttonContinue=buttonContinue;
this.buttonSkip=buttonSkip;
this.fuelConsumeSubtitle=fuelConsumeSubtitle;
this.fuelConsumeTitle=fuelConsumeTitle;
this.knotSpeedHeader=knotSpeedHeader;
this.knotSpeedUnit=knotSpeedUnit;
this.knotSpeedValue=knotSpeedValue;
this.draraRoHeader=menuHeader;
this.scrollView=scrollView;
}

@NonNull
public ConstraintLayout getRoot(){
return rootView;
}

@NonNull

public static DraraRoFuelBinding inflate(@NonNull LayoutInflater inflater,ViewGroup parent,boolean attachToParent){
// attachToParent is fixed to false here so the inflater returns the layout root rather than the
// parent. The parent is still passed so that the root gets layout params built for that parent.
View root=inflater.inflate(R.layout.boat_details_fuel,parent,false);
// When attachToParent is true the parent must be non-null, because addView is called on it
// directly.
if(attachToParent)parent.addView(root);
return bind(root);
}


@NonNull

public static DraraRoFuelBinding bind(@NonNull View rootView){
// Set before each lookup; when a lookup returns null, every later nested if is skipped with id
// still holding that lookup's id.
int id;
id=R.id.boat_consume_header;
TextView boatConsumeHeader=ViewBindings.findChildViewById(rootView,id);
if(boatConsumeHeader!=null){
id=R.id.boatConsumeUnit;
TextView boatConsumeUnit=ViewBindings.findChildViewById(rootView,id);
if(boatConsumeUnit!=null){
id=R.id.boat_consume_value;
EditText boatConsumeValue=ViewBindings.findChildViewById(rootView,id);
if(boatConsumeValue!=null){
id=R.id.button_continue;
Button buttonContinue=ViewBindings.findChildViewById(rootView,id);
if(buttonContinue!=null){
id=R.id.button_skip;
Button buttonSkip=ViewBindings.findChildViewById(rootView,id);
if(buttonSkip!=null){
id=R.id.fuel_consume_subtitle;
TextView fuelConsumeSubtitle=ViewBindings.findChildViewById(rootView,id);
if(fuelConsumeSubtitle!=null){
id=R.id.fuel_consume_title;
TextView fuelConsumeTitle=ViewBindings.findChildViewById(rootView,id);
if(fuelConsumeTitle!=null){
id=R.id.knot_speed_header;
TextView knotSpeedHeader=ViewBindings.findChildViewById(rootView,id);
if(knotSpeedHeader!=null){
id=R.id.knot_speed_unit;
TextView knotSpeedUnit=ViewBindings.findChildViewById(rootView,id);
if(knotSpeedUnit!=null){
id=R.id.knot_speed_value;
EditText knotSpeedValue=ViewBindings.findChildViewById(rootView,id);
if(knotSpeedValue!=null){
id=R.id.menu_header;
MaterialToolbar menuHeader=ViewBindings.findChildViewById(rootView,id);
if(menuHeader!=null){
id=R.id.scroll_view;
ScrollView scrollView=ViewBindings.findChildViewById(rootView,id);
if(scrollView!=null){

return new DraraRoFuelBinding((ConstraintLayout)rootView,boatConsumeHeader,boatConsumeUnit,boatConsumeValue,buttonContinue,buttonSkip,fuelConsumeSubtitle,fuelConsumeTitle,knotSpeedHeader,knotSpeedUnit,knotSpeedValue,menuHeader,scrollView);

}
}
}
}
}
}
}
}
}
}
}
}

// For example, if only boat_consume_value is absent, the message is "Missing required view with
// ID: " followed by the full resource name ending in id/boat_consume_value.
String resourceName=rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
}

}
