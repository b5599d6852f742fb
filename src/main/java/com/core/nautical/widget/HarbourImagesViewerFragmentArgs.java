/*
 * Reads the harbour image viewer's two required arguments, an image list and a start position,
 * from a Bundle and offers them through typed getters. fromBundle is the only way to build an
 * instance and throws IllegalArgumentException when a key is missing or the list is null, so any
 * built instance holds both values. The values sit in an untyped map and are cast back when read.
 */
package com.core.nautical.widget;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.core.nautical.harbours.HarbourImagesList;

import java.io.Serializable;
import java.util.HashMap;

public class HarbourImagesViewerFragmentArgs {
	private final HashMap arguments = new HashMap();

	private HarbourImagesViewerFragmentArgs() {}

	@SuppressWarnings("unchecked")
	@NonNull
	public static HarbourImagesViewerFragmentArgs fromBundle(@NonNull Bundle bundle) {
		HarbourImagesViewerFragmentArgs __result = new HarbourImagesViewerFragmentArgs();
		// Setting the class loader lets the Bundle unparcel the app's own HarbourImagesList class.
		bundle.setClassLoader(HarbourImagesViewerFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("imagesList")) {
			HarbourImagesList imagesList;
			// Tests the declared class, not the stored value, so this check has the same result on
			// every call; the exception fires only if HarbourImagesList implements neither
			// interface.
			if (Parcelable.class.isAssignableFrom(HarbourImagesList.class) || Serializable.class.isAssignableFrom(HarbourImagesList.class)) {
				imagesList = (HarbourImagesList) bundle.get("imagesList");
			} else {
				throw new UnsupportedOperationException(HarbourImagesList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
			if (imagesList == null) {
				throw new IllegalArgumentException("Argument \"imagesList\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("imagesList", imagesList);
		} else {
			throw new IllegalArgumentException("Required argument \"imagesList\" is missing and does not have an android:defaultValue");
		}
		if (bundle.containsKey("position")) {
			int position;
			// Read only after containsKey succeeds; Bundle.getInt returns 0 if the stored value
			// has another type.
			position = bundle.getInt("position");
			__result.arguments.put("position", position);
		} else {
			throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public HarbourImagesList getImagesList() {
		return (HarbourImagesList) arguments.get("imagesList");
	}

	@SuppressWarnings("unchecked")
	public int getPosition() {
		// Unboxing cannot meet null, because fromBundle always stores position before it returns.
		return (int) arguments.get("position");
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		HarbourImagesViewerFragmentArgs that = (HarbourImagesViewerFragmentArgs) object;
		if (arguments.containsKey("imagesList") != that.arguments.containsKey("imagesList")) {
			return false;
		}
		// Lists are compared with their own equals method, not by reference.
		if (getImagesList() != null ? !getImagesList().equals(that.getImagesList()) : that.getImagesList() != null) {
			return false;
		}
		if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
			return false;
		}
		if (getPosition() != that.getPosition()) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = 1;
		result = 31 * result + (getImagesList() != null ? getImagesList().hashCode() : 0);
		// Example: a list hash of 7 and position 2 give 31 * (31 * 1 + 7) + 2 = 1180.
		result = 31 * result + getPosition();
		return result;
	}

	@Override
	public String toString() {
		return "HarbourImagesViewerFragmentArgs{"
				+ "imagesList=" + getImagesList()
				+ ", position=" + getPosition()
				+ "}";
	}
}
