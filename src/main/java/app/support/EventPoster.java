/*
 * Implements EventBus by posting every event to the CoreApplication singleton.
 */
package app.support;

import com.selvimex.core.android.CoreApplication;

public class EventPoster implements EventBus {

    @Override
    public void onEvent(Object e) {
        CoreApplication.getInstance().post(e);
    }
}
