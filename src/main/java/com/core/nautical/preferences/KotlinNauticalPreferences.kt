package com.core.nautical.preferences

import prefs.BasePreferences
import prefs.Preference

// Typed preference holders that the rest of the class reads and writes.
class KotlinNauticalPreferences : BasePreferences() {

    companion object

    /**
     * The String holders in this class default to null, so an absent value reads as null rather
     * than as an empty string.
     */
    private val stringPrefB: Preference<String?> = Preference.ofString<String?>("StringPrefB", null)
    /**
     * The key is "RememberCameraInfo", not the field name. Reads null until written.
     */
    private val rememberedCamera: Preference<String?> = Preference.ofString<String?>("RememberCameraInfo", null)
    /**
     * The field name and the key differ here: the key is "RecenteredPosition", so search for that
     * string, not the field name, when tracing stored values. Default is false.
     */
    private val boolPrefD: Preference<Boolean?> = Preference.ofBoolean("RecenteredPosition", false)
    /**
     * Unlike most Boolean holders here, this defaults to true. The same holds for
     * updateNotification and boolPrefJ.
     */
    private val boolPrefE: Preference<Boolean?> = Preference.ofBoolean("AllInfoDialogShow", true)

    private val updateNotification: Preference<Boolean?> = Preference.ofBoolean("UpdateNotification", true)
    private val showTutorial: Preference<Boolean?> = Preference.ofBoolean("ShowTutorial", false)
    private val doublePrefH: Preference<Double?> = Preference.ofDouble("DoublePrefH", 0.0)
    private val doublePrefI: Preference<Double?> = Preference.ofDouble("DoublePrefI", 0.0)
    private val boolPrefJ: Preference<Boolean?> = Preference.ofBoolean("BoolPrefJ", true)
    /**
     * Reads 0.0 before anything is stored, which is the same value as a stored latitude of 0.0.
     */
    private val savedLatitude: Preference<Double?> = Preference.ofDouble("SavedLatitude", 0.0)
    private val doublePrefL: Preference<Double?> = Preference.ofDouble("DoublePrefL", 0.0)
    private val profileFirstName: Preference<String?> = Preference.ofString<String?>("ProfileFirstName", null)
    private val profileLastName: Preference<String?> = Preference.ofString<String?>("ProfileLastName", null)
    private val profileDisplayName: Preference<String?> = Preference.ofString<String?>("ProfileDisplayName", null)
    private val profileEmail: Preference<String?> = Preference.ofString<String?>("ProfileEmail", null)
    /**
     * The key is "LoginTimestamp", not the field name. Reads 0L until written.
     */
    private val longPrefQ: Preference<Long?> = Preference.ofLong("LoginTimestamp", 0L)
    private val liveLocationPingSettingsId: Preference<Long?> = Preference.ofLong("LiveLocationPingSettingsId", 0L)
    private val lastLiveLocationPingTimestamp: Preference<Long?> = Preference.ofLong("LastLiveLocationPingTimestamp", 0L)
    private val boatDetailName: Preference<String?> = Preference.ofString<String?>("BoatDetailName", null)
    private val boatDetailOwner: Preference<String?> = Preference.ofString<String?>("BoatDetailOwner", null)
    private val boatDetailType: Preference<String?> = Preference.ofString<String?>("BoatDetailType", null)
    private val boatDetailBrand: Preference<String?> = Preference.ofString<String?>("BoatDetailBrand", null)
    private val boatDetailModel: Preference<String?> = Preference.ofString<String?>("BoatDetailModel", null)
    private val boatDetailYear: Preference<String?> = Preference.ofString<String?>("BoatDetailYear", null)
    private val boatDetailFlag: Preference<String?> = Preference.ofString<String?>("BoatDetailFlag", null)
    /**
     * The six size holders from here down default to null, not 0, so an unset size reads as null.
     * Callers cannot treat a missing value as zero.
     */
    private val boatDetailLength: Preference<Float?> = Preference.ofFloat("BoatDetailSizeLength", null)
    private val boatDetailWidth: Preference<Float?> = Preference.ofFloat("BoatDetailSizeWidth", null)
    private val boatDetailHeight: Preference<Float?> = Preference.ofFloat("BoatDetailSizeHeight", null)
    private val boatDetailDepth: Preference<Float?> = Preference.ofFloat("BoatDetailSizeDepth", null)
    private val boatDetailFuel: Preference<Float?> = Preference.ofFloat("BoatDetailSizeFuel", null)
    private val boatDetailSpeed: Preference<Float?> = Preference.ofFloat("BoatDetailSizeSpeed", null)
    /**
     * The Long holders in this class default to 0L, so a 0 timestamp means nothing has been stored
     * yet.
     */
    private val boatDetailTimestamp: Preference<Long?> = Preference.ofLong("BoatDetailTimestamp", 0L)
    private val boatDetailImageLocalTimestamp: Preference<Long?> = Preference.ofLong("BoatDetailImageLocalTimestamp", 0L)
    private val boatDetailImageRemoteTimestamp: Preference<Long?> = Preference.ofLong("BoatDetailImageRemoteTimestamp", 0L)
    private val boatDetailShareInfo: Preference<Boolean?> = Preference.ofBoolean("BoatDetailShareInfo", false)
    private val boatDetailShareLocation: Preference<Boolean?> = Preference.ofBoolean("BoatDetailShareLocation", false)
    private val sessionStartTimestamp: Preference<Long?> = Preference.ofLong("SessionStartTimestamp", 0L)
    private val sessionEndTimestamp: Preference<Long?> = Preference.ofLong("SessionEndTimestamp", 0L)
    private val lastSyncTimestamp: Preference<Long?> = Preference.ofLong("LastSyncTimestamp", 0L)
    private val lastBackupTimestamp: Preference<Long?> = Preference.ofLong("LastBackupTimestamp", 0L)
    private val lastRatingPromptTimestamp: Preference<Long?> = Preference.ofLong("LastRatingPromptTimestamp", 0L)
    /**
     * The count starts at 0 when nothing is stored.
     */
    private val launchCount: Preference<Int?> = Preference.ofInt("LaunchCount", 0)

    /**
     * The key "getStartedBBAddedDate" follows the same getStarted...AddedDate pattern as the keys
     * below, though the field name does not. Reads 0L until a date is written.
     */
    private val longPrefRU: Preference<Long?> = Preference.ofLong("getStartedBBAddedDate", 0L)
    private val getStartedRouteAddedDate: Preference<Long?> = Preference.ofLong("getStartedRouteAddedDate", 0L)
    private val getStartedMarkerAddedDate: Preference<Long?> = Preference.ofLong("getStartedMarkerAddedDate", 0L)
    private val getStartedTrackAddedDate: Preference<Long?> = Preference.ofLong("getStartedTrackAddedDate", 0L)
    private val getStartedChartAddedDate: Preference<Long?> = Preference.ofLong("getStartedChartAddedDate", 0L)
    private val getStartedWeatherAddedDate: Preference<Long?> = Preference.ofLong("getStartedWeatherAddedDate", 0L)
    private val getStartedTideAddedDate: Preference<Long?> = Preference.ofLong("getStartedTideAddedDate", 0L)
    private val getStartedAnchorAddedDate: Preference<Long?> = Preference.ofLong("getStartedAnchorAddedDate", 0L)
    private val getStartedProfileAddedDate: Preference<Long?> = Preference.ofLong("getStartedProfileAddedDate", 0L)
    private val getStartedBoatAddedDate: Preference<Long?> = Preference.ofLong("getStartedBoatAddedDate", 0L)
    private val selectedUnits: Preference<String?> = Preference.ofString<String?>("SelectedUnits", null)
    private val nightModeEnabled: Preference<Boolean?> = Preference.ofBoolean("NightModeEnabled", false)
    private val keepScreenOn: Preference<Boolean?> = Preference.ofBoolean("KeepScreenOn", false)
    private val offlineMapsEnabled: Preference<Boolean?> = Preference.ofBoolean("OfflineMapsEnabled", false)
    private val selectedMapStyle: Preference<String?> = Preference.ofString<String?>("SelectedMapStyle", null)
}
