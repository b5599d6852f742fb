/*
 * Models a closed set of entitlement feature kinds as subclasses of one sealed Parcelable type,
 * each tied to a fixed integer feature code, with two nested sealed groups, Hamn and Hydro, that
 * hold their own codes. Equality and hashing use only that code, so any two objects with the same
 * code compare equal whatever their class. Each subclass has a private constructor, a companion
 * object that is itself an instance of the subclass, a separate `instance` field and a static
 * CREATOR. Parceling writes one marker int, and unparceling reads it back and returns the shared
 * `instance`, so no per-object state crosses the parcel.
 */
package com.core.nautical.entitlement.model

import android.os.Parcel
import android.os.Parcelable

/**
 * featureCode is the only data a subtype carries; every subclass passes a fixed constant to this
 * constructor.
 */
sealed class EntitlementFeatureItemType(open val featureCode: Int) : Parcelable {
    /**
     * Class is ignored here. Hamn.None (-100), Hydro.None (-10) and None (-1) differ only because
     * their codes differ, so a new subtype needs a code no other subtype uses or it will equal
     * that one. Example: the companion Routes and Routes.instance are two objects with code 0, so
     * `==` is true for them while `===` is false.
     */
    override fun equals(other: Any?) = other is EntitlementFeatureItemType && other.featureCode == featureCode
    /**
     * Returns the code itself, which keeps hashing consistent with equals: equal codes give equal
     * hashes, so these types work as HashMap keys and Set members.
     */
    override fun hashCode() = featureCode

    /**
     * Open only so its own companion can extend it; the private constructor stops code outside
     * this class body from creating more instances. Its code is -1.
     */
    open class None private constructor() : EntitlementFeatureItemType(-1) {
        /**
         * Returning 0 declares that the parcel holds no file descriptors for this object.
         */
        override fun describeContents(): Int = 0
        /**
         * The written int is only a marker; createFromParcel reads exactly one int, so the
         * parcel's read position stays in step with this write.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        /**
         * Android's Parcel machinery finds this creator through the static CREATOR field below.
         */
        class NoneCreator : Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel): None {
                // The value read is discarded and not checked; every read returns the same object,
                // whatever int is there.
                parcel.readInt()
                // Returns the `instance` field, not the companion. An unparceled None is therefore
                // `==` to, but not `===` to, the value written as EntitlementFeatureItemType.None.
                return instance
            }

            /**
             * Meets the Creator contract for typed arrays; every slot starts as null.
             */
            override fun newArray(size: Int): Array<None?> = arrayOfNulls(size)
        }

        /**
         * The companion extends None, so naming None as a value gives an object of type None that
         * fits wherever an EntitlementFeatureItemType is expected. Its superclass constructor runs
         * before `instance` below is initialised.
         */
        companion object : None() {
            @JvmField val instance = None()
            @JvmField val CREATOR = NoneCreator()
        }
    }

    /**
     * Follows the same pattern as None, with code 0: a marker write, a creator that returns
     * `instance`, and a companion that is itself a Routes.
     */
    open class Routes private constructor() : EntitlementFeatureItemType(0) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class RoutesCreator : Parcelable.Creator<Routes> {
            override fun createFromParcel(parcel: Parcel): Routes {
                // Reads only the single marker int and does not check it.
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<Routes?> = arrayOfNulls(size)
        }

        /**
         * Referring to Routes as a value yields this companion, which is equal to `instance`
         * because both carry code 0.
         */
        companion object : Routes() {
            @JvmField val instance = Routes()
            @JvmField val CREATOR = RoutesCreator()
        }
    }

    /**
     * Same singleton and parcel pattern, with code 1.
     */
    open class AutoRoute private constructor() : EntitlementFeatureItemType(1) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class AutoRouteCreator : Parcelable.Creator<AutoRoute> {
            override fun createFromParcel(parcel: Parcel): AutoRoute {
                // Reads only the single marker int and does not check it.
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<AutoRoute?> = arrayOfNulls(size)
        }

        companion object : AutoRoute() {
            @JvmField val instance = AutoRoute()
            @JvmField val CREATOR = AutoRouteCreator()
        }
    }

    /**
     * Same singleton and parcel pattern, with code 2.
     */
    open class AnchorGuard private constructor() : EntitlementFeatureItemType(2) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class AnchorGuardCreator : Parcelable.Creator<AnchorGuard> {
            override fun createFromParcel(parcel: Parcel): AnchorGuard {
                // Reads only the single marker int and does not check it.
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<AnchorGuard?> = arrayOfNulls(size)
        }

        companion object : AnchorGuard() {
            @JvmField val instance = AnchorGuard()
            @JvmField val CREATOR = AnchorGuardCreator()
        }
    }

    /**
     * Same singleton and parcel pattern, with code 3.
     */
    open class Plotter private constructor() : EntitlementFeatureItemType(3) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class PlotterCreator : Parcelable.Creator<Plotter> {
            override fun createFromParcel(parcel: Parcel): Plotter {
                // Reads only the single marker int and does not check it.
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<Plotter?> = arrayOfNulls(size)
        }

        companion object : Plotter() {
            @JvmField val instance = Plotter()
            @JvmField val CREATOR = PlotterCreator()
        }
    }

    /**
     * Same singleton and parcel pattern, with code 4.
     */
    open class Harbors private constructor() : EntitlementFeatureItemType(4) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class HarborsCreator : Parcelable.Creator<Harbors> {
            override fun createFromParcel(parcel: Parcel): Harbors {
                // Reads only the single marker int and does not check it.
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<Harbors?> = arrayOfNulls(size)
        }

        companion object : Harbors() {
            @JvmField val instance = Harbors()
            @JvmField val CREATOR = HarborsCreator()
        }
    }

    /**
     * Same singleton and parcel pattern, with code 6.
     */
    open class KeepAwake private constructor() : EntitlementFeatureItemType(6) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class KeepAwakeCreator : Parcelable.Creator<KeepAwake> {
            override fun createFromParcel(parcel: Parcel): KeepAwake {
                // Reads only the single marker int and does not check it.
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<KeepAwake?> = arrayOfNulls(size)
        }

        companion object : KeepAwake() {
            @JvmField val instance = KeepAwake()
            @JvmField val CREATOR = KeepAwakeCreator()
        }
    }

    /**
     * Same singleton and parcel pattern, with code 7.
     */
    open class MapAerial private constructor() : EntitlementFeatureItemType(7) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class MapAerialCreator : Parcelable.Creator<MapAerial> {
            override fun createFromParcel(parcel: Parcel): MapAerial {
                // Reads only the single marker int and does not check it.
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<MapAerial?> = arrayOfNulls(size)
        }

        companion object : MapAerial() {
            @JvmField val instance = MapAerial()
            @JvmField val CREATOR = MapAerialCreator()
        }
    }

    /**
     * Same singleton and parcel pattern, with code 8.
     */
    open class OfflineMap private constructor() : EntitlementFeatureItemType(8) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class OfflineMapCreator : Parcelable.Creator<OfflineMap> {
            override fun createFromParcel(parcel: Parcel): OfflineMap {
                // Reads only the single marker int and does not check it.
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<OfflineMap?> = arrayOfNulls(size)
        }

        companion object : OfflineMap() {
            @JvmField val instance = OfflineMap()
            @JvmField val CREATOR = OfflineMapCreator()
        }
    }

    /**
     * Same singleton and parcel pattern, with code 9.
     */
    open class Dashboard private constructor() : EntitlementFeatureItemType(9) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class DashboardCreator : Parcelable.Creator<Dashboard> {
            override fun createFromParcel(parcel: Parcel): Dashboard {
                // Reads only the single marker int and does not check it.
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<Dashboard?> = arrayOfNulls(size)
        }

        companion object : Dashboard() {
            @JvmField val instance = Dashboard()
            @JvmField val CREATOR = DashboardCreator()
        }
    }

    /**
     * Same singleton and parcel pattern, with code 10.
     */
    open class WindAndWeather private constructor() : EntitlementFeatureItemType(10) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class WindAndWeatherCreator : Parcelable.Creator<WindAndWeather> {
            override fun createFromParcel(parcel: Parcel): WindAndWeather {
                // Reads only the single marker int and does not check it.
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<WindAndWeather?> = arrayOfNulls(size)
        }

        companion object : WindAndWeather() {
            @JvmField val instance = WindAndWeather()
            @JvmField val CREATOR = WindAndWeatherCreator()
        }
    }

    /**
     * Same singleton and parcel pattern, with code 11.
     */
    open class NavigationAids private constructor() : EntitlementFeatureItemType(11) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class NavigationAidsCreator : Parcelable.Creator<NavigationAids> {
            override fun createFromParcel(parcel: Parcel): NavigationAids {
                // Reads only the single marker int and does not check it.
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<NavigationAids?> = arrayOfNulls(size)
        }

        companion object : NavigationAids() {
            @JvmField val instance = NavigationAids()
            @JvmField val CREATOR = NavigationAidsCreator()
        }
    }

    /**
     * Same singleton and parcel pattern, with code 12.
     */
    open class NorwayFinlandMaps private constructor() : EntitlementFeatureItemType(12) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class NorwayFinlandMapsCreator : Parcelable.Creator<NorwayFinlandMaps> {
            override fun createFromParcel(parcel: Parcel): NorwayFinlandMaps {
                // Reads only the single marker int and does not check it.
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<NorwayFinlandMaps?> = arrayOfNulls(size)
        }

        companion object : NorwayFinlandMaps() {
            @JvmField val instance = NorwayFinlandMaps()
            @JvmField val CREATOR = NorwayFinlandMapsCreator()
        }
    }

    /**
     * Same singleton and parcel pattern, with code 13.
     */
    open class ExportImportGPX private constructor() : EntitlementFeatureItemType(13) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class ExportImportGPXCreator : Parcelable.Creator<ExportImportGPX> {
            override fun createFromParcel(parcel: Parcel): ExportImportGPX {
                // Reads only the single marker int and does not check it.
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<ExportImportGPX?> = arrayOfNulls(size)
        }

        companion object : ExportImportGPX() {
            @JvmField val instance = ExportImportGPX()
            @JvmField val CREATOR = ExportImportGPXCreator()
        }
    }

    /**
     * Same singleton and parcel pattern, with code 14, the highest code among the top-level
     * subtypes.
     */
    open class MeasureDistance private constructor() : EntitlementFeatureItemType(14) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class MeasureDistanceCreator : Parcelable.Creator<MeasureDistance> {
            override fun createFromParcel(parcel: Parcel): MeasureDistance {
                // Reads only the single marker int and does not check it.
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<MeasureDistance?> = arrayOfNulls(size)
        }

        companion object : MeasureDistance() {
            @JvmField val instance = MeasureDistance()
            @JvmField val CREATOR = MeasureDistanceCreator()
        }
    }

    //Hamn variants
    sealed class Hamn private constructor(override val featureCode: Int) : EntitlementFeatureItemType(featureCode) {

        /**
         * Hamn subtypes are still EntitlementFeatureItemType values and are compared only by code.
         * This None uses -100, so it never equals the top-level None (-1) or Hydro.None (-10),
         * even though all three share the simple name None.
         */
        open class None private constructor() : Hamn(-100) {
            override fun describeContents(): Int = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            class HamnNoneCreator : Parcelable.Creator<None> {
                override fun createFromParcel(parcel: Parcel): None {
                    // Reads only the single marker int and does not check it; it returns
                    // Hamn.None.instance, not the top-level None.
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int): Array<None?> = arrayOfNulls(size)
            }

            companion object : None() {
                @JvmField val instance = None()
                @JvmField val CREATOR = HamnNoneCreator()
            }
        }

        /**
         * Same singleton and parcel pattern inside the Hamn group, with code 40.
         */
        open class HamnguidenBoxes private constructor() : Hamn(40) {
            override fun describeContents(): Int = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            class HamnguidenBoxesCreator : Parcelable.Creator<HamnguidenBoxes> {
                override fun createFromParcel(parcel: Parcel): HamnguidenBoxes {
                    // Reads only the single marker int and does not check it.
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int): Array<HamnguidenBoxes?> = arrayOfNulls(size)
            }

            companion object : HamnguidenBoxes() {
                @JvmField val instance = HamnguidenBoxes()
                @JvmField val CREATOR = HamnguidenBoxesCreator()
            }
        }

        /**
         * Same singleton and parcel pattern inside the Hamn group, with code 41.
         */
        open class HamnguidenInfo private constructor() : Hamn(41) {
            override fun describeContents(): Int = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            class HamnguidenInfoCreator : Parcelable.Creator<HamnguidenInfo> {
                override fun createFromParcel(parcel: Parcel): HamnguidenInfo {
                    // Reads only the single marker int and does not check it.
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int): Array<HamnguidenInfo?> = arrayOfNulls(size)
            }

            companion object : HamnguidenInfo() {
                @JvmField val instance = HamnguidenInfo()
                @JvmField val CREATOR = HamnguidenInfoCreator()
            }
        }

        /**
         * Same singleton and parcel pattern inside the Hamn group, with code 42.
         */
        open class HamnguidenAerial private constructor() : Hamn(42) {
            override fun describeContents(): Int = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            class HamnguidenAerialCreator : Parcelable.Creator<HamnguidenAerial> {
                override fun createFromParcel(parcel: Parcel): HamnguidenAerial {
                    // Reads only the single marker int and does not check it.
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int): Array<HamnguidenAerial?> = arrayOfNulls(size)
            }

            companion object : HamnguidenAerial() {
                @JvmField val instance = HamnguidenAerial()
                @JvmField val CREATOR = HamnguidenAerialCreator()
            }
        }

        /**
         * Same singleton and parcel pattern inside the Hamn group, with code 43, the last of its
         * group.
         */
        open class HamnguidenHydro private constructor() : Hamn(43) {
            override fun describeContents(): Int = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            class HamnguidenHydroCreator : Parcelable.Creator<HamnguidenHydro> {
                override fun createFromParcel(parcel: Parcel): HamnguidenHydro {
                    // Reads only the single marker int and does not check it.
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int): Array<HamnguidenHydro?> = arrayOfNulls(size)
            }

            companion object : HamnguidenHydro() {
                @JvmField val instance = HamnguidenHydro()
                @JvmField val CREATOR = HamnguidenHydroCreator()
            }
        }
    }

    /**
     * Hydro groups its subtypes the way Hamn does. A private constructor on a sealed class lets
     * only classes declared inside its body extend it. featureCode is overridden with the same
     * value passed to the parent, so both the parent's field and this one hold the same number.
     */
    sealed class Hydro private constructor(override val featureCode: Int) : EntitlementFeatureItemType(featureCode) {

        /**
         * Hydro's own None, with code -10; equality treats it as distinct from both other None
         * types only through that code.
         */
        open class None private constructor() : Hydro(-10) {
            override fun describeContents(): Int = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            class HydroNoneCreator : Parcelable.Creator<None> {
                override fun createFromParcel(parcel: Parcel): None {
                    // Reads only the single marker int and does not check it; it returns
                    // Hydro.None.instance.
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int): Array<None?> = arrayOfNulls(size)
            }

            companion object : None() {
                @JvmField val instance = None()
                @JvmField val CREATOR = HydroNoneCreator()
            }
        }

        /**
         * Same singleton and parcel pattern inside the Hydro group, with code 30.
         */
        open class Hydrographica private constructor() : Hydro(30) {
            override fun describeContents(): Int = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            class HydrographicaCreator : Parcelable.Creator<Hydrographica> {
                override fun createFromParcel(parcel: Parcel): Hydrographica {
                    // Reads only the single marker int and does not check it.
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int): Array<Hydrographica?> = arrayOfNulls(size)
            }

            companion object : Hydrographica() {
                @JvmField val instance = Hydrographica()
                @JvmField val CREATOR = HydrographicaCreator()
            }
        }

        /**
         * Same singleton and parcel pattern inside the Hydro group, with code 31.
         */
        open class HydrographicaAerialPhoto private constructor() : Hydro(31) {
            override fun describeContents(): Int = 0
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            class HydrographicaAerialPhotoCreator : Parcelable.Creator<HydrographicaAerialPhoto> {
                override fun createFromParcel(parcel: Parcel): HydrographicaAerialPhoto {
                    // Reads only the single marker int and does not check it.
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int): Array<HydrographicaAerialPhoto?> = arrayOfNulls(size)
            }

            /**
             * The companion is itself a HydrographicaAerialPhoto, so it and `instance` compare
             * equal through their shared code 31.
             */
            companion object : HydrographicaAerialPhoto() {
                @JvmField val instance = HydrographicaAerialPhoto()
                @JvmField val CREATOR = HydrographicaAerialPhotoCreator()
            }
        }
    }
}
