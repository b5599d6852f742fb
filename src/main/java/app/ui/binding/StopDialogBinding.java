/*
 * Binds the stop_dialog layout: three option texts, three constraint Groups, three divider views
 * and a cancel text. inflate, given only an inflater, builds the tree with no parent, while
 * inflateWithParent can use a parent or attach to it. Both end in bind, which resolves all ten
 * children by id and builds the binding through the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import app.res.R;

public final class StopDialogBinding {

@NonNull
private final ConstraintLayout rootView;

/**
 * A ConstraintLayout Group applies visibility and elevation to the views it references together,
 * so setting it shows or hides those views as one unit.
 */
@NonNull
public final Group optionOne;

@NonNull
public final Group optionThree;

@NonNull
public final Group optionTwo;

@NonNull
public final TextView tvCancel;

@NonNull
public final TextView tvOption1;

@NonNull
public final TextView tvOption2;

@NonNull
public final TextView tvOption3;

@NonNull
public final View vDivider1;

@NonNull
public final View vDivider2;

@NonNull
public final View vDivider3;

private StopDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Group optionOne,
@NonNull Group optionThree, @NonNull Group optionTwo, @NonNull TextView tvCancel,
@NonNull TextView tvOption1, @NonNull TextView tvOption2, @NonNull TextView tvOption3,
@NonNull View vDivider1, @NonNull View vDivider2, @NonNull View vDivider3)
{
this.rootView=rootView;
this.optionOne=optionOne;
this.optionThree=optionThree;
this.optionTwo=optionTwo;
this.tvCancel=tvCancel;
this.tvOption1=tvOption1;
this.tvOption2=tvOption2;
this.tvOption3=tvOption3;
this.vDivider1=vDivider1;
this.vDivider2=vDivider2;
this.vDivider3=vDivider3;
}

@NonNull
public ConstraintLayout getRoot(){
return rootView;
}

@NonNull

public static StopDialogBinding inflate(@NonNull LayoutInflater inflater){
// With a null parent, the root's layout params from the XML are not resolved against any
// container. Passing attachToParent as false keeps addView from being called on that null parent.
return inflateWithParent(inflater, null, false);
}

@NonNull

public static StopDialogBinding inflateWithParent(@NonNull LayoutInflater inflater,ViewGroup parent,boolean attachToParent){
View root=inflater.inflate(R.layout.stop_dialog,parent,false);
if(attachToParent)parent.addView(root);
return bind(root);
}


@NonNull

public static StopDialogBinding bind(@NonNull View rootView){
int id;
id=R.id.optionOne;
// Lookups follow the order optionOne, optionThree, optionTwo, matching the constructor. So if
// optionTwo and tvCancel are both missing, the error names optionTwo.
Group optionOne=ViewBindings.findChildViewById(rootView,id);
if(optionOne!=null){
id=R.id.optionThree;
Group optionThree=ViewBindings.findChildViewById(rootView,id);
if(optionThree!=null){
id=R.id.optionTwo;
Group optionTwo=ViewBindings.findChildViewById(rootView,id);
if(optionTwo!=null){
id=R.id.tvCancel;
TextView tvCancel=ViewBindings.findChildViewById(rootView,id);
if(tvCancel!=null){
id=R.id.tvOption1;
TextView tvOption1=ViewBindings.findChildViewById(rootView,id);
if(tvOption1!=null){
id=R.id.tvOption2;
TextView tvOption2=ViewBindings.findChildViewById(rootView,id);
if(tvOption2!=null){
id=R.id.tvOption3;
TextView tvOption3=ViewBindings.findChildViewById(rootView,id);
if(tvOption3!=null){
id=R.id.vDivider1;
// The dividers are bound as plain View, so only base View methods such as visibility are available
// through these fields without a cast.
View vDivider1=ViewBindings.findChildViewById(rootView,id);
if(vDivider1!=null){
id=R.id.vDivider2;
View vDivider2=ViewBindings.findChildViewById(rootView,id);
if(vDivider2!=null){
id=R.id.vDivider3;
View vDivider3=ViewBindings.findChildViewById(rootView,id);
if(vDivider3!=null){

return new StopDialogBinding((ConstraintLayout)rootView,optionOne,optionThree,optionTwo,tvCancel,tvOption1,tvOption2,tvOption3,vDivider1,vDivider2,vDivider3);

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

String resourceName=rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
}

}
