// Stand-in for Realm (io.realm): the accessor interface that Realm generates for com.core.nautical.ais.model.settings.AISSetttings.
package io.realm;

public interface com_core_nautical_ais_model_settings_AISSetttingsRealmProxyInterface {
    long realmGet$lastUpdate();
    int realmGet$version();
    void realmSet$lastUpdate(long value);
    void realmSet$version(int value);
}
