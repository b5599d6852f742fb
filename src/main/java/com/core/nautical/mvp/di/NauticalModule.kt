package com.core.nautical.mvp.di

import com.core.nautical.NauticalCoreApplication
import app.util.FeatureFlag
import app.util.FeatureFlags

class NauticalModule {


	/**
	 * Evaluated on every call and never cached; both flags read the same application-wide state.
	 */
	internal class CoreApplicationFeatureFlag : FeatureFlag {
		override fun isEnabled(): Boolean {
			return FeatureFlags.isEnabled(NauticalCoreApplication.instance)
		}
	}

	internal class ApplicationFeatureFlag : FeatureFlag {
		override fun isEnabled(): Boolean {
			return FeatureFlags.isEnabled(NauticalCoreApplication.instance)
		}
	}
}
