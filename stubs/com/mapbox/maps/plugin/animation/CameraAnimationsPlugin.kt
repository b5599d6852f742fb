// Stand-in for the Mapbox Maps camera animation plugin (not served): easeTo and flyTo set the camera at once and call the animator listener; camera change listeners are called on every change.
package com.mapbox.maps.plugin.animation

import android.animation.Animator
import android.animation.ValueAnimator
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CameraState
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap

fun interface CameraAnimatorChangeListener<T> { fun onChanged(updatedValue: T) }

data class MapAnimationOptions(val duration: Long? = null) {
    class Builder {
        private var d: Long? = null
        fun duration(v: Long) = apply { d = v }
        fun build() = MapAnimationOptions(d)
    }
}

class CameraAnimationsPlugin(private val view: MapView) {
    val bearingListeners = mutableListOf<CameraAnimatorChangeListener<Double>>()
    val centerListeners = mutableListOf<CameraAnimatorChangeListener<Point>>()
    val zoomListeners = mutableListOf<CameraAnimatorChangeListener<Double>>()

    fun addCameraBearingChangeListener(listener: CameraAnimatorChangeListener<Double>) { bearingListeners += listener }
    fun addCameraCenterChangeListener(listener: CameraAnimatorChangeListener<Point>) { centerListeners += listener }
    fun addCameraZoomChangeListener(listener: CameraAnimatorChangeListener<Double>) { zoomListeners += listener }

    /**
     * Mapbox's flyTo follows a zoom-out-and-in path that differs from easeTo; here both give the
     * same jump.
     */
    fun flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null, animatorListener: Animator.AnimatorListener? = null) =
        easeTo(cameraOptions, animationOptions, animatorListener)

    fun easeTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null, animatorListener: Animator.AnimatorListener? = null) {
        // Mapbox would run this animator over the duration and report camera values along the way;
        // here only start and end reach the listener, around one setCamera call.
        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(animationOptions?.duration ?: 300L)
        animatorListener?.onAnimationStart(animator)
        view.mapboxMap.setCamera(cameraOptions)
        animatorListener?.onAnimationEnd(animator)
    }

    fun onCameraChanged(old: CameraState, new: CameraState) {
        if (old.bearing != new.bearing) bearingListeners.toList().forEach { it.onChanged(new.bearing) }
        if (old.center != new.center) centerListeners.toList().forEach { it.onChanged(new.center) }
        if (old.zoom != new.zoom) zoomListeners.toList().forEach { it.onChanged(new.zoom) }
    }
}

val MapView.camera: CameraAnimationsPlugin get() = plugin(::CameraAnimationsPlugin)

fun MapboxMap.flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null, animatorListener: Animator.AnimatorListener? = null) =
    view.camera.flyTo(cameraOptions, animationOptions, animatorListener)
