/*
 * Gives typed access to the views of the fragment_login_with_email layout: the email and password
 * inputs with their labels, the log-in and forgotten-password controls, a header container with
 * logo and close icons, and the create-account title. inflate creates the tree and hands it to
 * bind, which resolves each child by id in a fixed order and only then builds the binding through
 * the private constructor. If the layout lacks any of these ids, no binding is produced and bind
 * throws instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.core.nautical.widget.ClickableTextView;
import com.google.android.material.textfield.TextInputLayout;

import app.res.R;

public final class FragmentLoginWithEmailBinding {

@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ClickableTextView buttonForgottenPassword;

@NonNull
public final Button buttonLogIn;

@NonNull
public final ConstraintLayout clHeaderContainer;

@NonNull
public final EditText emailAddressField;

@NonNull
public final ImageView ivClose;

@NonNull
public final ImageView ivLogo;

@NonNull
public final EditText passwordField;

@NonNull
public final TextInputLayout passwordFieldOuter;

@NonNull
public final TextView tvCreateAccountTitle;

@NonNull
public final TextView tvEmailAddress;

@NonNull
public final TextView tvPassword;

private FragmentLoginWithEmailBinding(@NonNull ConstraintLayout rootView,
@NonNull ClickableTextView buttonForgottenPassword, @NonNull Button buttonLogIn,
@NonNull ConstraintLayout clHeaderContainer, @NonNull EditText emailAddressField,
@NonNull ImageView ivClose, @NonNull ImageView ivLogo, @NonNull EditText passwordField,
@NonNull TextInputLayout passwordFieldOuter, @NonNull TextView tvCreateAccountTitle,
@NonNull TextView tvEmailAddress, @NonNull TextView tvPassword)
{
this.rootView=rootView;
this.buttonForgottenPassword=buttonForgottenPassword;
this.buttonLogIn=buttonLogIn;
this.clHeaderContainer=clHeaderContainer;
this.emailAddressField=emailAddressField;
this.ivClose=ivClose;
this.ivLogo=ivLogo;
this.passwordField=passwordField;
this.passwordFieldOuter=passwordFieldOuter;
this.tvCreateAccountTitle=tvCreateAccountTitle;
this.tvEmailAddress=tvEmailAddress;
this.tvPassword=tvPassword;
}

@NonNull
public ConstraintLayout getRoot(){
return rootView;
}

@NonNull

public static FragmentLoginWithEmailBinding inflate(@NonNull LayoutInflater inflater,ViewGroup parent,boolean attachToParent){
// attachToParent is fixed to false so the call always returns the layout root and not the parent.
// That keeps bind working on the right view even when the caller asks for the view to be attached.
View root=inflater.inflate(R.layout.fragment_login_with_email,parent,false);
if(attachToParent)parent.addView(root);
return bind(root);
}


@NonNull

public static FragmentLoginWithEmailBinding bind(@NonNull View rootView){
// Reassigned before each lookup. When a lookup returns null, all the nested ifs are skipped and
// the thrown message reports that lookup's id.
int id;
id=R.id.button_forgotten_password;
ClickableTextView buttonForgottenPassword=ViewBindings.findChildViewById(rootView,id);
if(buttonForgottenPassword!=null){
id=R.id.button_log_in;
Button buttonLogIn=ViewBindings.findChildViewById(rootView,id);
if(buttonLogIn!=null){
id=R.id.clHeaderContainer;
// This is a ConstraintLayout found inside the root, separate from the root view returned by
// getRoot.
ConstraintLayout clHeaderContainer=ViewBindings.findChildViewById(rootView,id);
if(clHeaderContainer!=null){
id=R.id.email_address_field;
EditText emailAddressField=ViewBindings.findChildViewById(rootView,id);
if(emailAddressField!=null){
id=R.id.ivClose;
ImageView ivClose=ViewBindings.findChildViewById(rootView,id);
if(ivClose!=null){
id=R.id.ivLogo;
ImageView ivLogo=ViewBindings.findChildViewById(rootView,id);
if(ivLogo!=null){
id=R.id.password_field;
EditText passwordField=ViewBindings.findChildViewById(rootView,id);
if(passwordField!=null){
id=R.id.password_field_outer;
TextInputLayout passwordFieldOuter=ViewBindings.findChildViewById(rootView,id);
if(passwordFieldOuter!=null){
id=R.id.tvCreateAccountTitle;
TextView tvCreateAccountTitle=ViewBindings.findChildViewById(rootView,id);
if(tvCreateAccountTitle!=null){
id=R.id.tvEmailAddress;
TextView tvEmailAddress=ViewBindings.findChildViewById(rootView,id);
if(tvEmailAddress!=null){
id=R.id.tvPassword;
TextView tvPassword=ViewBindings.findChildViewById(rootView,id);
if(tvPassword!=null){

// Reached only when all eleven lookups succeeded. The argument order must match the constructor's
// parameter order, since several parameters share a type and a swap would still compile.
return new FragmentLoginWithEmailBinding((ConstraintLayout)rootView,buttonForgottenPassword,buttonLogIn,clHeaderContainer,emailAddressField,ivClose,ivLogo,passwordField,passwordFieldOuter,tvCreateAccountTitle,tvEmailAddress,tvPassword);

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

// getResourceName returns the full package:type/entry name, for example one ending in
// id/password_field when only the password input is missing. The NullPointerException then
// propagates to whoever called bind or inflate.
String resourceName=rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
}

}
