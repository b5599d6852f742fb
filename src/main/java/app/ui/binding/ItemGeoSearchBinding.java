/*
 * Binds one row of the component_geo_search_item layout, holding its place name, description, type
 * icon and delete control. inflate passes the new row to bind. bind requires all four children and
 * otherwise throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.core.nautical.widget.ClickableImageView;

import app.res.R;

public final class ItemGeoSearchBinding {

@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ClickableImageView deleteBtn;

@NonNull
public final TextView placeDescription;

@NonNull
public final TextView placeName;

@NonNull
public final ImageView placeTypeIcon;

private ItemGeoSearchBinding(@NonNull ConstraintLayout rootView,
@NonNull ClickableImageView deleteButton, @NonNull TextView placeDescription,
@NonNull TextView placeName, @NonNull ImageView placeTypeIcon)
{
this.rootView=rootView;
// The constructor parameter deleteButton is stored in the field deleteBtn; the view itself comes
// from id delete_btn.
this.deleteBtn=deleteButton;
this.placeDescription=placeDescription;
this.placeName=placeName;
this.placeTypeIcon=placeTypeIcon;
}

@NonNull
public ConstraintLayout getRoot(){
return rootView;
}

@NonNull

public static ItemGeoSearchBinding inflate(@NonNull LayoutInflater inflater,ViewGroup parent,boolean attachToParent){
// The parent is passed but the row is not attached, so the row picks up layout params suited to
// that parent without being added to it here.
View root=inflater.inflate(R.layout.component_geo_search_item,parent,false);
if(attachToParent)parent.addView(root);
return bind(root);
}


@NonNull

public static ItemGeoSearchBinding bind(@NonNull View rootView){
int id;
id=R.id.delete_btn;
// Lookups run in the order delete, description, name, icon. If both place_name and place_type_icon
// are missing, the message names place_name because that check fails first.
ClickableImageView deleteButton=ViewBindings.findChildViewById(rootView,id);
if(deleteButton!=null){
id=R.id.place_description;
TextView placeDescription=ViewBindings.findChildViewById(rootView,id);
if(placeDescription!=null){
id=R.id.place_name;
TextView placeName=ViewBindings.findChildViewById(rootView,id);
if(placeName!=null){
id=R.id.place_type_icon;
ImageView placeTypeIcon=ViewBindings.findChildViewById(rootView,id);
if(placeTypeIcon!=null){

return new ItemGeoSearchBinding((ConstraintLayout)rootView,deleteButton,placeDescription,placeName,placeTypeIcon);

}
}
}
}

String resourceName=rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
}

}
