package com.core.nautical.ais.model.settings;

import io.realm.RealmObject;
import io.realm.com_core_nautical_ais_model_settings_AISSetttingsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model; getters and setters go through realmGet$ and realmSet$ so a generated proxy
 * subclass can read and write the stored object instead of these fields.
 */
public class AISSetttings extends RealmObject implements com_core_nautical_ais_model_settings_AISSetttingsRealmProxyInterface{

  private long lastUpdate;
  private int version;

  public AISSetttings() {
    // Only a proxy instance gets its object context injected; a plain new instance keeps values in
    // its own fields.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy)this).realm$injectObjectContext();
    }
  }

  public long getLastUpdate() {
    return realmGet$lastUpdate();
  }

  public int getVersion() {
    return realmGet$version();
  }

  public void setLastUpdate(long lastUpdate) {
    realmSet$lastUpdate(lastUpdate);
  }

  public void setVersion(int version) {
    realmSet$version(version);
  }

  @Override
  public long realmGet$lastUpdate() {
    return lastUpdate;
  }

  @Override
  public int realmGet$version() {
    return version;
  }

  @Override
  public void realmSet$lastUpdate(long value) {
    lastUpdate = value;
  }

  @Override
  public void realmSet$version(int value) {
    version = value;
  }
}
