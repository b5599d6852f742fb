/*
 * Retrofit service with one GET call to tileversion?format=json, whose parsed response arrives as
 * an RxJava Observable of TileVersionEntity.
 */
package com.core.nautical.map.tileversion.service;

import com.core.nautical.map.tileversion.model.TileVersionEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface ITileVersion {

    @GET("tileversion?format=json")
    Observable<TileVersionEntity> getTileVersion();
}
