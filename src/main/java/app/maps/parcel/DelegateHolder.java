package app.maps.parcel;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

import gf.b_2;

public final class DelegateHolder {
    private final b_2 delegate;

    public DelegateHolder(@NonNull b_2 delegate) {
        // The stored delegate is whatever Preconditions.checkNotNull returns for the argument, and it never changes
        // afterwards.
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    @NonNull
    public final b_2 getDelegate() {
        return this.delegate;
    }
}
