/*
 * Keeps the app's settings and onboarding state in the one store, mPreferences, inherited from
 * BasePreferences, and offers three ways into it. A few values are read and written directly under
 * literal keys. Most are PreferenceHolder objects built at construction; each is exposed as a
 * property whose getter and setter go through the base class's get and set, next to an observeX
 * method returning observe(holder) as an RxJava Flowable. The last section hands the same holders
 * out again under the names their callers use, so several members can reach one stored key.
 * Timestamps treat 0L as "not yet", and the isX checks turn that into a Boolean.
 */
package com.core.nautical.preferences

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.core.nautical.profile.ProfileTabType
import io.reactivex.Flowable as g_2
import nautical.util.resolveFromPreferences
import prefs.BasePreferences
import prefs.OptionalPreference
import prefs.PreferenceHolder
import prefs.putBoolean
import prefs.putLong
import prefs.putString

// Typed preference holders: map layer toggles, home harbor, man overboard, profile, boat details,
// onboarding and the get-started flags, each bound to its shared-preferences key. Every getter
// reads mPreferences on each call, so values are never cached here.
class KotlinNauticalPreferences(context: Context) : BasePreferences(context) {

	/**
	 * Used only by boatTitleFirstPart, which turns a string resource id into text with it.
	 */
	private val resources = context.resources


	/**
	 * A generic String holder on the KEY_USER_ID constant. The userId property below does not use
	 * this holder: it reads and writes its own literal key on the raw store.
	 */
	val stringPrefFf = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_USER_ID, String::class.java)

	/**
	 * Removes every key in the store, so the direct-key values, every holder and every alias below
	 * fall back to their defaults on the next read. apply() changes the in-memory copy at once and
	 * writes the file in the background, so this returns before the disk write and reports no
	 * result.
	 */
	fun clearPreferences() {
		mPreferences.edit().clear().apply()
	}

	/**
	 * Reads null when no id was stored. The setter uses commit(), which writes synchronously on
	 * the calling thread and returns a success flag that is dropped here. On Android's editor,
	 * putString with null removes the key, so setting null makes the getter return null again.
	 */
	var userId        : String?
			get() = mPreferences.getString("NauticalApplicationPreferences.USER_ID", null)
			set(userId) { mPreferences.edit().putString("NauticalApplicationPreferences.USER_ID", userId).commit() }
	// Null when the consent was never stored
	val emailMarketingConsent: Boolean?
			get() = if (mPreferences.contains("NauticalApplicationPreferences.EMAIL_MARKETING_CONSENT"))  mPreferences.getBoolean("NauticalApplicationPreferences.EMAIL_MARKETING_CONSENT", false) else null
	/**
	 * contains() is checked first because getLong needs a default, and a missing key would
	 * otherwise read as 0 and pass for a real timestamp. Example: never set gives null, while
	 * setEmailMarketingConsentTimestamp(0) makes it read 0.
	 */
	val emailMarketingConsentTimestamp: Long?
			get() = if (mPreferences.contains("NauticalApplicationPreferences.EMAIL_MARKETING_CONSENT_TIMESTAMP"))  mPreferences.getLong("NauticalApplicationPreferences.EMAIL_MARKETING_CONSENT_TIMESTAMP", 0) else null
	/**
	 * Holds whatever ProfileTabType.value saveProfileTab last stored, or 0 when it never ran; the
	 * number is not checked against any tab range here.
	 */
	val profileTabPosition: Int
			get() = mPreferences.getInt("NauticalApplicationPreferences.PROFILE_TAB_POSITION", 0)

	/**
	 * Writes only the consent key. The timestamp lives under a separate key set by
	 * setEmailMarketingConsentTimestamp, and nothing in this class writes the two together, so
	 * each getter reflects only its own key.
	 */
	fun setEmailMarketingConsent(enable: Boolean) {
		mPreferences.putBoolean("NauticalApplicationPreferences.EMAIL_MARKETING_CONSENT", enable)
	}
	/**
	 * Stores the Long exactly as given, with no unit or range check; from then on
	 * emailMarketingConsentTimestamp returns it instead of null.
	 */
	fun setEmailMarketingConsentTimestamp(timestampMs: Long) {
		mPreferences.putLong("NauticalApplicationPreferences.EMAIL_MARKETING_CONSENT_TIMESTAMP", timestampMs)
	}
	/**
	 * Uses commit(), so the tab position is on disk before this returns, unlike clearPreferences,
	 * which uses apply().
	 */
	fun saveProfileTab(type: ProfileTabType) {
		mPreferences.edit().putInt("NauticalApplicationPreferences.PROFILE_TAB_POSITION", type.value).commit()
	}

	/**
	 * The holders from here to boolPrefEe are bound to key constants on
	 * NauticalApplicationPreferences. The second argument is either a class token or a default
	 * value, and the holder's type follows from it.
	 */
	val stringPrefB = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_STRING_B, String::class.java)
	val stringPrefC = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_STRING_C, String::class.java)
	val boolPrefD = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_BOOL_D, Boolean::class.java)
	/**
	 * Built with a default of true instead of a class token, like boolPrefF and boolPrefJ; the
	 * other Boolean holders in this block pass Boolean::class.java.
	 */
	val boolPrefE = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_BOOL_E, true)
	val boolPrefF = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_BOOL_F, true)
	val boolPrefG = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_BOOL_G, Boolean::class.java)
	val doublePrefH = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_DOUBLE_H, Double::class.java)
	val doublePrefI = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_DOUBLE_I, Double::class.java)
	/**
	 * Backs getHarboursPref and setHarbours near the end of the class, which call get() and set()
	 * on it.
	 */
	val boolPrefJ = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_BOOL_J, true)
	val doublePrefK = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_DOUBLE_K, Double::class.java)
	val doublePrefL = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_DOUBLE_L, Double::class.java)
	val stringPrefM = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_STRING_M, String::class.java)
	val stringPrefN = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_STRING_N, String::class.java)
	val stringPrefO = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_STRING_O, String::class.java)
	val stringPrefP = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_STRING_P, String::class.java)
	val longPrefQ = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_Q, Long::class.java)
	val longPrefR = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_R, Long::class.java)
	val longPrefS = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_S, Long::class.java)
	val stringPrefT = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_STRING_T, String::class.java)

	/**
	 * A separate holder object from keyBoatDetailOwner and its boatOwner aliases. It is keyed by
	 * the boatDetailOwner constant, while they use the literal key in the init block, so writes
	 * through one reach the other only if the two keys are equal.
	 */
	val boatDetailOwner = PreferenceHolder(mPreferences, NauticalApplicationPreferences.boatDetailOwner, String::class.java)
	val stringPrefV = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_STRING_V, String::class.java)
	val stringPrefW = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_STRING_W, String::class.java)
	val stringPrefX = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_STRING_X, String::class.java)
	val stringPrefY = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_STRING_Y, String::class.java)
	val stringPrefZ = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_STRING_Z, String::class.java)
	val floatPrefA = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_FLOAT_AA, Float::class.java)
	val floatPrefB = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_FLOAT_BB, Float::class.java)
	val floatPrefC = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_FLOAT_CC, Float::class.java)
	val floatPrefD = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_FLOAT_DD, Float::class.java)
	val floatPrefE = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_FLOAT_EE, Float::class.java)
	val floatPrefF = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_FLOAT_FF, Float::class.java)
	val longPrefG = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_GG, Long::class.java)
	val longPrefH = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UU, Long::class.java)
	val longPrefI = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_INT_II, Long::class.java)

	val boolPrefJU = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_IS_BOOLEAN_JUU, Boolean::class.java)
	val boolPrefK = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_IS_BOOLEAN_KUU, Boolean::class.java)
	/**
	 * Uses the same key constant as longPrefUU further down, so the two holders read and write one
	 * stored value.
	 */
	val longPrefLU = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UUUU, Long::class.java)

	val longPrefMU = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UUMM, Long::class.java)
	val longPrefNU = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UUNN, Long::class.java)
	val longPrefOU = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UUOO, Long::class.java)
	val longPrefPU = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UUPP, Long::class.java)
	/**
	 * The only Int holder in this block; the other numeric holders here are Long, Float or Double.
	 */
	val intPref = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_INT_QQ, Int::class.java)
	val longPrefRU = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UURR, Long::class.java)
	val longPrefSU = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UUSS, Long::class.java)
	val longPrefTU = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UUTT, Long::class.java)
	val longPrefUU = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UUUU, Long::class.java)
	val longPrefVU = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UUVV, Long::class.java)
	val longPrefWU = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UUWW, Long::class.java)
	val longPrefX = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UUXX, Long::class.java)
	val longPrefYU = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UUYY, Long::class.java)
	val longPrefZU = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UUZZ, Long::class.java)
	val longPrefAa = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_LONG_UUAA, Long::class.java)
	val stringPrefBb = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_STRING_UUBB, String::class.java)
	val boolPrefCc = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_BOOLEAN_UUCC, Boolean::class.java)
	/**
	 * Backs getKeepScreenAwakePref and setKeepScreenAwake near the end of the class.
	 */
	val boolPrefDd = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_BOOLEAN_UUDD, Boolean::class.java)
	val boolPrefEe = PreferenceHolder(mPreferences, NauticalApplicationPreferences.KEY_BOOLEAN_UUEE, Boolean::class.java)
	/**
	 * Keyed by a literal string rather than a constant; no other member of this class touches that
	 * key.
	 */
	val selectedMapStyle = PreferenceHolder(mPreferences, "NauticalApplicationPreferences.SelectedMapStyle", String::class.java)

    /**
     * Declared without initializers and assigned in the init block below. Kotlin runs property
     * initializers and init blocks in the order they appear, so a property whose initializer reads
     * one of these must stay below that block. The alias accessors further down are safe because
     * they use get() and run only when called.
     */
    private val keyTileVersionData: PreferenceHolder<String>
    private val keyCameraRememberedKey: PreferenceHolder<String>
    private val keyUserPoiEnabled: PreferenceHolder<Boolean>
    private val keyWindLayerEnabled: PreferenceHolder<Boolean>
    private val keyGasStationsLayerEnabled: PreferenceHolder<Boolean>
    private val keyZoomButtonsVisible: PreferenceHolder<Boolean>
    /**
     * Latitude and longitude are separate keys, so a caller storing a position sets both
     * properties, and each read returns the latest value of its own key only.
     */
    private val keyHarbourHarbourLatitude: PreferenceHolder<Double>
    private val keyHarbourHarbourLongitude: PreferenceHolder<Double>
    private val keyManOverboardLatitude: PreferenceHolder<Double>
    private val keyManOverboardLongitude: PreferenceHolder<Double>
    private val keyUserProfileFirstName: PreferenceHolder<String>
    private val keyUserProfileLastName: PreferenceHolder<String>
    private val keyUserProfileDisplayName: PreferenceHolder<String>
    private val keyUserProfileEmail: PreferenceHolder<String>
    private val keyUserProfileTimestamp: PreferenceHolder<Long>
    private val keyUserProfileImageLocalTimestamp: PreferenceHolder<Long>
    private val keyUserProfileImageRemoteTimestamp: PreferenceHolder<Long>
    private val keyBoatDetailName: PreferenceHolder<String>
    private val keyBoatDetailOwner: PreferenceHolder<String>
    private val keyBoatDetailType: PreferenceHolder<String>
    private val keyBoatDetailBrand: PreferenceHolder<String>
    private val keyBoatDetailModel: PreferenceHolder<String>
    private val keyBoatDetailYear: PreferenceHolder<String>
    private val keyBoatDetailFlag: PreferenceHolder<String>
    private val keyBoatDetailLength: PreferenceHolder<Float>
    private val keyBoatDetailWidth: PreferenceHolder<Float>
    private val keyBoatDetailHeight: PreferenceHolder<Float>
    private val keyBoatDetailDepth: PreferenceHolder<Float>
    private val keyBoatDetailFuel: PreferenceHolder<Float>
    private val keyBoatDetailSpeed: PreferenceHolder<Float>
    private val keyBoatDetailTimestamp: PreferenceHolder<Long>
    private val keyBoatDetailImageLocalTimestamp: PreferenceHolder<Long>
    private val keyBoatDetailImageRemoteTimestamp: PreferenceHolder<Long>
    private val keyBoatDetailShareInfo: PreferenceHolder<Boolean>
    private val keyBoatDetailShareLocation: PreferenceHolder<Boolean>
    private val privacyPolicyAccepted: PreferenceHolder<Long>
    private val termsOfUseAccepted: PreferenceHolder<Long>
    private val welcomeComplete: PreferenceHolder<Long>
    private val onboardingCompleteTimestamp: PreferenceHolder<Long>
    private val getStartedComplete: PreferenceHolder<Long>
    private val getStartedCompleteVersion: PreferenceHolder<Int>
    private val getStartedAddBoatInfoVisited: PreferenceHolder<Long>
    private val getStartedAddGalteTro: PreferenceHolder<Long>
    private val getStartedGetProSplashVisited: PreferenceHolder<Long>
    private val getStartedGetHydrographicaSplashVisited: PreferenceHolder<Long>
    private val getStartedGetHamnguidenSplashVisited: PreferenceHolder<Long>
    private val keyGetStartedTooltipsVisited: PreferenceHolder<Long>
    private val keySharingBoatInfoAndLocationVisited: PreferenceHolder<Long>
    private val keyUserGoogleReviewResponded: PreferenceHolder<Long>
    private val keyUserNumberOfSessions: PreferenceHolder<Long>
    private val keyUserTotalTimeInApp: PreferenceHolder<Long>
    private val keyBoatTypeOnboarding: PreferenceHolder<String>

    /**
     * Read and written as onboardingHasNoBoat, and handed out raw as onboardingState.
     */
    private val hasNoBoat: PreferenceHolder<Boolean>
    private val keyIsAISEnabled: PreferenceHolder<Boolean>
    private val vannernHasRead: PreferenceHolder<Boolean>
    private val anonymizedUserId: PreferenceHolder<String>

    // Keys without an explicit default fall back to the type's zero value ("", 0, 0L, 0f, 0.0, false).
    init {
        // Each assignment runs once per instance. preference() names no type, so the declared type
        // of the field above fixes which kind of holder it builds: keyTileVersionData gets a
        // String holder, keyUserPoiEnabled a Boolean one.
        keyTileVersionData = preference(mPreferences, "NauticalApplicationPreferences.TileVersionDataKey")
        keyCameraRememberedKey = preference(mPreferences, "NauticalApplicationPreferences.RememberedCamera")
        keyUserPoiEnabled = preference(mPreferences, "NauticalApplicationPreferences.USER_POI_ENABLE_KEY")
        keyWindLayerEnabled = preference(mPreferences, "NauticalApplicationPreferences.WIND_LAYER_ENABLE_KEY")
        keyGasStationsLayerEnabled = preference(mPreferences, "NauticalApplicationPreferences.GAS_STATIONS_LAYER_ENABLE_KEY")
        // Passes true, so the zoom buttons count as visible until something stores false.
        keyZoomButtonsVisible = preference(mPreferences, "NauticalApplicationPreferences.ZoomButtonsVisible", true)
        // Double.MIN_VALUE is the smallest positive Double, about 4.9e-324, not the most negative
        // one. An unset coordinate therefore reads back as that tiny positive number and can be
        // told apart from a stored 0.0 only by comparing it with Double.MIN_VALUE.
        keyHarbourHarbourLatitude = preference(mPreferences, "NauticalApplicationPreferences.HOME_HARBOR_LATITUDE", Double.MIN_VALUE)
        keyHarbourHarbourLongitude = preference(mPreferences, "NauticalApplicationPreferences.HOME_HARBOR_LONGITUDE", Double.MIN_VALUE)
        // The man-overboard pair shares that default. manOverBoardLat and manOverBoardLong further
        // down wrap these same two holders in OptionalPreference.
        keyManOverboardLatitude = preference(mPreferences, "NauticalApplicationPreferences.MAN_OVERBOARD_LATITUDE", Double.MIN_VALUE)
        keyManOverboardLongitude = preference(mPreferences, "NauticalApplicationPreferences.MAN_OVERBOARD_LONGITUDE", Double.MIN_VALUE)
        keyUserProfileFirstName = preference(mPreferences, "NauticalApplicationPreferences.ProfileFirstName")
        keyUserProfileLastName = preference(mPreferences, "NauticalApplicationPreferences.ProfileLastName")
        keyUserProfileDisplayName = preference(mPreferences, "NauticalApplicationPreferences.ProfileDisplayName")
        keyUserProfileEmail = preference(mPreferences, "NauticalApplicationPreferences.ProfileEmail")
        keyUserProfileTimestamp = preference(mPreferences, "NauticalApplicationPreferences.ProfileTimestamp")
        keyUserProfileImageLocalTimestamp = preference(mPreferences, "NauticalApplicationPreferences.ProfileImageLocalTimestamp")
        keyUserProfileImageRemoteTimestamp = preference(mPreferences, "NauticalApplicationPreferences.ProfileImageRemoteTimestamp")
        keyBoatDetailName = preference(mPreferences, "NauticalApplicationPreferences.BoatDetailName")
        keyBoatDetailOwner = preference(mPreferences, "NauticalApplicationPreferences.BoatDetailOwner")
        keyBoatDetailType = preference(mPreferences, "NauticalApplicationPreferences.BoatDetailType")
        keyBoatDetailBrand = preference(mPreferences, "NauticalApplicationPreferences.BoatDetailBrand")
        keyBoatDetailModel = preference(mPreferences, "NauticalApplicationPreferences.BoatDetailModel")
        keyBoatDetailYear = preference(mPreferences, "NauticalApplicationPreferences.BoatDetailYear")
        keyBoatDetailFlag = preference(mPreferences, "NauticalApplicationPreferences.BoatDetailFlag")
        keyBoatDetailLength = preference(mPreferences, "NauticalApplicationPreferences.BoatDetailLength")
        keyBoatDetailWidth = preference(mPreferences, "NauticalApplicationPreferences.BoatDetailWidth")
        keyBoatDetailHeight = preference(mPreferences, "NauticalApplicationPreferences.BoatDetailHeight")
        keyBoatDetailDepth = preference(mPreferences, "NauticalApplicationPreferences.BoatDetailDepth")
        keyBoatDetailFuel = preference(mPreferences, "NauticalApplicationPreferences.BoatDetailFuel")
        keyBoatDetailSpeed = preference(mPreferences, "NauticalApplicationPreferences.BoatDetailSpeed")
        keyBoatDetailTimestamp = preference(mPreferences, "NauticalApplicationPreferences.BoatDetailTimestamp")
        keyBoatDetailImageLocalTimestamp = preference(mPreferences, "NauticalApplicationPreferences.BoatDetailImageLocalTimestamp")
        keyBoatDetailImageRemoteTimestamp = preference(mPreferences, "NauticalApplicationPreferences.BoatDetailImageRemoteTimestamp")
        // The two sharing flags get an explicit false default, so sharing reads as off until it is
        // stored as on.
        keyBoatDetailShareInfo = preference(mPreferences, "NauticalApplicationPreferences.BoatDetailShareInfo", false)
        keyBoatDetailShareLocation = preference(mPreferences, "NauticalApplicationPreferences.BoatDetailShareLocation", false)
        privacyPolicyAccepted = preference(mPreferences, "NauticalApplicationPreferences.PRIVACY_POLICY_ACCEPTED")
        termsOfUseAccepted = preference(mPreferences, "NauticalApplicationPreferences.TERMS_OF_USE_ACCEPTED")
        welcomeComplete = preference(mPreferences, "NauticalApplicationPreferences.WelcomeComplete")
        onboardingCompleteTimestamp = preference(mPreferences, "NauticalApplicationPreferences.OnboardingCompleteTimestamp")
        getStartedComplete = preference(mPreferences, "NauticalApplicationPreferences.GetStartedComplete")
        // The only Int holder in the init block, read and written as getStartedCompletedVersion
        // and handed out by getGetStartedVersionPref.
        getStartedCompleteVersion = preference(mPreferences, "NauticalApplicationPreferences.GetStartedCompleteVersion")
        getStartedAddBoatInfoVisited = preference(mPreferences, "NauticalApplicationPreferences.GetStartedAddBoatInfoVisited")
        // The field name drops the "Visited" that the key carries. It is exposed as
        // addGalteTroVisited and, further down, as getAddHarborVisitedPref.
        getStartedAddGalteTro = preference(mPreferences, "NauticalApplicationPreferences.GetStartedAddGalteTroVisited")
        getStartedGetProSplashVisited = preference(mPreferences, "NauticalApplicationPreferences.GetStartedGetProSplashVisited")
        getStartedGetHydrographicaSplashVisited = preference(mPreferences, "NauticalApplicationPreferences.GetStartedGetHydrographicaSplashVisited")
        getStartedGetHamnguidenSplashVisited = preference(mPreferences, "NauticalApplicationPreferences.GetStartedGetHamnguidenSplashVisited")
        keyGetStartedTooltipsVisited = preference(mPreferences, "NauticalApplicationPreferences.GetStartedTooltipsVisited")
        keySharingBoatInfoAndLocationVisited = preference(mPreferences, "NauticalApplicationPreferences.SharingBoatInfoAndLocationVisited")
        // These three counters pass an explicit 0L default.
        keyUserGoogleReviewResponded = preference(mPreferences, "NauticalApplicationPreferences.GoogleReviewTimestamp", 0L)
        keyUserNumberOfSessions = preference(mPreferences, "NauticalApplicationPreferences.UserNumberOfSessions", 0L)
        keyUserTotalTimeInApp = preference(mPreferences, "NauticalApplicationPreferences.TotalTimeInApp", 0L)
        // Exposed both as boatTypeOnboarding and, further down, as fallbackBoatType.
        keyBoatTypeOnboarding = preference(mPreferences, "NauticalApplicationPreferences.BoatDetailOnboardingBoatType")
        hasNoBoat = preference(mPreferences, "NauticalApplicationPreferences.HasNoBoat")
        keyIsAISEnabled = preference(mPreferences, "NauticalApplicationPreferences.IsAisEnabled")
        vannernHasRead = preference(mPreferences, "NauticalApplicationPreferences.VANNERN_WARNING_BEEN_READ_KEY")
        anonymizedUserId = preference(mPreferences, "NauticalApplicationPreferences.AnonymizedUserId")
    }

    /**
     * Stored under the RememberedCamera key. The TileVersionDataKey holder is a different one,
     * reachable only through tileVersionPreference.
     */
    var cameraPostionTileLayerKey: String
        get() = get(keyCameraRememberedKey)
        set(version) = set(keyCameraRememberedKey, version)

    /**
     * Returns observe(holder) from the base class directly. Like every other observeX method here,
     * it adds no mapping or filtering, so what it emits is decided by the base class.
     */
    fun observeCameraPostionTileLayerKey(): g_2<String> {
        return observe(keyCameraRememberedKey)
    }

    /**
     * The setter's parameter is named version but carries the latitude, which is stored as is with
     * no check against the -90..90 range.
     */
    var harbourLatitude: Double
        get() = get(keyHarbourHarbourLatitude)
        set(version) = set(keyHarbourHarbourLatitude, version)

    fun observeHarbourLatitude(): g_2<Double> {
        return observe(keyHarbourHarbourLatitude)
    }

    var harbourLongitude: Double
        get() = get(keyHarbourHarbourLongitude)
        set(version) = set(keyHarbourHarbourLongitude, version)

    /**
     * Reads the same holder as galteTroLongitude and getGalteTroLongitudePref further down, so it
     * also sees values written through those names.
     */
    fun observeHarbourLongitude(): g_2<Double> {
        return observe(keyHarbourHarbourLongitude)
    }

    /**
     * The same holder sits behind manOverBoardLat and lastLatitudePref, which wrap it in a new
     * OptionalPreference on each access.
     */
    var manOverboardLatitude: Double
        get() = get(keyManOverboardLatitude)
        set(version) = set(keyManOverboardLatitude, version)

    fun observeManOverboardLatitude(): g_2<Double> {
        return observe(keyManOverboardLatitude)
    }

    var manOverboardLongitude: Double
        get() = get(keyManOverboardLongitude)
        set(version) = set(keyManOverboardLongitude, version)

    fun observeManOverboardLongitude(): g_2<Double> {
        return observe(keyManOverboardLongitude)
    }

    /**
     * Despite the get prefix, this is a read-write property on keyUserProfileFirstName. Its type
     * is String? although the holder is PreferenceHolder<String>. givenNamePref hands out the same
     * holder.
     */
    var getProfileFirstName: String?
        get() = get(keyUserProfileFirstName)
        set(firstName) = set(keyUserProfileFirstName, firstName)

    fun observeUserProfileFirstName(): g_2<String> {
        return observe(keyUserProfileFirstName)
    }

    var getProfileLastName: String?
        get() = get(keyUserProfileLastName)
        set(lastName) = set(keyUserProfileLastName, lastName)

    fun observeUserProfileLastName(): g_2<String> {
        return observe(keyUserProfileLastName)
    }

    var getProfileDisplayName: String?
        get() = get(keyUserProfileDisplayName)
        set(displayName) = set(keyUserProfileDisplayName, displayName)

    fun observeUserProfileDisplayName(): g_2<String> {
        return observe(keyUserProfileDisplayName)
    }

    /**
     * Unlike the first, last and display name properties, this one is typed non-null String;
     * emailPref hands out the same holder.
     */
    var getProfileEmail: String
        get() = get(keyUserProfileEmail)
        set(email) = set(keyUserProfileEmail, email)

    fun observeUserProfileEmail(): g_2<String> {
        return observe(keyUserProfileEmail)
    }

    /**
     * Shares its holder with profileDetailsUpdatedPref further down.
     */
    var profileTimestamp: Long
        get() = get(keyUserProfileTimestamp)
        set(profileTimestamp) = set(keyUserProfileTimestamp, profileTimestamp)

    fun observeUserProfileTimestamp(): g_2<Long> {
        return observe(keyUserProfileTimestamp)
    }

    /**
     * The local and remote image timestamps are separate keys, and this class never compares them.
     * profileImageTimestamp and profileImageSyncTimestamp further down return these same two
     * holders.
     */
    var localImageProfileTimestamp: Long
        get() = get(keyUserProfileImageLocalTimestamp)
        set(localImageProfileTimestamp) = set(keyUserProfileImageLocalTimestamp, localImageProfileTimestamp)

    fun observeUserProfileImageLocalTimestamp(): g_2<Long> {
        return observe(keyUserProfileImageLocalTimestamp)
    }

    var remoteImageProfileTimestamp: Long
        get() = get(keyUserProfileImageRemoteTimestamp)
        set(remoteImageProfileTimestamp) = set(keyUserProfileImageRemoteTimestamp, remoteImageProfileTimestamp)

    fun observeUserProfileImageRemoteTimestamp(): g_2<Long> {
        return observe(keyUserProfileImageRemoteTimestamp)
    }
// Boat details

    var draraRoName: String?
        get() = get(keyBoatDetailName)
        set(version) = set(keyBoatDetailName, version)

    /**
     * draraRoName, boatName, boatNamePref and this observer all reach keyBoatDetailName.
     */
    fun observeDraraRoName(): g_2<String> {
        return observe(keyBoatDetailName)
    }

    var draraRoOwner: String?
        get() = get(keyBoatDetailOwner)
        set(version) = set(keyBoatDetailOwner, version)

    fun observeDraraRoOwner(): g_2<String> {
        return observe(keyBoatDetailOwner)
    }

    /**
     * Shares keyBoatDetailType with boatType, boatTypePref and boatDetailType further down.
     */
    var draraRoType: String?
        get() = get(keyBoatDetailType)
        set(version) = set(keyBoatDetailType, version)

    fun observeDraraRoType(): g_2<String> {
        return observe(keyBoatDetailType)
    }

    var draraRoBrand: String?
        get() = get(keyBoatDetailBrand)
        set(version) = set(keyBoatDetailBrand, version)

    fun observeDraraRoBrand(): g_2<String> {
        return observe(keyBoatDetailBrand)
    }

    var draraRoModel: String?
        get() = get(keyBoatDetailModel)
        set(version) = set(keyBoatDetailModel, version)

    fun observeDraraRoModel(): g_2<String> {
        return observe(keyBoatDetailModel)
    }

    var draraRoYear: String?
        get() = get(keyBoatDetailYear)
        set(version) = set(keyBoatDetailYear, version)

    fun observeDraraRoYear(): g_2<String> {
        return observe(keyBoatDetailYear)
    }

    var draraRoFlag: String?
        get() = get(keyBoatDetailFlag)
        set(version) = set(keyBoatDetailFlag, version)

    fun observeDraraRoFlag(): g_2<String> {
        return observe(keyBoatDetailFlag)
    }

    /**
     * The six Float properties from here to draraRoSpeed each map one Float holder. Their units
     * are not fixed in this class, and the values are stored without range checks.
     */
    var draraRoLength: Float
        get() = get(keyBoatDetailLength)
        set(version) = set(keyBoatDetailLength, version)

    fun observeDraraRoLength(): g_2<Float> {
        return observe(keyBoatDetailLength)
    }

    var draraRoWidth: Float
        get() = get(keyBoatDetailWidth)
        set(version) = set(keyBoatDetailWidth, version)

    fun observeDraraRoWidth(): g_2<Float> {
        return observe(keyBoatDetailWidth)
    }

    var draraRoHeight: Float
        get() = get(keyBoatDetailHeight)
        set(version) = set(keyBoatDetailHeight, version)

    fun observeDraraRoHeight(): g_2<Float> {
        return observe(keyBoatDetailHeight)
    }

    /**
     * Shares keyBoatDetailDepth with boatSafeDepth, boatSafeDepthPref and boatDraught, and with
     * boatDepth, which wraps it in OptionalPreference.
     */
    var draraRoDepth: Float
        get() = get(keyBoatDetailDepth)
        set(version) = set(keyBoatDetailDepth, version)

    fun observeDraraRoDepth(): g_2<Float> {
        return observe(keyBoatDetailDepth)
    }

    /**
     * Shares keyBoatDetailFuel with five aliases further down; only boatFuelConsumption wraps it
     * in OptionalPreference.
     */
    var draraRoFuel: Float
        get() = get(keyBoatDetailFuel)
        set(version) = set(keyBoatDetailFuel, version)

    fun observeDraraRoFuel(): g_2<Float> {
        return observe(keyBoatDetailFuel)
    }

    var draraRoSpeed: Float
        get() = get(keyBoatDetailSpeed)
        set(version) = set(keyBoatDetailSpeed, version)

    fun observeDraraRoSpeed(): g_2<Float> {
        return observe(keyBoatDetailSpeed)
    }

    /**
     * The setter's parameter is named profileTimestamp, but it writes the boat detail timestamp
     * key, not the profile one.
     */
    var draraRoTimestamp: Long
        get() = get(keyBoatDetailTimestamp)
        set(profileTimestamp) = set(keyBoatDetailTimestamp, profileTimestamp)

    fun observeDraraRoTimestamp(): g_2<Long> {
        return observe(keyBoatDetailTimestamp)
    }

    /**
     * isBoatImageStored further down treats any nonzero value here as a stored boat image.
     */
    var localImageDraraRoTimestamp: Long
        get() = get(keyBoatDetailImageLocalTimestamp)
        set(localImageProfileTimestamp) = set(keyBoatDetailImageLocalTimestamp, localImageProfileTimestamp)

    fun observeDraraRoImageLocalTimestamp(): g_2<Long> {
        return observe(keyBoatDetailImageLocalTimestamp)
    }

    var remoteImageDraraRoTimestamp: Long
        get() = get(keyBoatDetailImageRemoteTimestamp)
        set(remoteImageProfileTimestamp) = set(keyBoatDetailImageRemoteTimestamp, remoteImageProfileTimestamp)

    fun observeDraraRoImageRemoteTimestamp(): g_2<Long> {
        return observe(keyBoatDetailImageRemoteTimestamp)
    }

    /**
     * Reads false until set, from the explicit default given in the init block.
     */
    var draraRoShareInfo: Boolean
        get() = get(keyBoatDetailShareInfo)
        set(version) = set(keyBoatDetailShareInfo, version)

    fun observeDraraRoShareInfo(): g_2<Boolean> {
        return observe(keyBoatDetailShareInfo)
    }

    var draraRoShareLocation: Boolean
        get() = get(keyBoatDetailShareLocation)
        set(version) = set(keyBoatDetailShareLocation, version)

    fun observeDraraRoShareLocation(): g_2<Boolean> {
        return observe(keyBoatDetailShareLocation)
    }
    
    var welcomeCompletedAt: Long
        get() = get(welcomeComplete)
        set(time) = set(welcomeComplete, time)

    fun observeWelcomeCompletedAt(): g_2<Long> {
        return observe(welcomeComplete)
    }

    /**
     * Any nonzero value counts as complete, so storing 0L resets the check and a negative value
     * also counts. Example: welcomeCompletedAt = 5 gives true, 0 gives false.
     */
    fun isWelcomeScreenComplete(): Boolean {
        return welcomeCompletedAt != 0L
    }

    var onboardingCompletedAt: Long
        get() = get(onboardingCompleteTimestamp)
        set(time) = set(onboardingCompleteTimestamp, time)

    fun observeOnboardingCompletedAt(): g_2<Long> {
        return observe(onboardingCompleteTimestamp)
    }

    /**
     * Tests only the onboarding timestamp. The welcome and get-started timestamps are separate
     * keys and play no part in this result.
     */
    fun isOnboardingComplete(): Boolean {
        return onboardingCompletedAt != 0L
    }

    /**
     * The completion time and the completed version below are separate keys, so a reader may see
     * one updated before the other.
     */
    var getStartedCompletedAt: Long
        get() = get(getStartedComplete)
        set(time) = set(getStartedComplete, time)

    //Version of the GetStarted screen that got completed
    var getStartedCompletedVersion: Int
        get() = get(getStartedCompleteVersion)
        set(version) = set(getStartedCompleteVersion, version)

    fun observeGetStartedCompletedAt(): g_2<Long> {
        return observe(getStartedComplete)
    }

    /**
     * Looks only at the timestamp, not at getStartedCompletedVersion, so it stays true whichever
     * version was completed.
     */
    fun isGetStartedScreenComplete(): Boolean {
        return getStartedCompletedAt != 0L
    }

    var addBoatInfoVisited: Long
        get() = get(getStartedAddBoatInfoVisited)
        set(addBoatInfoVisited) = set(getStartedAddBoatInfoVisited, addBoatInfoVisited)

    fun observeGetStartedAddBoatInfoVisited(): g_2<Long> {
        return observe(getStartedAddBoatInfoVisited)
    }

    /**
     * Nonzero means visited. The method returns a Boolean, although its name ends in At.
     */
    fun isAddBoatInfoVisitedAt(): Boolean {
        return addBoatInfoVisited != 0L
    }

    /**
     * The setter's parameter is named addBoatInfoVisited, but it writes the GalteTro key, not
     * getStartedAddBoatInfoVisited.
     */
    var addGalteTroVisited: Long
        get() = get(getStartedAddGalteTro)
        set(addBoatInfoVisited) = set(getStartedAddGalteTro, addBoatInfoVisited)

    fun observeGetStartedAddGalteTroVisited(): g_2<Long> {
        return observe(getStartedAddGalteTro)
    }

    fun isAddGalteTroVisitedAt(): Boolean {
        return addGalteTroVisited != 0L
    }

    var getProSplashVisited: Long
        get() = get(getStartedGetProSplashVisited)
        set(visited) = set(getStartedGetProSplashVisited, visited)

    fun observeGetStartedGetProSplashVisited(): g_2<Long> {
        return observe(getStartedGetProSplashVisited)
    }

    /**
     * This check and the three that follow repeat the nonzero rule: a stored 0L reads as not
     * visited.
     */
    fun isGetProSplashVisitedAt(): Boolean {
        return getProSplashVisited != 0L
    }

    var getHydrographicaSplashVisited: Long
        get() = get(getStartedGetHydrographicaSplashVisited)
        set(visited) = set(getStartedGetHydrographicaSplashVisited, visited)

    fun observeGetStartedGetHydrographicaSplashVisited(): g_2<Long> {
        return observe(getStartedGetHydrographicaSplashVisited)
    }

    fun isGetHydrographicaSplashVisitedAt(): Boolean {
        return getHydrographicaSplashVisited != 0L
    }

    var getHamnguidenTileLayerSplashVisited: Long
        get() = get(getStartedGetHamnguidenSplashVisited)
        set(visited) = set(getStartedGetHamnguidenSplashVisited, visited)

    fun observeGetStartedGetHamnguidenSplashVisited(): g_2<Long> {
        return observe(getStartedGetHamnguidenSplashVisited)
    }

    fun isGetHamnguidenTileLayerSplashVisitedAt(): Boolean {
        return getHamnguidenTileLayerSplashVisited != 0L
    }

    var getStartedTooltipsVisited: Long
        get() = get(keyGetStartedTooltipsVisited)
        set(visited) = set(keyGetStartedTooltipsVisited, visited)

    fun observeGetStartedTooltipsVisited(): g_2<Long> {
        return observe(keyGetStartedTooltipsVisited)
    }

    fun isGetStartedTooltipsVisitedAt(): Boolean {
        return getStartedTooltipsVisited != 0L
    }

    /**
     * Has no isXVisitedAt helper, unlike the get-started flags above;
     * getShareBoatInfoLocationVisitedPref hands out the same holder.
     */
    var sharingBoatInfoAndLocationVisited: Long
        get() = get(keySharingBoatInfoAndLocationVisited)
        set(visited) = set(keySharingBoatInfoAndLocationVisited, visited)

    fun observeSharingBoatInfoAndLocationVisited(): g_2<Long> {
        return observe(keySharingBoatInfoAndLocationVisited)
    }

    /**
     * Stored under the GoogleReviewTimestamp key, with an explicit 0L default when nothing was
     * stored.
     */
    var userGoogleReviewResponded: Long
        get() = get(keyUserGoogleReviewResponded)
        set(visited) = set(keyUserGoogleReviewResponded, visited)

    fun observeUserGoogleReviewResponded(): g_2<Long> {
        return observe(keyUserGoogleReviewResponded)
    }

    /**
     * A plain Long with no increment here, so a caller counts a session by reading this value and
     * setting it back plus one.
     */
    var userNumberOfSessions: Long
        get() = get(keyUserNumberOfSessions)
        set(visited) = set(keyUserNumberOfSessions, visited)

    fun observeUserNumberOfSessions(): g_2<Long> {
        return observe(keyUserNumberOfSessions)
    }

    /**
     * Stored as given; this class fixes no time unit for it.
     */
    var userTotalTimeInApp: Long
        get() = get(keyUserTotalTimeInApp)
        set(visited) = set(keyUserTotalTimeInApp, visited)

    fun observeUserTotalTimeInApp(): g_2<Long> {
        return observe(keyUserTotalTimeInApp)
    }

    var boatTypeOnboarding: String?
        get() = get(keyBoatTypeOnboarding)
        set(boatType) = set(keyBoatTypeOnboarding, boatType)

    /**
     * The only observer declared as a nullable Flowable of nullable String. The other String
     * observers return a non-null Flowable<String>.
     */
    fun observeBoatTypeOnboarding(): g_2<String?>? {
        return observe(keyBoatTypeOnboarding)
    }


    var onboardingHasNoBoat: Boolean
        get() = get(hasNoBoat)
        set(noBoat) = set(hasNoBoat, noBoat)

    fun observeOnboardingHasNoBoat(): g_2<Boolean> {
        return observe(hasNoBoat)
    }

    /**
     * Also reached through isAisEnabledFlow, getOtherBoatsPref and setAisLayer further down.
     */
    var isAISEnabled: Boolean
        get() = get(keyIsAISEnabled)
        set(isAISEnabled) = set(keyIsAISEnabled, isAISEnabled)

    fun observeIsAISEnabled(): g_2<Boolean> {
        return observe(keyIsAISEnabled)
    }


    /**
     * vanernWarningRead further down hands out the same holder.
     */
    var hasReadVannernWarning: Boolean
        get() = get(vannernHasRead)
        set(hasRead) = set(vannernHasRead, hasRead)

    fun observeVannernHasRead(): g_2<Boolean> {
        return observe(vannernHasRead)
    }

    var anonymizedId: String?
        get() = get(anonymizedUserId)
        set(userId) = set(anonymizedUserId, userId)

    fun observeAnonymizedUserId(): g_2<String> {
        return observe(anonymizedUserId)
    }

    // The holders under the names their callers use.
    var termsOfUseAcceptedAt: Long
        get() = get(termsOfUseAccepted)
        set(time) = set(termsOfUseAccepted, time)
    /**
     * Has no observer and no isX helper, so a caller checks acceptance by comparing with 0L, the
     * value a key reads when nothing was stored.
     */
    var privacyPolicyAcceptedAt: Long
        get() = get(privacyPolicyAccepted)
        set(time) = set(privacyPolicyAccepted, time)
    /**
     * Each get() alias returns the same holder object on every read, so a write through boatName,
     * boatNamePref or draraRoName lands on one key.
     */
    val boatName get() = keyBoatDetailName
    val boatNamePref get() = keyBoatDetailName
    val boatOwner get() = keyBoatDetailOwner
    val boatOwnerPref get() = keyBoatDetailOwner
    val ownerNamePref get() = keyBoatDetailOwner
    val boatType get() = keyBoatDetailType
    val boatTypePref get() = keyBoatDetailType
    val boatDetailType get() = keyBoatDetailType
    // The picked type in the type card's words; empty while no type is picked.
    val boatTitleFirstPart get() = lazyOf(resolveFromPreferences()?.let { resources.getString(it.titleRes) }.orEmpty())
    val boatBrand get() = keyBoatDetailBrand
    val boatBrandPref get() = keyBoatDetailBrand
    val boatMake get() = keyBoatDetailBrand
    /**
     * The second and third title parts are the raw brand and model holders. boatTitleFirstPart
     * above is a Lazy built by lazyOf on every read, so its resource lookup runs again at each
     * access and is neither deferred nor cached.
     */
    val boatTitleSecondPart get() = keyBoatDetailBrand
    val boatModel get() = keyBoatDetailModel
    val boatModelPref get() = keyBoatDetailModel
    val boatDetailModelPref get() = keyBoatDetailModel
    val boatTitleThirdPart get() = keyBoatDetailModel
    val boatYear get() = keyBoatDetailYear
    val boatYearPref get() = keyBoatDetailYear
    val boatFlag get() = keyBoatDetailFlag
    val boatFlagPref get() = keyBoatDetailFlag
    val boatLength get() = keyBoatDetailLength
    val boatLengthPref get() = keyBoatDetailLength
    val boatLengthOver get() = keyBoatDetailLength
    val boatWidth get() = keyBoatDetailWidth
    val boatWidthPref get() = keyBoatDetailWidth
    /**
     * Builds a new OptionalPreference over the height holder on each access, while boatSafeHeight
     * and boatSafeHeightPref return the holder itself. All of them share one key.
     */
    val boatHeight get() = OptionalPreference(keyBoatDetailHeight)
    val boatSafeHeight get() = keyBoatDetailHeight
    val boatSafeHeightPref get() = keyBoatDetailHeight
    val boatDepth get() = OptionalPreference(keyBoatDetailDepth)
    val boatSafeDepth get() = keyBoatDetailDepth
    val boatSafeDepthPref get() = keyBoatDetailDepth
    val boatDraught get() = keyBoatDetailDepth
    val boatFuel get() = keyBoatDetailFuel
    val boatFuelPref get() = keyBoatDetailFuel
    /**
     * The only fuel alias wrapped in OptionalPreference; the other four return the holder
     * unwrapped.
     */
    val boatFuelConsumption get() = OptionalPreference(keyBoatDetailFuel)
    val boatConsume get() = keyBoatDetailFuel
    val fuelConsumptionPerNm get() = keyBoatDetailFuel
    /**
     * boatSpeed and speedPreference each build a new OptionalPreference over the speed holder;
     * knotSpeed, cruisingSpeed and boatSpeedPref return it unwrapped.
     */
    val boatSpeed get() = OptionalPreference(keyBoatDetailSpeed)
    val boatSpeedPref get() = keyBoatDetailSpeed
    val knotSpeed get() = keyBoatDetailSpeed
    val cruisingSpeed get() = keyBoatDetailSpeed
    // Null until the user sets a speed.
    val speedPreference get() = OptionalPreference(keyBoatDetailSpeed)
    /**
     * A generic name for the boat detail timestamp holder, the same one as boatTimestampPref and
     * draraRoUpdatedPref.
     */
    val timestamp get() = keyBoatDetailTimestamp
    val boatTimestampPref get() = keyBoatDetailTimestamp
    val draraRoUpdatedPref get() = keyBoatDetailTimestamp
    val boatImageUpdateTimestamp get() = keyBoatDetailImageLocalTimestamp
    val boatImageUploadTimestamp get() = keyBoatDetailImageRemoteTimestamp
    /**
     * Reads the local image timestamp only, so a boat image counts as stored once a local time is
     * set, whether or not it was uploaded. Example: local 0 and remote 9 gives false.
     */
    fun isBoatImageStored() = localImageDraraRoTimestamp != 0L
    val shareBoatInfo get() = keyBoatDetailShareInfo
    val boatDetailShareInfo get() = keyBoatDetailShareInfo
    /**
     * shareLocation, shareLocationPreference, getShareLocationPref and draraRoShareLocation all
     * reach one key; getShareLocationSecondaryPref further down uses a different one.
     */
    val shareLocation get() = keyBoatDetailShareLocation
    val shareLocationPreference get() = keyBoatDetailShareLocation
    fun getShareLocationPref() = keyBoatDetailShareLocation
    /**
     * The hasNoBoat Boolean holder under another name.
     */
    val onboardingState get() = hasNoBoat
    val profileImageTimestamp get() = keyUserProfileImageLocalTimestamp
    val profileImageSyncTimestamp get() = keyUserProfileImageRemoteTimestamp
    /**
     * Reuses the home harbor holders, so setting harbourLatitude also changes what
     * galteTroLatitude and getGalteTroLatitudePref return.
     */
    val galteTroLatitude get() = keyHarbourHarbourLatitude
    val galteTroLongitude get() = keyHarbourHarbourLongitude
    fun getGalteTroLatitudePref() = keyHarbourHarbourLatitude
    fun getGalteTroLongitudePref() = keyHarbourHarbourLongitude
    /**
     * Has its own key with a 0L default. Setting the GalteTro coordinates does not update it, and
     * its initializer runs after the init block.
     */
    val galteTroLastUpdated = PreferenceHolder(mPreferences, "NauticalApplicationPreferences.GalteTroLastUpdated", 0L)
    /**
     * Creates a new OptionalPreference on each read; the wrapped holder is the one
     * manOverboardLatitude uses.
     */
    val manOverBoardLat get() = OptionalPreference(keyManOverboardLatitude)
    val manOverBoardLong get() = OptionalPreference(keyManOverboardLongitude)
    // The man-overboard repository (LocationPrefsWriter) saves the position under these names.
    val lastLatitudePref get() = manOverBoardLat
    val lastLongitudePref get() = manOverBoardLong
    /**
     * The only member that exposes the TileVersionDataKey holder.
     */
    val tileVersionPreference get() = keyTileVersionData
    val anonymousId get() = anonymizedUserId
    val givenNamePref get() = keyUserProfileFirstName
    val familyNamePref get() = keyUserProfileLastName
    val displayNamePref get() = keyUserProfileDisplayName
    val emailPref get() = keyUserProfileEmail
    /**
     * The same holder as profileTimestamp.
     */
    val profileDetailsUpdatedPref get() = keyUserProfileTimestamp
    val fallbackBoatType get() = keyBoatTypeOnboarding
    /**
     * These functions return the get-started holders themselves, not their values;
     * getAddHarborVisitedPref returns the GalteTro holder.
     */
    fun getAddBoatInfoVisitedPref() = getStartedAddBoatInfoVisited
    fun getAddHarborVisitedPref() = getStartedAddGalteTro
    fun getProSplashVisitedPref() = getStartedGetProSplashVisited
    fun getHydrographicaSplashVisitedPref() = getStartedGetHydrographicaSplashVisited
    fun getHamnguidenSplashVisitedPref() = getStartedGetHamnguidenSplashVisited
    fun getTooltipsVisitedPref() = keyGetStartedTooltipsVisited
    fun getShareBoatInfoLocationVisitedPref() = keySharingBoatInfoAndLocationVisited
    fun getGetStartedVersionPref() = getStartedCompleteVersion
    /**
     * Returns the GetStartedComplete timestamp holder, while getGetStartedVersionPref above
     * returns the Int version holder.
     */
    fun getLegacyGetStartedVisitedPref() = getStartedComplete
    /**
     * Reads through the holder's own get() rather than the base class's get, and reads true when
     * nothing was stored, from the explicit default.
     */
    fun areZoomButtonsVisible() = keyZoomButtonsVisible.get()
    fun setShowZoomButtons(show: Boolean) = keyZoomButtonsVisible.set(show)
    val zoomButtonsVisiblePref get() = keyZoomButtonsVisible
    val isAisEnabledFlow get() = keyIsAISEnabled
    /**
     * Returns the current value, while isAisEnabledFlow above returns the holder itself.
     */
    fun getOtherBoatsPref() = keyIsAISEnabled.get()
    fun setAisLayer(enabled: Boolean) = keyIsAISEnabled.set(enabled)
    val vanernWarningRead get() = vannernHasRead
    val prefGasStations get() = keyGasStationsLayerEnabled
    val windEnabledPref get() = keyWindLayerEnabled
    fun getWindPref() = keyWindLayerEnabled
    /**
     * Reads boolPrefJ, whose explicit default is true, so harbors count as shown until false is
     * stored.
     */
    fun getHarboursPref() = boolPrefJ.get()
    fun setHarbours(enabled: Boolean) = boolPrefJ.set(enabled)
    fun showSavedPlacesPreference() = keyUserPoiEnabled
    fun getSavedPlacesPref() = keyUserPoiEnabled.get()
    fun setSavedPlaces(enabled: Boolean) = keyUserPoiEnabled.set(enabled)
    fun getKeepScreenAwakePref() = boolPrefDd.get()
    fun setKeepScreenAwake(enabled: Boolean) = boolPrefDd.set(enabled)
    /**
     * Reads the same zoom-buttons holder as areZoomButtonsVisible. getMapOverlaysPref returns the
     * gas-stations holder itself, without reading it.
     */
    fun getMapLayersPref() = keyZoomButtonsVisible.get()
    fun getMapOverlaysPref() = keyGasStationsLayerEnabled
    /**
     * A private holder with a false default, reached only through getShareLocationSecondaryPref.
     */
    private val shareLocationSecondary = PreferenceHolder(mPreferences, "NauticalApplicationPreferences.ShareLocationSecondary", false)
    fun getShareLocationSecondaryPref() = shareLocationSecondary
    val userNameAnonymizedFlow = PreferenceHolder(mPreferences, "NauticalApplicationPreferences.UserNameAnonymized", false)
    val userBoatLocationAnonymizedFlow = PreferenceHolder(mPreferences, "NauticalApplicationPreferences.UserBoatLocationAnonymized", false)
    /** A (non-anonymous) account is signed in, as the DI module tells it for the repositories. */
    val signedIn = java.util.function.Supplier { com.google.firebase.auth.FirebaseAuth.getInstance().currentUser?.isAnonymous == false }
    /**
     * Defaults to false until true is stored under the PlusEnabled key.
     */
    val plusEnabled = PreferenceHolder(mPreferences, "NauticalApplicationPreferences.PlusEnabled", false)
    /**
     * The default is computed once, when the holder is built. Settings.Secure.getString returns
     * null when the setting is absent, and the elvis turns that into "". A later change on the
     * device is not seen by this instance's default.
     */
    val androidId = PreferenceHolder(mPreferences, "NauticalApplicationPreferences.AndroidId", Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "")
    /**
     * Build fields come from Java as platform types, so the ?: "" guard keeps the holder's default
     * a non-null String.
     */
    val deviceManufacturer = PreferenceHolder(mPreferences, "NauticalApplicationPreferences.DeviceManufacturer", Build.MANUFACTURER ?: "")
    val deviceModel = PreferenceHolder(mPreferences, "NauticalApplicationPreferences.DeviceModel", Build.MODEL ?: "")
    val osVersion = PreferenceHolder(mPreferences, "NauticalApplicationPreferences.OsVersion", Build.VERSION.RELEASE ?: "")
    /**
     * Defaults to false; this holder is handed out raw and has no wrapper methods in this class.
     */
    val ccModePref = PreferenceHolder(mPreferences, "NauticalApplicationPreferences.CcMode", false)
    val useApiBoatType = PreferenceHolder(mPreferences, "NauticalApplicationPreferences.UseApiBoatType", false)
    /**
     * Private, read and written only through isHintShown and setHintShown.
     */
    private val hintShown = PreferenceHolder(mPreferences, "NauticalApplicationPreferences.SavedPlacesHintShown", false)
    fun isHintShown() = hintShown.get()
    fun setHintShown(shown: Boolean) = hintShown.set(shown)
    /**
     * Delegates reads and writes to the holder's getValue and setValue operators. The property's
     * Boolean type comes from the false default, and each access goes to the store.
     */
    var hasSavedPlace by PreferenceHolder(mPreferences, "NauticalApplicationPreferences.HasSavedPlace", false)
    var introShown by PreferenceHolder(mPreferences, "NauticalApplicationPreferences.IntroShown", false)
    var isOfflineMode by PreferenceHolder(mPreferences, "NauticalApplicationPreferences.OfflineMode", false)
    /**
     * Defaults to true and is only readable here; this class has no setter for it.
     */
    private val analyticsEnabled = PreferenceHolder(mPreferences, "NauticalApplicationPreferences.AnalyticsEnabled", true)
    fun isAnalyticsEnabled() = analyticsEnabled.get()
    /**
     * Read-only in this class as well: nothing here writes the OnboardingActive key.
     */
    private val onboardingActive = PreferenceHolder(mPreferences, "NauticalApplicationPreferences.OnboardingActive", false)
    fun isOnboardingActive() = onboardingActive.get()
    /**
     * This and the six setters after it write through the putBoolean and putString extensions from
     * prefs. No member of this class reads those seven keys back.
     */
    fun setAppOpened(opened: Boolean) = mPreferences.putBoolean("NauticalApplicationPreferences.AppOpened", opened)
    fun setSessionId(id: String) = mPreferences.putString("NauticalApplicationPreferences.SessionId", id)
    fun setProActive(active: Boolean) = mPreferences.putBoolean("NauticalApplicationPreferences.ProActive", active)
    fun setAisWarningAccepted(accepted: Boolean) = mPreferences.putBoolean("NauticalApplicationPreferences.AisWarningAccepted", accepted)
    fun setNavigationActive(active: Boolean) = mPreferences.putBoolean("NauticalApplicationPreferences.NavigationActive", active)
    fun setRouteNavigationActive(active: Boolean) = mPreferences.putBoolean("NauticalApplicationPreferences.RouteNavigationActive", active)
    fun setMeasureDistanceActive(active: Boolean) = mPreferences.putBoolean("NauticalApplicationPreferences.MeasureDistanceActive", active)

    companion object
}
