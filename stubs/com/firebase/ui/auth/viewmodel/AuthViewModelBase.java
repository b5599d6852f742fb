// Stand-in for FirebaseUI Auth (com.firebase.ui.auth.viewmodel): AuthViewModelBase with the members of its
// bases ViewModelBase and OperableViewModel (arguments, the operation's LiveData, setResult, the auth).
package com.firebase.ui.auth.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.firebase.ui.auth.data.model.FlowParameters;
import com.firebase.ui.auth.data.model.Resource;
import com.google.firebase.auth.FirebaseAuth;

public abstract class AuthViewModelBase<T> extends AndroidViewModel {
    private final MutableLiveData<Resource<T>> operation = new MutableLiveData<>();
    private FlowParameters arguments;

    protected AuthViewModelBase(Application application) { super(application); }

    public void init(FlowParameters args) { arguments = args; }

    protected FlowParameters getArguments() { return arguments; }

    public LiveData<Resource<T>> getOperation() { return operation; }

    protected void setResult(Resource<T> output) { operation.setValue(output); }

    protected FirebaseAuth getAuth() { return FirebaseAuth.getInstance(); }
}
