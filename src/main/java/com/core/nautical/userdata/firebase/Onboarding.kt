/*
 * Onboarding flag record; the default value gives Firebase a no-argument constructor.
 */
package com.core.nautical.userdata.firebase

data class Onboarding(val hasNoBoat: Boolean? = null) : java.io.Serializable
