package app.startup;

import android.content.Context;
import android.system.ErrnoException;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Creates a component at startup and names the initializers that have to run before it.
 *
 * @param <T> The component that's being initialized.
 */
public interface Initializer<T> {

    /**
     * @param context The application context.
     * @return An instance of {@link T}
     */
    @NonNull
    T create(@NonNull Context context) throws ErrnoException;

    /**
     * @return The initializers this one depends on.
     */
    @NonNull
    List<Class<? extends Initializer<?>>> dependencies();
}
