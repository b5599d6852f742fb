package app.maps.parcel;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.o_2;

import gf.b_2;

public final class DelegateHolder {
    private final b_2 delegate;

    public DelegateHolder(@NonNull b_2 delegate) {
        // The stored delegate is whatever o_2.j returns for the argument, and it never changes
        // afterwards.
        this.delegate = o_2.j(delegate);
    }

    @NonNull
    public final b_2 getDelegate() {
        return this.delegate;
    }
}
