/*
 * Dagger factory that builds RouteRepositoryRxAdapter from a provided RemoteConfigSource. get asks
 * the provider each time, and the static newInstance builds the adapter directly from a config
 * without a provider.
 */
package com.core.nautical.route.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import config.RemoteConfigSource;

public final class RouteRepositoryRxAdapter_Factory implements Factory<RouteRepositoryRxAdapter> {
  private final Provider<RemoteConfigSource> remoteConfigProvider;

  public RouteRepositoryRxAdapter_Factory(Provider<RemoteConfigSource> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public RouteRepositoryRxAdapter get() {
    // Each call yields a new adapter, and no instance is cached here.
    return newInstance(remoteConfigProvider.get());
  }

  public static RouteRepositoryRxAdapter_Factory create(Provider<RemoteConfigSource> remoteConfigProvider) {
    return new RouteRepositoryRxAdapter_Factory(remoteConfigProvider);
  }

  public static RouteRepositoryRxAdapter newInstance(RemoteConfigSource remoteConfig) {
    return new RouteRepositoryRxAdapter(remoteConfig);
  }
}
