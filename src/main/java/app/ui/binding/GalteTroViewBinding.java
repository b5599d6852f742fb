/*
 * Binds the home_harbor_view layout, exposing its barrier, save button, icon, toolbar, onboarding
 * header, skip control and a nested binding for the map controls. inflate feeds the new tree into
 * bind, which looks up each view by id and wraps the map-controls subtree with
 * MapControlsBinding.bind. It then passes everything to the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.core.nautical.widget.ClickableTextView;
import com.google.android.material.appbar.MaterialToolbar;

import app.res.R;

public final class GalteTroViewBinding {

@NonNull
private final ConstraintLayout rootView;

@NonNull
public final Barrier barrier;

/**
 * This is a nested binding rather than a single view, so the map controls' own children are
 * reached through this object's fields.
 */
@NonNull
public final MapControlsBinding bottomMapButtons;

@NonNull
public final Button btnSave;

/**
 * Filled from the view with id home_harbor_icon, not from an id matching the field name.
 */
@NonNull
public final ImageView galteTroIcon;

@NonNull
public final MaterialToolbar menuHeader;

@NonNull
public final ConstraintLayout onBoardingHeader;

@NonNull
public final ClickableTextView skipButtonTitle;

private GalteTroViewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
@NonNull MapControlsBinding bottomMapButtons, @NonNull Button btnSave,
@NonNull ImageView galteTroIcon, @NonNull MaterialToolbar menuHeader,
@NonNull ConstraintLayout onBoardingHeader, @NonNull ClickableTextView skipButtonTitle)
{
this.rootView=rootView;
this.barrier=barrier;
this.bottomMapButtons=bottomMapButtons;
this.btnSave=btnSave;
this.galteTroIcon=galteTroIcon;
this.menuHeader=menuHeader;
this.onBoardingHeader=onBoardingHeader;
this.skipButtonTitle=skipButtonTitle;
}

@NonNull
public ConstraintLayout getRoot(){
return rootView;
}

@NonNull

public static GalteTroViewBinding inflate(@NonNull LayoutInflater inflater,ViewGroup parent,boolean attachToParent){
View root=inflater.inflate(R.layout.home_harbor_view,parent,false);
// A non-null parent is required when attachToParent is true, since addView is called on it.
if(attachToParent)parent.addView(root);
return bind(root);
}


@NonNull

public static GalteTroViewBinding bind(@NonNull View rootView){
int id;
id=R.id.barrier;
Barrier barrier=ViewBindings.findChildViewById(rootView,id);
if(barrier!=null){
id=R.id.bottom_map_buttons;
// Looked up as a plain View because only its presence is checked here. Its children are then bound
// by MapControlsBinding.bind before the remaining outer lookups continue.
View _bottomMapButtons=ViewBindings.findChildViewById(rootView,id);
if(_bottomMapButtons!=null){
MapControlsBinding bottomMapButtons=MapControlsBinding.bind(_bottomMapButtons);
id=R.id.btn_save;
Button btnSave=ViewBindings.findChildViewById(rootView,id);
if(btnSave!=null){
id=R.id.home_harbor_icon;
ImageView galteTroIcon=ViewBindings.findChildViewById(rootView,id);
if(galteTroIcon!=null){
id=R.id.menu_header;
MaterialToolbar menuHeader=ViewBindings.findChildViewById(rootView,id);
if(menuHeader!=null){
id=R.id.on_boarding_header;
ConstraintLayout onBoardingHeader=ViewBindings.findChildViewById(rootView,id);
if(onBoardingHeader!=null){
id=R.id.skip_button_title;
ClickableTextView skipButtonTitle=ViewBindings.findChildViewById(rootView,id);
if(skipButtonTitle!=null){

// Needs all seven lookups to succeed and the root to be a ConstraintLayout; any other root type
// makes this cast throw ClassCastException.
return new GalteTroViewBinding((ConstraintLayout)rootView,barrier,bottomMapButtons,btnSave,galteTroIcon,menuHeader,onBoardingHeader,skipButtonTitle);

}
}
}
}
}
}
}

String resourceName=rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
}

}
