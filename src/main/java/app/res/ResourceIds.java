/*
 * Holds 1984 named int constants, one per field, with values from 2131361792 at AISDetailsFragment
 * to 2131363838 at x_right. Each value is higher than the one declared before it, so no two fields
 * share a value and a switch may use any mix of them as case labels. Of the 2047 integers in that
 * span, 63 belong to no field; each gap is noted at the field just after it. Every field is public
 * static final and set from a literal, which makes it a compile-time constant that the Java
 * compiler copies into each class that reads it, so a changed value here reaches such a class only
 * when that class is recompiled. With no methods and no mutable state, reading any field in any
 * order always gives the same number.
 */
package app.res;

/**
 * Covers every declaration in the class body, so tools that honor the all token report nothing for
 * any of these fields, including warnings a later edit inside this class would raise.
 */
@SuppressWarnings("all")
public final class ResourceIds {

    /**
     * Lowest value in the class. Subtracting 2131361792 from any field gives its offset in the
     * span: x_right, at 2131363838, sits 2046 above this one. Every value here is positive, so a
     * caller that keeps 0 or -1 as a marker for no id can never match a field of this class by
     * accident.
     */
    public static final int AISDetailsFragment =
            2131361792;

    /**
     * Skips 2131361793, which no field here holds. ALWAYS differs from the field always
     * (2131362127) only in letter case; Java treats the two as separate names with separate
     * values, so typing the wrong case still compiles and quietly yields the other integer.
     */
    public static final int ALWAYS =
            2131361794;

    public static final int BOTTOM_END =
            2131361795;

    public static final int BOTTOM_START =
            2131361796;

    /**
     * Begins the Ball-prefixed names: BallBeat through BallZigZagDeflect take the 18 consecutive
     * values 2131361797 to 2131361814. A check that an id lies between those two fields,
     * inclusive, therefore matches exactly these 18 fields and no other field of this class.
     */
    public static final int BallBeat =
            2131361797;

    public static final int BallClipRotate =
            2131361798;

    public static final int BallClipRotateMultiple =
            2131361799;

    public static final int BallClipRotatePulse =
            2131361800;

    public static final int BallGridBeat =
            2131361801;

    public static final int BallGridPulse =
            2131361802;

    public static final int BallPulse =
            2131361803;

    public static final int BallPulseRise =
            2131361804;

    public static final int BallPulseSync =
            2131361805;

    public static final int BallRotate =
            2131361806;

    public static final int BallScale =
            2131361807;

    public static final int BallScaleMultiple =
            2131361808;

    public static final int BallScaleRipple =
            2131361809;

    public static final int BallScaleRippleMultiple =
            2131361810;

    public static final int BallSpinFadeLoader =
            2131361811;

    public static final int BallTrianglePath =
            2131361812;

    public static final int BallZigZag =
            2131361813;

    public static final int BallZigZagDeflect =
            2131361814;

    /**
     * Skips 2131361815: one above BallZigZagDeflect (2131361814) would be 2131361815, but
     * CubeTransition holds 2131361816, so code that steps by one past the end of the Ball group
     * lands on no field.
     */
    public static final int CubeTransition =
            2131361816;

    /**
     * Skips 2131361817. LineScale through LineSpinFadeLoader take the five consecutive values
     * 2131361818 to 2131361822, so a range check between those two fields matches only the
     * Line-prefixed names.
     */
    public static final int LineScale =
            2131361818;

    public static final int LineScaleParty =
            2131361819;

    public static final int LineScalePulseOut =
            2131361820;

    public static final int LineScalePulseOutRapid =
            2131361821;

    public static final int LineSpinFadeLoader =
            2131361822;

    /**
     * Skips 2131361823. NEVER differs from never (2131363119) only in case, and the two values are
     * 1295 apart, so the spelling decides which integer a caller gets.
     */
    public static final int NEVER =
            2131361824;

    public static final int NO_DEBUG =
            2131361825;

    public static final int OVER =
            2131361826;

    public static final int Pacman =
            2131361827;

    /**
     * Skips 2131361828. SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take the consecutive values
     * 2131361829 to 2131361831.
     */
    public static final int SHOW_ALL =
            2131361829;

    public static final int SHOW_PATH =
            2131361830;

    public static final int SHOW_PROGRESS =
            2131361831;

    /**
     * Skips 2131361832, so SemiCircleSpin is two above SHOW_PROGRESS (2131361831), not one.
     */
    public static final int SemiCircleSpin =
            2131361833;

    public static final int SquareSpin =
            2131361834;

    public static final int TOP_END =
            2131361835;

    public static final int TOP_START =
            2131361836;

    public static final int TriangleSkewSpin =
            2131361837;

    /**
     * Last field whose name starts with a capital letter. All 41 such fields hold values from
     * 2131361792 to 2131361838, below every lowercase-initial field, so a value above 2131361838
     * always belongs to a lowercase name here.
     */
    public static final int UNDER =
            2131361838;

    public static final int accelerate =
            2131361839;

    /**
     * Only accessibility_ field outside the custom action series; it holds 2131361840, one below
     * accessibility_custom_action_0.
     */
    public static final int accessibility_action_clickable_span =
            2131361840;

    /**
     * Starts 32 fields with suffixes 0 to 31, holding 2131361841 to 2131361872, but the suffix is
     * not the offset: names run in text order, so _1 is 2131361842, _10 is 2131361843 and _2 is
     * 2131361853. Adding n to this value gives the right field only for n of 0 or 1; for n = 2 the
     * sum 2131361843 is _10.
     */
    public static final int accessibility_custom_action_0 =
            2131361841;

    public static final int accessibility_custom_action_1 =
            2131361842;

    public static final int accessibility_custom_action_10 =
            2131361843;

    public static final int accessibility_custom_action_11 =
            2131361844;

    public static final int accessibility_custom_action_12 =
            2131361845;

    public static final int accessibility_custom_action_13 =
            2131361846;

    public static final int accessibility_custom_action_14 =
            2131361847;

    public static final int accessibility_custom_action_15 =
            2131361848;

    public static final int accessibility_custom_action_16 =
            2131361849;

    public static final int accessibility_custom_action_17 =
            2131361850;

    public static final int accessibility_custom_action_18 =
            2131361851;

    public static final int accessibility_custom_action_19 =
            2131361852;

    /**
     * Twelve above accessibility_custom_action_0 (2131361841), not two, because _10 to _19 take
     * 2131361843 to 2131361852 ahead of it; _20 follows at 2131361854.
     */
    public static final int accessibility_custom_action_2 =
            2131361853;

    public static final int accessibility_custom_action_20 =
            2131361854;

    public static final int accessibility_custom_action_21 =
            2131361855;

    public static final int accessibility_custom_action_22 =
            2131361856;

    public static final int accessibility_custom_action_23 =
            2131361857;

    public static final int accessibility_custom_action_24 =
            2131361858;

    public static final int accessibility_custom_action_25 =
            2131361859;

    public static final int accessibility_custom_action_26 =
            2131361860;

    public static final int accessibility_custom_action_27 =
            2131361861;

    public static final int accessibility_custom_action_28 =
            2131361862;

    public static final int accessibility_custom_action_29 =
            2131361863;

    public static final int accessibility_custom_action_3 =
            2131361864;

    public static final int accessibility_custom_action_30 =
            2131361865;

    public static final int accessibility_custom_action_31 =
            2131361866;

    public static final int accessibility_custom_action_4 =
            2131361867;

    public static final int accessibility_custom_action_5 =
            2131361868;

    public static final int accessibility_custom_action_6 =
            2131361869;

    public static final int accessibility_custom_action_7 =
            2131361870;

    public static final int accessibility_custom_action_8 =
            2131361871;

    /**
     * Highest value of the custom action series at 2131361872, although 9 is not its largest
     * suffix; _31 holds 2131361866.
     */
    public static final int accessibility_custom_action_9 =
            2131361872;

    public static final int action0 =
            2131361873;

    /**
     * actionDown, actionDownUp and actionUp take the consecutive values 2131361874 to 2131361876;
     * the camel-case actionDownUp is a separate field with its own value, not a sum of the other
     * two.
     */
    public static final int actionDown =
            2131361874;

    public static final int actionDownUp =
            2131361875;

    public static final int actionUp =
            2131361876;

    /**
     * First of the action_ fields. Both names joined by _to_ here, AISDetailsFragment (2131361792)
     * and menuFragment (2131363043), are also fields of this class with values unrelated to this
     * one.
     */
    public static final int action_AISDetailsFragment_to_menuFragment =
            2131361877;

    /**
     * Refers to aisSearchFragment, spelled with lowercase ais, while the field declared above
     * refers to AISDetailsFragment in capitals; each spelling must be copied exactly.
     */
    public static final int action_aisSearchFragment_pop =
            2131361878;

    public static final int action_aisSearchFragment_to_menuFragment =
            2131361879;

    public static final int action_anchorGuardFragment_pop =
            2131361880;

    public static final int action_autoRouteDraraRoFragment_pop =
            2131361881;

    /**
     * action_bar through action_bar_title take the seven consecutive values 2131361882 to
     * 2131361888.
     */
    public static final int action_bar =
            2131361882;

    public static final int action_bar_activity_content =
            2131361883;

    public static final int action_bar_container =
            2131361884;

    public static final int action_bar_root =
            2131361885;

    public static final int action_bar_spinner =
            2131361886;

    public static final int action_bar_subtitle =
            2131361887;

    public static final int action_bar_title =
            2131361888;

    /**
     * Values here follow position in the file, not the text order of names: this name, whose next
     * part starts with d, sits between action_bar_title (2131361888) and action_container
     * (2131361899). The class cannot be searched as if sorted by name.
     */
    public static final int action_draraRoFuelFragment_pop =
            2131361889;

    public static final int action_draraRoFuelFragment_to_menuFragment =
            2131361890;

    public static final int action_draraRoMeasurementFragment_pop =
            2131361891;

    public static final int action_draraRoOwnersInfoFragment_pop =
            2131361892;

    public static final int action_draraRoSearchBrandFragment_pop =
            2131361893;

    public static final int action_draraRoSearchModelFragment_pop =
            2131361894;

    public static final int action_draraRoTypeFragment_pop =
            2131361895;

    /**
     * action_draraRoTypeFragment_to_draraRoSearchBrandFragment and the
     * _to_draraRoSearchModelFragment field below take 2131361896 and 2131361897; their
     * destinations draraRoSearchBrandFragment (2131362181) and draraRoSearchModelFragment
     * (2131362182) are separate fields.
     */
    public static final int action_draraRoTypeFragment_to_draraRoSearchBrandFragment =
            2131361896;

    public static final int action_draraRoTypeFragment_to_draraRoSearchModelFragment =
            2131361897;

    public static final int action_draraRoTypeFragment_to_menuFragment =
            2131361898;

    public static final int action_container =
            2131361899;

    public static final int action_context_bar =
            2131361900;

    public static final int action_createOfflineAreaFragment_pop =
            2131361901;

    public static final int action_createOfflineAreaFragment_to_offlineMapDetailsFragment =
            2131361902;

    public static final int action_detailedInfoFragment_pop =
            2131361903;

    public static final int action_divider =
            2131361904;

    public static final int action_editProfileFragment_pop =
            2131361905;

    public static final int action_editRouteFragment_pop =
            2131361906;

    public static final int action_editRouteFragment_to_autoRouteDraraRoFragment =
            2131361907;

    public static final int action_editRouteFragment_to_galteTroFragment =
            2131361908;

    public static final int action_editRouteFragment_to_menuFragment =
            2131361909;

    public static final int action_editRouteFragment_to_routeDetailMapFragment =
            2131361910;

    public static final int action_editSavedPlaceFragment_pop =
            2131361911;

    public static final int action_editSavedPlaceFragment_to_menuFragment =
            2131361912;

    public static final int action_faqFragment_pop =
            2131361913;

    public static final int action_geoSearchBarFragment_pop =
            2131361914;

    public static final int action_geoSearchBarFragment_to_menuFragment =
            2131361915;

    /**
     * Starts the 21 action_global_ fields, which take the consecutive values 2131361916 to
     * 2131361936 ending at action_global_verifyEmailFragment; a range check between those two
     * fields matches exactly this group.
     */
    public static final int action_global_AISDetailsFragment =
            2131361916;

    public static final int action_global_draraRoFuelFragment =
            2131361917;

    public static final int action_global_draraRoTypeFragment =
            2131361918;

    public static final int action_global_editRouteFragment =
            2131361919;

    public static final int action_global_editSavedPlaceFragment =
            2131361920;

    public static final int action_global_harbourDetailsFragment =
            2131361921;

    /**
     * Another place where value follows file position rather than name order: this name, with g
     * after the prefix, holds 2131361922, one above action_global_harbourDetailsFragment
     * (2131361921).
     */
    public static final int action_global_galteTroFragment =
            2131361922;

    public static final int action_global_loginStartFragment =
            2131361923;

    public static final int action_global_loginWithEmailFragment =
            2131361924;

    public static final int action_global_mapSettingsFragment =
            2131361925;

    public static final int action_global_measureDistanceFragment =
            2131361926;

    public static final int action_global_menuFragment =
            2131361927;

    public static final int action_global_productDetailFragment =
            2131361928;

    public static final int action_global_productListFragment =
            2131361929;

    public static final int action_global_profileFragment =
            2131361930;

    public static final int action_global_resetPasswordFragment =
            2131361931;

    public static final int action_global_routeDetailMapFragment =
            2131361932;

    public static final int action_global_savePlotterFragment =
            2131361933;

    public static final int action_global_signUpFragment =
            2131361934;

    public static final int action_global_tooltipsFragment =
            2131361935;

    public static final int action_global_verifyEmailFragment =
            2131361936;

    public static final int action_harbourBookingDialogFragment_pop =
            2131361937;

    public static final int action_harbourDetailsFragment_pop =
            2131361938;

    public static final int action_harbourDetailsFragment_to_harbourBookingDialogFragment =
            2131361939;

    public static final int action_harbourDetailsFragment_to_harbourFeedbackFragment =
            2131361940;

    public static final int action_harbourDetailsFragment_to_harbourImagesViewerFragment =
            2131361941;

    public static final int action_harbourDetailsFragment_to_harbourServicesFragment =
            2131361942;

    public static final int action_harbourDetailsFragment_to_menuFragment =
            2131361943;

    public static final int action_harbourDetailsFragment_to_profileFragment =
            2131361944;

    public static final int action_harbourFeedbackFragment_pop =
            2131361945;

    public static final int action_harbourImagesViewerFragment_pop =
            2131361946;

    public static final int action_harbourServicesFragment_pop =
            2131361947;

    /**
     * Holds 2131361948, one above action_harbourServicesFragment_pop (2131361947), even though its
     * name part begins with g; action_galteTroFragment_to_menuFragment follows at 2131361949.
     */
    public static final int action_galteTroFragment_pop =
            2131361948;

    public static final int action_galteTroFragment_to_menuFragment =
            2131361949;

    public static final int action_image =
            2131361950;

    public static final int action_legalInfoFragment_pop =
            2131361951;

    public static final int action_legalInfoFragment_to_detailedInfoFragment =
            2131361952;

    public static final int action_loginWithEmailFragment_pop =
            2131361953;

    public static final int action_mapSettingsFragment_pop =
            2131361954;

    public static final int action_mapSettingsFragment_to_aisSearchFragment =
            2131361955;

    public static final int action_mapSettingsFragment_to_menuFragment =
            2131361956;

    public static final int action_mapSettingsFragment_to_productDetailFragment =
            2131361957;

    public static final int action_mapSettingsFragment_to_productListFragment =
            2131361958;

    public static final int action_measureDistanceFragment_to_draraRoFuelFragment =
            2131361959;

    public static final int action_measureDistanceFragment_to_menuFragment =
            2131361960;

    /**
     * Starts the 12 action_menuFragment_to_ fields, 2131361961 to 2131361972, ending at
     * action_menuFragment_to_weatherFragment.
     */
    public static final int action_menuFragment_to_anchorGuardFragment =
            2131361961;

    public static final int action_menuFragment_to_entitlementDetailFragment =
            2131361962;

    public static final int action_menuFragment_to_faqFragment =
            2131361963;

    public static final int action_menuFragment_to_geoSearchBarFragment =
            2131361964;

    public static final int action_menuFragment_to_legalInfoFragment =
            2131361965;

    public static final int action_menuFragment_to_mapSettingsFragment =
            2131361966;

    public static final int action_menuFragment_to_offlineMapListFragment =
            2131361967;

    public static final int action_menuFragment_to_productListFragment =
            2131361968;

    public static final int action_menuFragment_to_profileFragment =
            2131361969;

    public static final int action_menuFragment_to_symbolsFragment =
            2131361970;

    public static final int action_menuFragment_to_updateFuelPriceFragment =
            2131361971;

    public static final int action_menuFragment_to_weatherFragment =
            2131361972;

    public static final int action_menu_divider =
            2131361973;

    public static final int action_menu_presenter =
            2131361974;

    public static final int action_mode_bar =
            2131361975;

    public static final int action_mode_bar_stub =
            2131361976;

    public static final int action_mode_close_button =
            2131361977;

    public static final int action_offlineMapDetailsFragment_pop =
            2131361978;

    public static final int action_offlineMapDetailsFragment_to_createOfflineAreaFragment =
            2131361979;

    public static final int action_offlineMapListFragment_pop =
            2131361980;

    public static final int action_offlineMapListFragment_to_createOfflineAreaFragment =
            2131361981;

    public static final int action_offlineMapListFragment_to_menuFragment =
            2131361982;

    public static final int action_offlineMapListFragment_to_offlineMapDetailsFragment =
            2131361983;

    public static final int action_onboardingFragment_pop =
            2131361984;

    public static final int action_plotterDetailFragment_pop =
            2131361985;

    public static final int action_productDetailFragment_pop =
            2131361986;

    public static final int action_productDetailFragment_to_menuFragment =
            2131361987;

    public static final int action_productListFragment_pop =
            2131361988;

    public static final int action_productListFragment_to_menuFragment =
            2131361989;

    public static final int action_productListFragment_to_productDetailFragment =
            2131361990;

    /**
     * After this 2131361991, the next 13 fields, 2131361992 to 2131362004, all start with
     * action_profileFragment_to_.
     */
    public static final int action_profileFragment_pop =
            2131361991;

    /**
     * The uppercase B in DraraRoMeasurementFragment sorts before lowercase b. So this field
     * (2131361992) comes ahead of action_profileFragment_to_draraRoFuelFragment (2131361993),
     * even though "Measurement" would sort after "Fuel" if case were ignored.
     */
    public static final int action_profileFragment_to_DraraRoMeasurementFragment =
            2131361992;

    /**
     * One above the field declared just before it. The two names differ in the case of the d after
     * to_, and both compile as distinct fields, so copying the wrong spelling swaps 2131361992 for
     * 2131361993 without any compile error.
     */
    public static final int action_profileFragment_to_draraRoFuelFragment =
            2131361993;

    public static final int action_profileFragment_to_draraRoOwnersInfoFragment =
            2131361994;

    public static final int action_profileFragment_to_draraRoTypeFragment =
            2131361995;

    public static final int action_profileFragment_to_editProfileFragment =
            2131361996;

    public static final int action_profileFragment_to_galteTroFragment =
            2131361997;

    public static final int action_profileFragment_to_menuFragment =
            2131361998;

    public static final int action_profileFragment_to_plotterDetailFragment =
            2131361999;

    public static final int action_profileFragment_to_productDetailFragment =
            2131362000;

    public static final int action_profileFragment_to_productListFragment =
            2131362001;

    public static final int action_profileFragment_to_profileSettingsFragment =
            2131362002;

    public static final int action_profileFragment_to_routeDetailMapFragment =
            2131362003;

    public static final int action_profileFragment_to_savePlotterFragment =
            2131362004;

    public static final int action_profileSettingsFragment_pop =
            2131362005;

    public static final int action_profileSettingsFragment_to_editProfileFragment =
            2131362006;

    public static final int action_profileSettingsFragment_to_productDetailFragment =
            2131362007;

    public static final int action_profileSettingsFragment_to_productListFragment =
            2131362008;

    public static final int action_resetPasswordFragment_pop =
            2131362009;

    public static final int action_routeDetailMapFragment_pop =
            2131362010;

    public static final int action_routeDetailMapFragment_to_editRouteFragment =
            2131362011;

    public static final int action_routeDetailMapFragment_to_menuFragment =
            2131362012;

    public static final int action_savePlotterFragment_pop =
            2131362013;

    public static final int action_savePlotterFragment_to_menuFragment =
            2131362014;

    public static final int action_savePlotterFragment_to_profileFragment =
            2131362015;

    public static final int action_signUpFragment_pop =
            2131362016;

    public static final int action_symbolsFragment_pop =
            2131362017;

    public static final int action_termsOfUseFragment_to_onboardingFragment =
            2131362018;

    public static final int action_text =
            2131362019;

    public static final int action_tooltipsFragment_to_menuFragment =
            2131362020;

    public static final int action_updateFuelPriceFragment_to_menuFragment =
            2131362021;

    public static final int action_weatherFragment_pop =
            2131362022;

    public static final int action_weatherFragment_to_menuFragment =
            2131362023;

    /**
     * actions, without an underscore, is a separate field at 2131362024, one above
     * action_weatherFragment_to_menuFragment (2131362023).
     */
    public static final int actions =
            2131362024;

    public static final int activity_chooser_view_content =
            2131362025;

    public static final int add =
            2131362026;

    public static final int add_boat_image =
            2131362027;

    public static final int add_label =
            2131362028;

    /**
     * Skips 2131362029, so adjust_height is two above add_label (2131362028); adjust_width follows
     * at 2131362031.
     */
    public static final int adjust_height =
            2131362030;

    public static final int adjust_width =
            2131362031;

    public static final int aerial_label =
            2131362032;

    public static final int aerials_disclaimer =
            2131362033;

    public static final int ag_config_action =
            2131362034;

    public static final int ag_config_cancel =
            2131362035;

    public static final int ag_config_text =
            2131362036;

    public static final int ag_running_action =
            2131362037;

    public static final int ag_running_text =
            2131362038;

    /**
     * Destination-style name spelled with lowercase ais, 247 above AISDetailsFragment
     * (2131361792); only the exact case selects it.
     */
    public static final int aisSearchFragment =
            2131362039;

    /**
     * Starts the 80 fields with the ais_ prefix, which take the consecutive values 2131362040 to
     * 2131362119 and end at ais_type_dest; aisSearchFragment, just before, lacks the underscore
     * and lies outside that range.
     */
    public static final int ais_arrow_right =
            2131362040;

    public static final int ais_boat_callsign =
            2131362041;

    public static final int ais_boat_callsign_title =
            2131362042;

    public static final int ais_boat_cog =
            2131362043;

    public static final int ais_boat_coordinates =
            2131362044;

    public static final int ais_boat_destination =
            2131362045;

    public static final int ais_boat_destination_title =
            2131362046;

    public static final int ais_boat_draught =
            2131362047;

    public static final int ais_boat_draught_title =
            2131362048;

    public static final int ais_boat_eta =
            2131362049;

    public static final int ais_boat_eta_title =
            2131362050;

    public static final int ais_boat_flag =
            2131362051;

    public static final int ais_boat_icon =
            2131362052;

    public static final int ais_boat_imo =
            2131362053;

    public static final int ais_boat_imo_title =
            2131362054;

    public static final int ais_boat_info =
            2131362055;

    public static final int ais_boat_length =
            2131362056;

    public static final int ais_boat_length_title =
            2131362057;

    public static final int ais_boat_mmsi =
            2131362058;

    public static final int ais_boat_mmsi_title =
            2131362059;

    public static final int ais_boat_name =
            2131362060;

    public static final int ais_boat_received =
            2131362061;

    public static final int ais_boat_source =
            2131362062;

    public static final int ais_boat_speed =
            2131362063;

    public static final int ais_boat_status =
            2131362064;

    public static final int ais_boat_type =
            2131362065;

    public static final int ais_boat_type_title =
            2131362066;

    public static final int ais_boat_width =
            2131362067;

    public static final int ais_boat_width_title =
            2131362068;

    public static final int ais_close_btn =
            2131362069;

    public static final int ais_data_container =
            2131362070;

    public static final int ais_dialog =
            2131362071;

    public static final int ais_dialog_arrow_right =
            2131362072;

    public static final int ais_dialog_ship_length =
            2131362073;

    public static final int ais_dialog_ship_name =
            2131362074;

    public static final int ais_dialog_ship_speed =
            2131362075;

    public static final int ais_dialog_ship_type =
            2131362076;

    public static final int ais_dialog_type_dest =
            2131362077;

    public static final int ais_favorite_btn =
            2131362078;

    public static final int ais_favorites_list =
            2131362079;

    public static final int ais_flag_view =
            2131362080;

    public static final int ais_item_boat_icon =
            2131362081;

    public static final int ais_item_boat_subtitle =
            2131362082;

    public static final int ais_item_boat_title =
            2131362083;

    public static final int ais_item_bottom_left_label =
            2131362084;

    public static final int ais_item_bottom_left_text =
            2131362085;

    public static final int ais_item_bottom_right_text =
            2131362086;

    /**
     * Spelled rigth, unlike ais_item_bottom_right_text (2131362086) and ais_item_top_right_label
     * (2131362091); code must use this exact spelling to reach 2131362087.
     */
    public static final int ais_item_bottom_rigth_label =
            2131362087;

    public static final int ais_item_favorite_icon =
            2131362088;

    public static final int ais_item_top_left_label =
            2131362089;

    public static final int ais_item_top_left_text =
            2131362090;

    public static final int ais_item_top_right_label =
            2131362091;

    public static final int ais_item_top_right_text =
            2131362092;

    public static final int ais_paper_boat =
            2131362093;

    public static final int ais_paper_boat_draft =
            2131362094;

    public static final int ais_paper_boat_length =
            2131362095;

    public static final int ais_paper_boat_width =
            2131362096;

    public static final int ais_plus_boat_brand =
            2131362097;

    public static final int ais_plus_boat_brand_title =
            2131362098;

    public static final int ais_plus_boat_image =
            2131362099;

    public static final int ais_plus_boat_info =
            2131362100;

    public static final int ais_plus_boat_length =
            2131362101;

    public static final int ais_plus_boat_length_title =
            2131362102;

    public static final int ais_plus_boat_model =
            2131362103;

    public static final int ais_plus_boat_model_title =
            2131362104;

    public static final int ais_plus_boat_type =
            2131362105;

    public static final int ais_plus_boat_type_title =
            2131362106;

    public static final int ais_plus_boat_width =
            2131362107;

    public static final int ais_plus_boat_width_title =
            2131362108;

    public static final int ais_plus_skippo_user =
            2131362109;

    public static final int ais_plus_skippo_user_title =
            2131362110;

    public static final int ais_provider =
            2131362111;

    public static final int ais_search_bar =
            2131362112;

    public static final int ais_search_result_list =
            2131362113;

    public static final int ais_ship_length =
            2131362114;

    public static final int ais_ship_name =
            2131362115;

    public static final int ais_ship_speed =
            2131362116;

    public static final int ais_ship_type =
            2131362117;

    public static final int ais_suggest_row_container =
            2131362118;

    public static final int ais_type_dest =
            2131362119;

    public static final int alertTitle =
            2131362120;

    public static final int alignBounds =
            2131362121;

    public static final int alignMargins =
            2131362122;

    public static final int aligned =
            2131362123;

    public static final int all =
            2131362124;

    public static final int allStates =
            2131362125;

    public static final int all_glyphs_rasterized_locally =
            2131362126;

    /**
     * Lowercase counterpart of ALWAYS (2131361794); the two values are 333 apart, and only the
     * case of the name chooses between them.
     */
    public static final int always =
            2131362127;

    /**
     * Skips 2131362128 and 2131362129, so amu_text is three above always (2131362127).
     */
    public static final int amu_text =
            2131362130;

    public static final int anchorGuardFragment =
            2131362131;

    public static final int anchor_guard_button =
            2131362132;

    public static final int anchor_guard_configuration_sheet =
            2131362133;

    public static final int anchor_guard_header =
            2131362134;

    public static final int anchor_guard_lower_limit =
            2131362135;

    public static final int anchor_guard_running_state_sheet =
            2131362136;

    public static final int anchor_guard_title =
            2131362137;

    public static final int anchor_guard_upper_limit =
            2131362138;

    public static final int and_much_more_label =
            2131362139;

    /**
     * Skips 2131362140 and 2131362141; animateToEnd and animateToStart take 2131362142 and
     * 2131362143.
     */
    public static final int animateToEnd =
            2131362142;

    public static final int animateToStart =
            2131362143;

    public static final int antiClockwise =
            2131362144;

    public static final int anticipate =
            2131362145;

    public static final int arc =
            2131362146;

    public static final int asConfigured =
            2131362147;

    public static final int async =
            2131362148;

    public static final int attribution_text_view =
            2131362149;

    public static final int auto =
            2131362150;

    public static final int autoComplete =
            2131362151;

    public static final int autoCompleteToEnd =
            2131362152;

    public static final int autoCompleteToStart =
            2131362153;

    public static final int autoRouteDraraRoFragment =
            2131362154;

    public static final int auto_route_warning_text =
            2131362155;

    public static final int auto_route_warning_title =
            2131362156;

    public static final int auto_route_wrapper =
            2131362157;

    public static final int automatic =
            2131362158;

    public static final int back_image =
            2131362159;

    public static final int badge_icon =
            2131362160;

    public static final int badge_image =
            2131362161;

    public static final int badge_text =
            2131362162;

    public static final int banner_login =
            2131362163;

    public static final int banner_premium =
            2131362164;

    public static final int barrier =
            2131362165;

    public static final int barrier_banners =
            2131362166;

    public static final int baseline =
            2131362167;

    public static final int bearing_background =
            2131362168;

    public static final int bearing_content =
            2131362169;

    public static final int bearing_direction =
            2131362170;

    public static final int bearing_value =
            2131362171;

    public static final int bearing_wrapper =
            2131362172;

    /**
     * Skips 2131362173, so beginning is two above bearing_wrapper (2131362172).
     */
    public static final int beginning =
            2131362174;

    public static final int bestChoice =
            2131362175;

    public static final int blocking =
            2131362176;

    public static final int boatConsumeUnit =
            2131362177;

    /**
     * Starts six draraRo fields, 2131362178 to 2131362183, placed between boatConsumeUnit
     * (2131362177) and boat_brand_name (2131362184) by value rather than by name order.
     */
    public static final int draraRoFuelFragment =
            2131362178;

    /**
     * Spelled with a lowercase d, while the name part inside
     * action_profileFragment_to_DraraRoMeasurementFragment begins with a capital D; the two fields
     * hold different values, 2131362179 here.
     */
    public static final int draraRoMeasurementFragment =
            2131362179;

    public static final int draraRoOwnersInfoFragment =
            2131362180;

    public static final int draraRoSearchBrandFragment =
            2131362181;

    public static final int draraRoSearchModelFragment =
            2131362182;

    public static final int draraRoTypeFragment =
            2131362183;

    public static final int boat_brand_name =
            2131362184;

    public static final int boat_callout =
            2131362185;

    public static final int boat_consume_header =
            2131362186;

    public static final int boat_consume_value =
            2131362187;

    public static final int boat_dimens =
            2131362188;

    public static final int boat_flag =
            2131362189;

    public static final int boat_fuel_usage =
            2131362190;

    public static final int boat_image =
            2131362191;

    public static final int boat_image_missing =
            2131362192;

    public static final int boat_length =
            2131362193;

    public static final int boat_model_name =
            2131362194;

    public static final int boat_name =
            2131362195;

    public static final int boat_name_field =
            2131362196;

    public static final int boat_name_label =
            2131362197;

    public static final int boat_owner =
            2131362198;

    public static final int boat_owner_header =
            2131362199;

    public static final int boat_safe_depth =
            2131362200;

    public static final int boat_safe_height =
            2131362201;

    public static final int boat_speed_label =
            2131362202;

    public static final int boat_title =
            2131362203;

    public static final int boat_type_header =
            2131362204;

    public static final int boat_type_image =
            2131362205;

    public static final int boat_type_name_bold =
            2131362206;

    public static final int boat_type_name_normal =
            2131362207;

    public static final int boat_types_list =
            2131362208;

    public static final int boat_value =
            2131362209;

    public static final int boat_vector =
            2131362210;

    public static final int boat_width =
            2131362211;

    public static final int boat_year_spinner =
            2131362212;

    public static final int body =
            2131362213;

    public static final int bottom =
            2131362214;

    /**
     * Skips 2131362215, so bottom_active_track_sheet_collapsed is two above bottom (2131362214).
     */
    public static final int bottom_active_track_sheet_collapsed =
            2131362216;

    public static final int bottom_dropped_pin_header =
            2131362217;

    public static final int bottom_map_buttons =
            2131362218;

    public static final int bottom_navigation =
            2131362219;

    public static final int bottom_section =
            2131362220;

    public static final int bottom_shade =
            2131362221;

    public static final int bottom_sheet_background =
            2131362222;

    public static final int bottom_sheet_title =
            2131362223;

    public static final int bottom_start_component =
            2131362224;

    public static final int bottom_start_component_mini =
            2131362225;

    public static final int bottom_tablet_map_buttons =
            2131362226;

    public static final int bottom_wind_hud =
            2131362227;

    public static final int bottom_wind_hud_barrier =
            2131362228;

    public static final int bottomsheet_active_track_collapsed_container =
            2131362229;

    public static final int bottomsheet_anchored_views_container =
            2131362230;

    public static final int bottomsheet_collapsed_container =
            2131362231;

    public static final int bottomsheet_dropped_pin =
            2131362232;

    public static final int bottomsheet_edit_route =
            2131362233;

    public static final int bottomsheet_edit_route_container =
            2131362234;

    public static final int bottomsheet_expanded_container =
            2131362235;

    public static final int bottomsheet_expanded_layout =
            2131362236;

    public static final int bottomsheet_mini_container =
            2131362237;

    public static final int bottomsheet_mini_layout =
            2131362238;

    public static final int bottomsheet_tablet_buttons_container =
            2131362239;

    public static final int bounce =
            2131362240;

    /**
     * Skips 2131362241 through 2131362243, one of only two three-value gaps in the class;
     * box_count is four above bounce (2131362240).
     */
    public static final int box_count =
            2131362244;

    public static final int brand_header =
            2131362245;

    public static final int brand_name =
            2131362246;

    public static final int brand_search_field =
            2131362247;

    public static final int brands_list_container =
            2131362248;

    public static final int brands_suggest_list =
            2131362249;

    public static final int braze_content_cards_swipe_container =
            2131362250;

    public static final int braze_feed_swipe_container =
            2131362251;

    public static final int browser_actions_header_text =
            2131362252;

    public static final int browser_actions_menu_item_icon =
            2131362253;

    public static final int browser_actions_menu_item_text =
            2131362254;

    public static final int browser_actions_menu_items =
            2131362255;

    public static final int browser_actions_menu_view =
            2131362256;

    public static final int btnContinue =
            2131362257;

    public static final int btnDkPill =
            2131362258;

    public static final int btnDone =
            2131362259;

    public static final int btnHamnPill =
            2131362260;

    public static final int btnHydroPill =
            2131362261;

    public static final int btnLogIn =
            2131362262;

    public static final int btnNext =
            2131362263;

    public static final int btnProPill =
            2131362264;

    /**
     * btnSave (2131362265), btn_save (2131362274) and button_save (2131362300) are three distinct
     * fields; the names differ only by underscores and abbreviation, so each spelling maps to its
     * own value.
     */
    public static final int btnSave =
            2131362265;

    public static final int btnSeFiPill =
            2131362266;

    public static final int btnSeNoPill =
            2131362267;

    public static final int btn_edit_fuel =
            2131362268;

    public static final int btn_edit_harbor =
            2131362269;

    public static final int btn_edit_measurement_info =
            2131362270;

    public static final int btn_edit_owner =
            2131362271;

    public static final int btn_edit_type =
            2131362272;

    public static final int btn_holder =
            2131362273;

    public static final int btn_save =
            2131362274;

    public static final int button =
            2131362275;

    public static final int buttonPanel =
            2131362276;

    public static final int button_aerial =
            2131362277;

    public static final int button_collapse =
            2131362278;

    public static final int button_continue =
            2131362279;

    public static final int button_create =
            2131362280;

    public static final int button_desc =
            2131362281;

    public static final int button_divider =
            2131362282;

    public static final int button_done =
            2131362283;

    public static final int button_download_map =
            2131362284;

    public static final int button_forgotten_password =
            2131362285;

    public static final int button_hydrographica =
            2131362286;

    public static final int button_icon =
            2131362287;

    public static final int button_image =
            2131362288;

    public static final int button_log_in =
            2131362289;

    public static final int button_map_settings =
            2131362290;

    public static final int button_nautical =
            2131362291;

    public static final int button_new_offline_map =
            2131362292;

    public static final int button_next =
            2131362293;

    public static final int button_normal =
            2131362294;

    public static final int button_outer_layout =
            2131362295;

    public static final int button_read_more =
            2131362296;

    public static final int button_resend_email =
            2131362297;

    public static final int button_reset_password =
            2131362298;

    public static final int button_restore =
            2131362299;

    public static final int button_save =
            2131362300;

    public static final int button_sign_in =
            2131362301;

    public static final int button_sign_up =
            2131362302;

    public static final int button_skip =
            2131362303;

    public static final int button_start_trial =
            2131362304;

    public static final int button_subscribe =
            2131362305;

    public static final int button_title =
            2131362306;

    public static final int button_user_profile =
            2131362307;

    public static final int button_view_in_play_store =
            2131362308;

    public static final int buttons_container =
            2131362309;

    /**
     * Skips 2131362310, so callMeasure is two above buttons_container (2131362309).
     */
    public static final int callMeasure =
            2131362311;

    public static final int camera =
            2131362312;

    public static final int cancel_action =
            2131362313;

    public static final int cancel_button =
            2131362314;

    public static final int carryVelocity =
            2131362315;

    public static final int category_icon =
            2131362316;

    public static final int category_list =
            2131362317;

    public static final int category_name =
            2131362318;

    public static final int celluar_dialog_allow =
            2131362319;

    public static final int celluar_dialog_disallow =
            2131362320;

    public static final int celluar_dialog_header =
            2131362321;

    public static final int celluar_dialog_main =
            2131362322;

    public static final int center =
            2131362323;

    public static final int centerCrop =
            2131362324;

    public static final int centerInside =
            2131362325;

    public static final int center_auto_route_loading =
            2131362326;

    public static final int center_button =
            2131362327;

    public static final int center_horizontal =
            2131362328;

    public static final int center_vertical =
            2131362329;

    public static final int chain =
            2131362330;

    public static final int chain2 =
            2131362331;

    /**
     * Skips 2131362332. charts_dk, charts_fi, charts_no and charts_se take the four consecutive
     * values 2131362333 to 2131362336.
     */
    public static final int charts_dk =
            2131362333;

    public static final int charts_fi =
            2131362334;

    public static final int charts_no =
            2131362335;

    public static final int charts_se =
            2131362336;

    public static final int check_image =
            2131362337;

    public static final int checkbox =
            2131362338;

    public static final int checked =
            2131362339;

    public static final int choose_flag_label =
            2131362340;

    public static final int chronometer =
            2131362341;

    public static final int circle_center =
            2131362342;

    public static final int circle_image =
            2131362343;

    public static final int clAerialContainer =
            2131362344;

    public static final int clBadgeAndTextContainer =
            2131362345;

    public static final int clCallContainer =
            2131362346;

    public static final int clContactContainer =
            2131362347;

    public static final int clContactInfoContainer =
            2131362348;

    public static final int clDeleteAccount =
            2131362349;

    public static final int clDescriptionContainer =
            2131362350;

    public static final int clDigitalLoggbookOptionContainer =
            2131362351;

    public static final int clDotsIndicatorContainer =
            2131362352;

    public static final int clEmailContainer =
            2131362353;

    public static final int clExportGPXContainer =
            2131362354;

    public static final int clFacebookLoginButton =
            2131362355;

    public static final int clGetHamnGuidenContainer =
            2131362356;

    public static final int clGoogleLoginButton =
            2131362357;

    public static final int clHamnguidenColoredBarContainer =
            2131362358;

    public static final int clHamnguidenDescriptionContainer =
            2131362359;

    public static final int clHamnguidenTopBarContainer =
            2131362360;

    public static final int clHandleSubscriptionContainer =
            2131362361;

    public static final int clHarbourImageViewerHeader =
            2131362362;

    public static final int clHarbourServicesListContainer =
            2131362363;

    public static final int clHeaderContainer =
            2131362364;

    public static final int clHydrographicaContainer =
            2131362365;

    public static final int clImageContainer =
            2131362366;

    public static final int clImportGPXContainer =
            2131362367;

    public static final int clLandContainer =
            2131362368;

    public static final int clLogInContainer =
            2131362369;

    public static final int clMooringContainer =
            2131362370;

    public static final int clNauticalContainer =
            2131362371;

    public static final int clOptionsContainer =
            2131362372;

    public static final int clPlayButtonContainer =
            2131362373;

    public static final int clSaveFavoritePlacesContainer =
            2131362374;

    public static final int clSecondaryTextContainer =
            2131362375;

    public static final int clSeeOtherBoatsContainer =
            2131362376;

    public static final int clSignOutContainer =
            2131362377;

    public static final int clSignUpWithEmailContainer =
            2131362378;

    public static final int clSyncContainer =
            2131362379;

    public static final int clWebsiteContainer =
            2131362380;

    public static final int cl_buttons_container =
            2131362381;

    public static final int cl_container =
            2131362382;

    public static final int clear_text =
            2131362383;

    public static final int clickArea =
            2131362384;

    public static final int clip_horizontal =
            2131362385;

    public static final int clip_vertical =
            2131362386;

    public static final int clockwise =
            2131362387;

    public static final int close =
            2131362388;

    public static final int close_btn =
            2131362389;

    public static final int close_harbour_feedback_button =
            2131362390;

    public static final int closest =
            2131362391;

    public static final int cloud_tooltip_1 =
            2131362392;

    public static final int cloud_tooltip_2 =
            2131362393;

    public static final int cloud_tooltip_3 =
            2131362394;

    public static final int cog_label =
            2131362395;

    public static final int cog_pro_pill =
            2131362396;

    public static final int cog_title =
            2131362397;

    public static final int cog_value =
            2131362398;

    /**
     * Skips 2131362399, so collapseActionView is two above cog_value (2131362398).
     */
    public static final int collapseActionView =
            2131362400;

    public static final int collapsed_start_button =
            2131362401;

    public static final int collapsed_start_button_placeholder =
            2131362402;

    public static final int collapsing_toolbar =
            2131362403;

    /**
     * Starts the 107 com_braze_ fields, which take every value from 2131362404 to 2131362510 with
     * no gaps, ending at com_braze_webview_activity_webview.
     */
    public static final int com_braze_captioned_image_card_domain =
            2131362404;

    public static final int com_braze_captioned_image_card_image =
            2131362405;

    public static final int com_braze_captioned_image_card_imageview_stub =
            2131362406;

    public static final int com_braze_captioned_image_card_title_container =
            2131362407;

    public static final int com_braze_captioned_image_description =
            2131362408;

    public static final int com_braze_captioned_image_title =
            2131362409;

    public static final int com_braze_content_cards =
            2131362410;

    public static final int com_braze_content_cards_action_hint =
            2131362411;

    public static final int com_braze_content_cards_captioned_image_card_image =
            2131362412;

    public static final int com_braze_content_cards_captioned_image_card_image_container =
            2131362413;

    public static final int com_braze_content_cards_captioned_image_description =
            2131362414;

    public static final int com_braze_content_cards_captioned_image_title =
            2131362415;

    public static final int com_braze_content_cards_image_only_card_image =
            2131362416;

    public static final int com_braze_content_cards_network_unavailable =
            2131362417;

    public static final int com_braze_content_cards_pinned_icon =
            2131362418;

    public static final int com_braze_content_cards_recycler =
            2131362419;

    public static final int com_braze_content_cards_short_news_card_description =
            2131362420;

    public static final int com_braze_content_cards_short_news_card_image =
            2131362421;

    public static final int com_braze_content_cards_short_news_card_image_container =
            2131362422;

    public static final int com_braze_content_cards_short_news_card_title =
            2131362423;

    public static final int com_braze_content_cards_text_announcement_card_description =
            2131362424;

    public static final int com_braze_content_cards_text_announcement_card_title =
            2131362425;

    public static final int com_braze_content_cards_unread_bar =
            2131362426;

    public static final int com_braze_feed =
            2131362427;

    public static final int com_braze_feed_empty_feed =
            2131362428;

    public static final int com_braze_feed_loading_spinner =
            2131362429;

    public static final int com_braze_feed_network_error =
            2131362430;

    public static final int com_braze_feed_root =
            2131362431;

    public static final int com_braze_feed_transparent_full_bounds_container_view =
            2131362432;

    public static final int com_braze_image_only_card_imageview_stub =
            2131362433;

    public static final int com_braze_inappmessage_button_background_ripple_internal_gradient =
            2131362434;

    public static final int com_braze_inappmessage_full =
            2131362435;

    public static final int com_braze_inappmessage_full_all_content_parent =
            2131362436;

    public static final int com_braze_inappmessage_full_button_dual_one =
            2131362437;

    public static final int com_braze_inappmessage_full_button_dual_two =
            2131362438;

    public static final int com_braze_inappmessage_full_button_layout_dual =
            2131362439;

    public static final int com_braze_inappmessage_full_button_layout_single =
            2131362440;

    public static final int com_braze_inappmessage_full_button_single_one =
            2131362441;

    public static final int com_braze_inappmessage_full_close_button =
            2131362442;

    public static final int com_braze_inappmessage_full_frame =
            2131362443;

    public static final int com_braze_inappmessage_full_header_text =
            2131362444;

    public static final int com_braze_inappmessage_full_imageview =
            2131362445;

    public static final int com_braze_inappmessage_full_message =
            2131362446;

    public static final int com_braze_inappmessage_full_scrollview =
            2131362447;

    public static final int com_braze_inappmessage_full_text_and_button_content_parent =
            2131362448;

    public static final int com_braze_inappmessage_full_text_layout =
            2131362449;

    public static final int com_braze_inappmessage_html =
            2131362450;

    public static final int com_braze_inappmessage_html_full =
            2131362451;

    public static final int com_braze_inappmessage_html_full_webview =
            2131362452;

    public static final int com_braze_inappmessage_html_webview =
            2131362453;

    public static final int com_braze_inappmessage_modal =
            2131362454;

    public static final int com_braze_inappmessage_modal_button_dual_one =
            2131362455;

    public static final int com_braze_inappmessage_modal_button_dual_two =
            2131362456;

    public static final int com_braze_inappmessage_modal_button_layout_dual =
            2131362457;

    public static final int com_braze_inappmessage_modal_button_layout_single =
            2131362458;

    public static final int com_braze_inappmessage_modal_button_single_one =
            2131362459;

    public static final int com_braze_inappmessage_modal_close_button =
            2131362460;

    public static final int com_braze_inappmessage_modal_container =
            2131362461;

    public static final int com_braze_inappmessage_modal_frame =
            2131362462;

    public static final int com_braze_inappmessage_modal_graphic_bound =
            2131362463;

    public static final int com_braze_inappmessage_modal_header_text =
            2131362464;

    public static final int com_braze_inappmessage_modal_icon =
            2131362465;

    public static final int com_braze_inappmessage_modal_image_layout =
            2131362466;

    public static final int com_braze_inappmessage_modal_imageview =
            2131362467;

    public static final int com_braze_inappmessage_modal_message =
            2131362468;

    public static final int com_braze_inappmessage_modal_scrollview =
            2131362469;

    public static final int com_braze_inappmessage_modal_text_and_button_layout =
            2131362470;

    public static final int com_braze_inappmessage_modal_text_layout =
            2131362471;

    public static final int com_braze_inappmessage_slideup =
            2131362472;

    public static final int com_braze_inappmessage_slideup_chevron =
            2131362473;

    public static final int com_braze_inappmessage_slideup_container =
            2131362474;

    public static final int com_braze_inappmessage_slideup_icon =
            2131362475;

    public static final int com_braze_inappmessage_slideup_image_layout =
            2131362476;

    public static final int com_braze_inappmessage_slideup_imageview =
            2131362477;

    public static final int com_braze_inappmessage_slideup_message =
            2131362478;

    public static final int com_braze_inline_image_push_app_icon =
            2131362479;

    public static final int com_braze_inline_image_push_app_name_text =
            2131362480;

    public static final int com_braze_inline_image_push_content_text =
            2131362481;

    public static final int com_braze_inline_image_push_header_text_divider =
            2131362482;

    public static final int com_braze_inline_image_push_layout =
            2131362483;

    public static final int com_braze_inline_image_push_side_image =
            2131362484;

    public static final int com_braze_inline_image_push_text_area =
            2131362485;

    public static final int com_braze_inline_image_push_text_area_header_layout =
            2131362486;

    public static final int com_braze_inline_image_push_time_text =
            2131362487;

    public static final int com_braze_inline_image_push_title_text =
            2131362488;

    public static final int com_braze_inline_image_title_content_layout =
            2131362489;

    public static final int com_braze_newsfeed_item_read_indicator_image_switcher =
            2131362490;

    public static final int com_braze_short_news_card_description =
            2131362491;

    public static final int com_braze_short_news_card_domain =
            2131362492;

    public static final int com_braze_short_news_card_image =
            2131362493;

    public static final int com_braze_short_news_card_imageview_stub =
            2131362494;

    public static final int com_braze_short_news_card_title =
            2131362495;

    public static final int com_braze_story_button_next =
            2131362496;

    public static final int com_braze_story_button_previous =
            2131362497;

    public static final int com_braze_story_full_layout =
            2131362498;

    public static final int com_braze_story_image_view =
            2131362499;

    public static final int com_braze_story_relative_layout =
            2131362500;

    public static final int com_braze_story_text_view =
            2131362501;

    public static final int com_braze_story_text_view_container =
            2131362502;

    public static final int com_braze_story_text_view_small =
            2131362503;

    public static final int com_braze_story_text_view_small_container =
            2131362504;

    public static final int com_braze_stubbed_feed_image_view =
            2131362505;

    public static final int com_braze_stubbed_feed_image_view_parent =
            2131362506;

    public static final int com_braze_text_announcement_card_description =
            2131362507;

    public static final int com_braze_text_announcement_card_domain =
            2131362508;

    public static final int com_braze_text_announcement_card_title =
            2131362509;

    public static final int com_braze_webview_activity_webview =
            2131362510;

    /**
     * Starts the 10 com_facebook_ fields, 2131362511 to 2131362520, directly after the last
     * com_braze_ value.
     */
    public static final int com_facebook_body_frame =
            2131362511;

    public static final int com_facebook_button_xout =
            2131362512;

    public static final int com_facebook_device_auth_instructions =
            2131362513;

    public static final int com_facebook_fragment_container =
            2131362514;

    public static final int com_facebook_login_fragment_progress_bar =
            2131362515;

    public static final int com_facebook_smart_instructions_0 =
            2131362516;

    public static final int com_facebook_smart_instructions_or =
            2131362517;

    public static final int com_facebook_tooltip_bubble_view_bottom_pointer =
            2131362518;

    public static final int com_facebook_tooltip_bubble_view_text_body =
            2131362519;

    public static final int com_facebook_tooltip_bubble_view_top_pointer =
            2131362520;

    public static final int component_bottom_divider =
            2131362521;

    public static final int component_button_text =
            2131362522;

    public static final int component_extra_text =
            2131362523;

    public static final int component_icon =
            2131362524;

    public static final int component_map_layer_buttons =
            2131362525;

    public static final int component_right_arrow =
            2131362526;

    public static final int component_toggle =
            2131362527;

    public static final int composeView =
            2131362528;

    /**
     * Skips 2131362529, so compress is two above composeView (2131362528).
     */
    public static final int compress =
            2131362530;

    public static final int confirm_button =
            2131362531;

    public static final int confirmation_code =
            2131362532;

    public static final int confirmation_code_layout =
            2131362533;

    public static final int constraint =
            2131362534;

    /**
     * Skips 2131362535, so container is two above constraint (2131362534).
     */
    public static final int container =
            2131362536;

    public static final int content =
            2131362537;

    public static final int contentPanel =
            2131362538;

    public static final int contiguous =
            2131362539;

    public static final int continuousVelocity =
            2131362540;

    public static final int coordinator =
            2131362541;

    public static final int cos =
            2131362542;

    public static final int counterclockwise =
            2131362543;

    public static final int country_flag =
            2131362544;

    public static final int country_list =
            2131362545;

    public static final int country_list_layout =
            2131362546;

    public static final int country_list_popup_anchor =
            2131362547;

    public static final int country_name =
            2131362548;

    public static final int course =
            2131362549;

    public static final int cradle =
            2131362550;

    public static final int createOfflineAreaFragment =
            2131362551;

    public static final int create_route_button =
            2131362552;

    public static final int cross_device_linking_body =
            2131362553;

    public static final int currentState =
            2131362554;

    public static final int custom =
            2131362555;

    public static final int customPanel =
            2131362556;

    public static final int cut =
            2131362557;

    public static final int dark =
            2131362558;

    public static final int date_picker_actions =
            2131362559;

    public static final int decelerate =
            2131362560;

    public static final int decelerateAndComplete =
            2131362561;

    public static final int decor_content_parent =
            2131362562;

    /**
     * Skips 2131362563. Its counterpart increase_speed_button holds 2131362878, 314 higher, so one
     * cannot be derived from the other by a small offset.
     */
    public static final int decrease_speed_button =
            2131362564;

    public static final int default_activity_button =
            2131362565;

    public static final int default_viewport =
            2131362566;

    /**
     * Skips 2131362567, so delete_btn is two above default_viewport (2131362566).
     */
    public static final int delete_btn =
            2131362568;

    public static final int deltaRelative =
            2131362569;

    /**
     * Skips 2131362570, so depthValue is two above deltaRelative (2131362569).
     */
    public static final int depthValue =
            2131362571;

    public static final int desc =
            2131362572;

    public static final int description =
            2131362573;

    public static final int design_bottom_sheet =
            2131362574;

    public static final int design_menu_item_action_area =
            2131362575;

    public static final int design_menu_item_action_area_stub =
            2131362576;

    public static final int design_menu_item_text =
            2131362577;

    public static final int design_navigation_view =
            2131362578;

    public static final int detail_description =
            2131362579;

    public static final int detail_image =
            2131362580;

    public static final int detail_title =
            2131362581;

    public static final int detailedInfoFragment =
            2131362582;

    public static final int detailed_info =
            2131362583;

    public static final int details_list =
            2131362584;

    public static final int dialog_button =
            2131362585;

    public static final int diesel_barrier =
            2131362586;

    public static final int diesel_price =
            2131362587;

    public static final int diesel_price_label =
            2131362588;

    /**
     * Skips 2131362589 and 2131362590, so disableHome is three above diesel_price_label
     * (2131362588).
     */
    public static final int disableHome =
            2131362591;

    /**
     * Skips 2131362592 through 2131362594, the other three-value gap; disclaimer_content is four
     * above disableHome (2131362591).
     */
    public static final int disclaimer_content =
            2131362595;

    public static final int disclaimer_divider =
            2131362596;

    public static final int disclaimer_divider2 =
            2131362597;

    public static final int disjoint =
            2131362598;

    public static final int display_always =
            2131362599;

    public static final int distance =
            2131362600;

    public static final int distance_content =
            2131362601;

    public static final int distance_divider =
            2131362602;

    public static final int distance_label =
            2131362603;

    public static final int distance_seek_bar =
            2131362604;

    public static final int distance_text_container =
            2131362605;

    public static final int distance_wrapper =
            2131362606;

    public static final int divider =
            2131362607;

    /**
     * divider_1 to divider_4 take the consecutive values 2131362608 to 2131362611, so here
     * divider_1 plus (n − 1) does give divider_n for n from 1 to 4, unlike the accessibility
     * series.
     */
    public static final int divider_1 =
            2131362608;

    public static final int divider_2 =
            2131362609;

    public static final int divider_3 =
            2131362610;

    public static final int divider_4 =
            2131362611;

    public static final int done_button =
            2131362612;

    public static final int download_action_button =
            2131362613;

    public static final int download_area =
            2131362614;

    public static final int download_block =
            2131362615;

    public static final int download_error_status_icon =
            2131362616;

    public static final int download_progress_bar =
            2131362617;

    public static final int download_progress_percent =
            2131362618;

    public static final int download_size =
            2131362619;

    public static final int download_status_text =
            2131362620;

    public static final int download_status_title =
            2131362621;

    public static final int downwards =
            2131362622;

    public static final int dragAnticlockwise =
            2131362623;

    public static final int dragClockwise =
            2131362624;

    public static final int dragDown =
            2131362625;

    public static final int dragEnd =
            2131362626;

    public static final int dragLeft =
            2131362627;

    public static final int dragRight =
            2131362628;

    public static final int dragStart =
            2131362629;

    public static final int dragUp =
            2131362630;

    public static final int drag_drop_delete =
            2131362631;

    public static final int dropdown_menu =
            2131362632;

    public static final int dropped_pin_bottom_link =
            2131362633;

    public static final int dropped_pin_button_left =
            2131362634;

    public static final int dropped_pin_button_right =
            2131362635;

    public static final int dropped_pin_center_link =
            2131362636;

    public static final int dropped_pin_create_route =
            2131362637;

    public static final int dropped_pin_description =
            2131362638;

    public static final int dropped_pin_dist_time_container =
            2131362639;

    public static final int dropped_pin_distance_location_barrier =
            2131362640;

    public static final int dropped_pin_fuel =
            2131362641;

    public static final int dropped_pin_harbor_services_overflow =
            2131362642;

    public static final int dropped_pin_harbour =
            2131362643;

    public static final int dropped_pin_header_barrier =
            2131362644;

    public static final int dropped_pin_measure =
            2131362645;

    public static final int dropped_pin_position =
            2131362646;

    public static final int dropped_pin_save_place =
            2131362647;

    /**
     * dropped_pin_service_1 to dropped_pin_service_4 take 2131362648 to 2131362651 in suffix
     * order, so dropped_pin_service_1 plus (n − 1) gives the nth field for n up to 4.
     */
    public static final int dropped_pin_service_1 =
            2131362648;

    public static final int dropped_pin_service_2 =
            2131362649;

    public static final int dropped_pin_service_3 =
            2131362650;

    public static final int dropped_pin_service_4 =
            2131362651;

    public static final int dropped_pin_services_list =
            2131362652;

    public static final int dropped_pin_set_speed =
            2131362653;

    public static final int dropped_pin_share =
            2131362654;

    public static final int dropped_pin_title =
            2131362655;

    public static final int dropped_pin_type_specific_container =
            2131362656;

    public static final int duplicate_button_layout =
            2131362657;

    public static final int duration =
            2131362658;

    public static final int duration_divider =
            2131362659;

    public static final int duration_label =
            2131362660;

    public static final int duration_text_container =
            2131362661;

    public static final int easeIn =
            2131362662;

    public static final int easeInOut =
            2131362663;

    public static final int easeOut =
            2131362664;

    /**
     * The four compass names are far apart: east 2131362665, north 2131363134, south 2131363442
     * and west 2131363821, so no fixed step leads from one direction to the next.
     */
    public static final int east =
            2131362665;

    public static final int edge =
            2131362666;

    public static final int editProfileFragment =
            2131362667;

    public static final int editRouteFragment =
            2131362668;

    public static final int editSavedPlaceFragment =
            2131362669;

    public static final int edit_button_layout =
            2131362670;

    public static final int edit_map_area =
            2131362671;

    public static final int edit_phone_number =
            2131362672;

    public static final int edit_query =
            2131362673;

    public static final int edit_route_auto_route =
            2131362674;

    public static final int edit_route_save =
            2131362675;

    public static final int edit_route_start_primary =
            2131362676;

    public static final int edit_route_start_secondary =
            2131362677;

    public static final int edit_route_title =
            2131362678;

    public static final int edit_route_undo =
            2131362679;

    public static final int edit_route_warning_container =
            2131362680;

    public static final int edit_text_id =
            2131362681;

    public static final int elastic =
            2131362682;

    public static final int electricity_barrier =
            2131362683;

    public static final int electricity_price =
            2131362684;

    public static final int electricity_price_label =
            2131362685;

    public static final int email =
            2131362686;

    public static final int emailLogo =
            2131362687;

    public static final int email_address_field =
            2131362688;

    public static final int email_button =
            2131362689;

    public static final int email_footer_tos_and_pp_text =
            2131362690;

    public static final int email_icon =
            2131362691;

    public static final int email_layout =
            2131362692;

    public static final int email_tos_and_pp_text =
            2131362693;

    public static final int embed =
            2131362694;

    public static final int end =
            2131362695;

    public static final int endToStart =
            2131362696;

    public static final int end_padder =
            2131362697;

    /**
     * Skips 2131362698 and 2131362699, so entitlementDetailFragment is three above end_padder
     * (2131362697).
     */
    public static final int entitlementDetailFragment =
            2131362700;

    public static final int error_text_header =
            2131362701;

    public static final int error_text_information =
            2131362702;

    public static final int etBoatConsumes =
            2131362703;

    public static final int etEmail =
            2131362704;

    public static final int etFirstName =
            2131362705;

    public static final int etLastName =
            2131362706;

    public static final int etSafeDepth =
            2131362707;

    public static final int etSafeHeight =
            2131362708;

    public static final int etSpeed =
            2131362709;

    public static final int et_poi_name =
            2131362710;

    public static final int et_track_name =
            2131362711;

    /**
     * Skips 2131362712, so expand_activities_button is two above et_track_name (2131362711).
     */
    public static final int expand_activities_button =
            2131362713;

    public static final int expanded_cog_value =
            2131362714;

    public static final int expanded_menu =
            2131362715;

    public static final int expanded_pro_promo_button =
            2131362716;

    public static final int expanded_pro_promo_desc =
            2131362717;

    public static final int expanded_pro_promo_image =
            2131362718;

    public static final int expanded_pro_promo_title =
            2131362719;

    public static final int expanded_promo_container =
            2131362720;

    public static final int expanded_speed_value =
            2131362721;

    public static final int expanded_start_button =
            2131362722;

    public static final int expanded_start_tracking_label =
            2131362723;

    public static final int expanded_time_label =
            2131362724;

    public static final int expanded_time_value =
            2131362725;

    public static final int expanded_trip_label =
            2131362726;

    public static final int expanded_trip_value =
            2131362727;

    public static final int export_gpx =
            2131362728;

    public static final int fade =
            2131362729;

    public static final int faqFragment =
            2131362730;

    public static final int faq_button =
            2131362731;

    public static final int fill =
            2131362732;

    public static final int fill_horizontal =
            2131362733;

    public static final int fill_vertical =
            2131362734;

    public static final int filled =
            2131362735;

    public static final int first_name_field =
            2131362736;

    public static final int fitCenter =
            2131362737;

    public static final int fitEnd =
            2131362738;

    public static final int fitStart =
            2131362739;

    /**
     * Skips 2131362740, so fitXY is two above fitStart (2131362739).
     */
    public static final int fitXY =
            2131362741;

    public static final int fixed =
            2131362742;

    public static final int flag_spinner =
            2131362743;

    public static final int flip =
            2131362744;

    public static final int flipped_y =
            2131362745;

    public static final int floating =
            2131362746;

    public static final int forever =
            2131362747;

    public static final int fragment_container =
            2131362748;

    public static final int fragment_container_view_tag =
            2131362749;

    public static final int fragment_phone =
            2131362750;

    public static final int fragment_register_email =
            2131362751;

    /**
     * The weekday names do not follow day order: friday holds 2131362752, the lowest of the seven,
     * while monday is 2131363061, tuesday 2131363598 and wednesday 2131363815, the highest.
     * Mapping a day index to a field needs an explicit table, not an offset.
     */
    public static final int friday =
            2131362752;

    public static final int frost =
            2131362753;

    public static final int fuel =
            2131362754;

    public static final int fuel_consume_subtitle =
            2131362755;

    public static final int fuel_consume_title =
            2131362756;

    public static final int fuel_diesel_edit =
            2131362757;

    public static final int fuel_diesel_group =
            2131362758;

    public static final int fuel_diesel_units =
            2131362759;

    public static final int fuel_electricity_edit =
            2131362760;

    public static final int fuel_electricity_group =
            2131362761;

    public static final int fuel_electricity_units =
            2131362762;

    public static final int fuel_gasoline_edit =
            2131362763;

    public static final int fuel_gasoline_group =
            2131362764;

    public static final int fuel_gasoline_units =
            2131362765;

    public static final int fuel_label =
            2131362766;

    public static final int fuel_station_icon =
            2131362767;

    public static final int fuel_station_name =
            2131362768;

    public static final int fuel_submit_button =
            2131362769;

    public static final int fuel_text_container =
            2131362770;

    public static final int fuel_update_price_disclaimer =
            2131362771;

    public static final int fullscreen_header =
            2131362772;

    public static final int gallery =
            2131362773;

    public static final int gasoline_barrier =
            2131362774;

    public static final int gasoline_price =
            2131362775;

    public static final int gasoline_price_label =
            2131362776;

    public static final int generalDescription =
            2131362777;

    public static final int geoSearchBarFragment =
            2131362778;

    public static final int geo_search_back_btn =
            2131362779;

    public static final int geo_search_cancel_btn =
            2131362780;

    public static final int geo_search_cancel_btn_container =
            2131362781;

    public static final int geo_search_field =
            2131362782;

    public static final int geo_search_progress_bar =
            2131362783;

    public static final int geo_search_top_bar =
            2131362784;

    public static final int get_started_title =
            2131362785;

    public static final int ghost_view =
            2131362786;

    public static final int ghost_view_holder =
            2131362787;

    public static final int gone =
            2131362788;

    public static final int googleLogo =
            2131362789;

    public static final int gpx_dialog_allow =
            2131362790;

    public static final int gpx_dialog_disallow =
            2131362791;

    public static final int gpx_dialog_header =
            2131362792;

    public static final int gpx_dialog_msg =
            2131362793;

    public static final int gpx_fragment_container =
            2131362794;

    /**
     * Skips 2131362795 and 2131362796, so group_1 is three above gpx_fragment_container
     * (2131362794).
     */
    public static final int group_1 =
            2131362797;

    public static final int group_2 =
            2131362798;

    public static final int group_divider =
            2131362799;

    public static final int group_map_icons =
            2131362800;

    public static final int group_wind_items =
            2131362801;

    /**
     * Skips 2131362802 and 2131362803, so guideline is three above group_wind_items (2131362801);
     * guideline1 and guideline2 follow at 2131362805 and 2131362806.
     */
    public static final int guideline =
            2131362804;

    public static final int guideline1 =
            2131362805;

    public static final int guideline2 =
            2131362806;

    public static final int guideline_no_wind_spacer =
            2131362807;

    public static final int hamnguidenBanner =
            2131362808;

    public static final int handle_subscriptions =
            2131362809;

    public static final int harbor_booking_dockspot =
            2131362810;

    public static final int harbor_booking_mooringo =
            2131362811;

    public static final int harbor_image =
            2131362812;

    public static final int harbor_image_missing =
            2131362813;

    public static final int harbor_mooring_dialog_exit =
            2131362814;

    public static final int harbor_mooring_dialog_subtitle =
            2131362815;

    public static final int harbor_mooring_dialog_title =
            2131362816;

    public static final int harbor_position =
            2131362817;

    public static final int harbor_title =
            2131362818;

    public static final int harbourBookingDialogFragment =
            2131362819;

    public static final int harbourDetailsFragment =
            2131362820;

    public static final int harbourFeedbackFragment =
            2131362821;

    public static final int harbourImagesViewerFragment =
            2131362822;

    public static final int harbourServicesFragment =
            2131362823;

    public static final int harbour_booking_boat_details_link =
            2131362824;

    public static final int harbour_booking_boat_details_reminder =
            2131362825;

    public static final int harbour_booking_calendar =
            2131362826;

    public static final int harbour_booking_desc =
            2131362827;

    public static final int harbour_booking_title =
            2131362828;

    public static final int harbour_details_dialog =
            2131362829;

    public static final int harbour_feedback_top =
            2131362830;

    public static final int harbour_feedback_web_view =
            2131362831;

    public static final int harbour_image =
            2131362832;

    public static final int harbour_images_list =
            2131362833;

    public static final int harbour_images_list_container =
            2131362834;

    public static final int harbour_service_icon =
            2131362835;

    public static final int harbour_service_list =
            2131362836;

    public static final int harbour_service_name =
            2131362837;

    public static final int header =
            2131362838;

    public static final int header_container =
            2131362839;

    public static final int header_overlay =
            2131362840;

    public static final int header_text =
            2131362841;

    public static final int header_title =
            2131362842;

    public static final int header_title_description =
            2131362843;

    public static final int heading =
            2131362844;

    public static final int heightValue =
            2131362845;

    public static final int height_only =
            2131362846;

    public static final int hide_ime_id =
            2131362847;

    /**
     * Skips 2131362848, so hide_route_completed_alert is two above hide_ime_id (2131362847).
     */
    public static final int hide_route_completed_alert =
            2131362849;

    /**
     * Skips 2131362850, so home is two above hide_route_completed_alert (2131362849).
     */
    public static final int home =
            2131362851;

    public static final int homeAsUp =
            2131362852;

    /**
     * Holds 2131362853, between homeAsUp (2131362852) and home_harbor_icon (2131362854), placed by
     * value and not by the text order of its name.
     */
    public static final int galteTroFragment =
            2131362853;

    public static final int home_harbor_icon =
            2131362854;

    public static final int home_harbor_save =
            2131362855;

    public static final int honorRequest =
            2131362856;

    public static final int horizontal =
            2131362857;

    public static final int horizontal_and_vertical =
            2131362858;

    public static final int horizontal_only =
            2131362859;

    public static final int hybrid =
            2131362860;

    public static final int hybrid_map_disclaimer =
            2131362861;

    public static final int hydrographica_label =
            2131362862;

    public static final int icon =
            2131362863;

    public static final int icon_frame =
            2131362864;

    public static final int icon_group =
            2131362865;

    public static final int icon_only =
            2131362866;

    public static final int ideographs_rasterized_locally =
            2131362867;

    public static final int ifRoom =
            2131362868;

    public static final int ignore =
            2131362869;

    public static final int ignoreRequest =
            2131362870;

    public static final int image =
            2131362871;

    public static final int imageView =
            2131362872;

    public static final int image_background =
            2131362873;

    public static final int immediateStop =
            2131362874;

    public static final int import_gpx =
            2131362875;

    public static final int in_progress_container =
            2131362876;

    public static final int included =
            2131362877;

    public static final int increase_speed_button =
            2131362878;

    public static final int indeterminate =
            2131362879;

    public static final int info =
            2131362880;

    public static final int info_image =
            2131362881;

    public static final int information_button =
            2131362882;

    public static final int inline =
            2131362883;

    /**
     * Skips 2131362884, so invisible is two above inline (2131362883).
     */
    public static final int invisible =
            2131362885;

    public static final int invisible_frame =
            2131362886;

    public static final int inward =
            2131362887;

    /**
     * Skips 2131362888, so italic is two above inward (2131362887).
     */
    public static final int italic =
            2131362889;

    public static final int item_touch_helper_previous_elevation =
            2131362890;

    public static final int items_container =
            2131362891;

    public static final int items_scroll =
            2131362892;

    public static final int ivBackArrow =
            2131362893;

    public static final int ivBadge =
            2131362894;

    public static final int ivCheckBadgeDigitalLoggbook =
            2131362895;

    public static final int ivCheckBadgeSavePlaces =
            2131362896;

    public static final int ivCheckBadgeSeeOtherBoats =
            2131362897;

    public static final int ivCheckBadgeSync =
            2131362898;

    public static final int ivClose =
            2131362899;

    public static final int ivColorIndicator =
            2131362900;

    public static final int ivDeleteIcon =
            2131362901;

    public static final int ivFeatureImage =
            2131362902;

    public static final int ivGetProBadge =
            2131362903;

    public static final int ivHamnguidenLogo =
            2131362904;

    public static final int ivLogo =
            2131362905;

    public static final int ivPlayButton =
            2131362906;

    public static final int ivProBadge =
            2131362907;

    public static final int ivProfileImage =
            2131362908;

    public static final int ivRightArrow =
            2131362909;

    public static final int ivShare =
            2131362910;

    public static final int iv_arrow_right =
            2131362911;

    public static final int iv_beaufort_icon =
            2131362912;

    public static final int iv_boat_image =
            2131362913;

    public static final int iv_color_dot =
            2131362914;

    public static final int iv_overlay_icon =
            2131362915;

    public static final int iv_weather_icon =
            2131362916;

    public static final int jumpToEnd =
            2131362917;

    public static final int jumpToStart =
            2131362918;

    public static final int knot_speed_header =
            2131362919;

    public static final int knot_speed_unit =
            2131362920;

    public static final int knot_speed_value =
            2131362921;

    public static final int label_flag =
            2131362922;

    public static final int label_fuel_type_diesel =
            2131362923;

    public static final int label_fuel_type_electricity =
            2131362924;

    public static final int label_fuel_type_gasoline =
            2131362925;

    public static final int label_fuel_usage =
            2131362926;

    public static final int label_length =
            2131362927;

    public static final int label_name =
            2131362928;

    public static final int label_owner =
            2131362929;

    public static final int label_position =
            2131362930;

    public static final int label_safe_depth =
            2131362931;

    public static final int label_safe_height =
            2131362932;

    public static final int label_share_boat_info =
            2131362933;

    public static final int label_share_location =
            2131362934;

    public static final int label_width =
            2131362935;

    public static final int labeled =
            2131362936;

    public static final int large =
            2131362937;

    public static final int last_name_field =
            2131362938;

    public static final int lat_lng_text =
            2131362939;

    public static final int layers_container =
            2131362940;

    public static final int layout =
            2131362941;

    public static final int left =
            2131362942;

    public static final int leftToRight =
            2131362943;

    public static final int left_arrow =
            2131362944;

    public static final int left_guideline =
            2131362945;

    public static final int left_shade =
            2131362946;

    public static final int left_speed_container =
            2131362947;

    public static final int left_vertical_line =
            2131362948;

    /**
     * Spelled lefttwards; the other direction fields are rightwards (2131363332), upwards
     * (2131363711) and downwards (2131362622), and only this exact spelling reaches 2131362949.
     */
    public static final int lefttwards =
            2131362949;

    public static final int legacy =
            2131362950;

    public static final int legalInfoFragment =
            2131362951;

    public static final int lengthUnit =
            2131362952;

    public static final int lengthValue =
            2131362953;

    public static final int lifebouy =
            2131362954;

    public static final int light =
            2131362955;

    /**
     * line1 and line3 are consecutive, 2131362956 and 2131362957, so the digit in the name does
     * not give an offset.
     */
    public static final int line1 =
            2131362956;

    public static final int line3 =
            2131362957;

    public static final int linear =
            2131362958;

    public static final int listMode =
            2131362959;

    public static final int list_item =
            2131362960;

    public static final int loading_progress =
            2131362961;

    /**
     * Skips 2131362962, so location_button is two above loading_progress (2131362961).
     */
    public static final int location_button =
            2131362963;

    public static final int location_data =
            2131362964;

    public static final int location_puck_2_d =
            2131362965;

    public static final int location_puck_3_d =
            2131362966;

    public static final int log_in_statistics_overlay_banner =
            2131362967;

    public static final int loginStartFragment =
            2131362968;

    public static final int loginWithEmailFragment =
            2131362969;

    public static final int login_navigation_graph =
            2131362970;

    public static final int login_verify_email_message1 =
            2131362971;

    public static final int login_verify_email_message2 =
            2131362972;

    public static final int logo =
            2131362973;

    /**
     * Skips 2131362974, so m3_side_sheet is two above logo (2131362973).
     */
    public static final int m3_side_sheet =
            2131362975;

    public static final int main_menu_btn_container =
            2131362976;

    public static final int main_menu_button =
            2131362977;

    public static final int main_tos_and_pp =
            2131362978;

    public static final int main_view =
            2131362979;

    public static final int man_over_board_button =
            2131362980;

    public static final int man_over_board_button_text =
            2131362981;

    public static final int mapSettingsFragment =
            2131362982;

    /**
     * mapView (2131362983) and mapbox_map_view (2131363011) are distinct fields 28 apart.
     */
    public static final int mapView =
            2131362983;

    public static final int map_available_offline_label =
            2131362984;

    public static final int map_available_offline_size =
            2131362985;

    public static final int map_available_update_available_text =
            2131362986;

    public static final int map_available_update_available_title =
            2131362987;

    public static final int map_details =
            2131362988;

    public static final int map_details_label =
            2131362989;

    public static final int map_image =
            2131362990;

    public static final int map_layout_main =
            2131362991;

    public static final int map_map_settings_icon =
            2131362992;

    public static final int map_name_edit =
            2131362993;

    public static final int map_name_label =
            2131362994;

    public static final int map_notification_icon =
            2131362995;

    public static final int map_preferences_label =
            2131362996;

    public static final int map_products_list =
            2131362997;

    public static final int map_profile_icon =
            2131362998;

    public static final int map_purchased_products_list =
            2131362999;

    public static final int map_rotation_button =
            2131363000;

    public static final int map_rotation_button_image =
            2131363001;

    public static final int map_rotation_corner_image =
            2131363002;

    public static final int map_scale_view =
            2131363003;

    public static final int map_settings_button =
            2131363004;

    public static final int map_settings_outer_layout =
            2131363005;

    public static final int map_type_label =
            2131363006;

    public static final int map_type_more_charts =
            2131363007;

    public static final int map_types_list =
            2131363008;

    public static final int map_update_notification =
            2131363009;

    public static final int mapbox_fragment_container =
            2131363010;

    public static final int mapbox_map_view =
            2131363011;

    public static final int maritimeDescription =
            2131363012;

    public static final int marquee =
            2131363013;

    public static final int masked =
            2131363014;

    public static final int match_constraint =
            2131363015;

    public static final int match_parent =
            2131363016;

    public static final int material_clock_display =
            2131363017;

    public static final int material_clock_display_and_toggle =
            2131363018;

    public static final int material_clock_face =
            2131363019;

    public static final int material_clock_hand =
            2131363020;

    public static final int material_clock_level =
            2131363021;

    public static final int material_clock_period_am_button =
            2131363022;

    public static final int material_clock_period_pm_button =
            2131363023;

    public static final int material_clock_period_toggle =
            2131363024;

    public static final int material_hour_text_input =
            2131363025;

    public static final int material_hour_tv =
            2131363026;

    public static final int material_label =
            2131363027;

    public static final int material_minute_text_input =
            2131363028;

    public static final int material_minute_tv =
            2131363029;

    public static final int material_textinput_timepicker =
            2131363030;

    public static final int material_timepicker_cancel_button =
            2131363031;

    public static final int material_timepicker_container =
            2131363032;

    public static final int material_timepicker_mode_button =
            2131363033;

    public static final int material_timepicker_ok_button =
            2131363034;

    public static final int material_timepicker_view =
            2131363035;

    public static final int material_value_index =
            2131363036;

    public static final int matrix =
            2131363037;

    public static final int mcv_boat_type =
            2131363038;

    public static final int mcv_pager =
            2131363039;

    public static final int measureDistanceFragment =
            2131363040;

    public static final int measurements_barrier =
            2131363041;

    public static final int media_actions =
            2131363042;

    public static final int menuFragment =
            2131363043;

    public static final int menu_container =
            2131363044;

    public static final int menu_header =
            2131363045;

    public static final int menu_item_choose_on_map =
            2131363046;

    public static final int menu_item_current_location =
            2131363047;

    public static final int menu_item_home_harbor =
            2131363048;

    public static final int menu_notification_icon =
            2131363049;

    public static final int menu_outer_layout =
            2131363050;

    public static final int message =
            2131363051;

    public static final int messenger_send_button =
            2131363052;

    public static final int middle =
            2131363053;

    public static final int middle_guideline =
            2131363054;

    public static final int mini =
            2131363055;

    public static final int model_header =
            2131363056;

    public static final int model_search_field =
            2131363057;

    public static final int model_year_header =
            2131363058;

    public static final int models_list_container =
            2131363059;

    public static final int models_suggest_list =
            2131363060;

    public static final int monday =
            2131363061;

    public static final int month =
            2131363062;

    public static final int month_grid =
            2131363063;

    public static final int month_name =
            2131363064;

    public static final int month_navigation_bar =
            2131363065;

    public static final int month_navigation_fragment_toggle =
            2131363066;

    public static final int month_navigation_next =
            2131363067;

    public static final int month_navigation_previous =
            2131363068;

    public static final int month_title =
            2131363069;

    public static final int motion_base =
            2131363070;

    public static final int mtHarbourServicesHeader =
            2131363071;

    public static final int mtrl_anchor_parent =
            2131363072;

    public static final int mtrl_calendar_day_selector_frame =
            2131363073;

    public static final int mtrl_calendar_days_of_week =
            2131363074;

    public static final int mtrl_calendar_frame =
            2131363075;

    public static final int mtrl_calendar_main_pane =
            2131363076;

    public static final int mtrl_calendar_months =
            2131363077;

    public static final int mtrl_calendar_selection_frame =
            2131363078;

    public static final int mtrl_calendar_text_input_frame =
            2131363079;

    public static final int mtrl_calendar_year_selector_frame =
            2131363080;

    public static final int mtrl_card_checked_layer_id =
            2131363081;

    public static final int mtrl_child_content_container =
            2131363082;

    public static final int mtrl_internal_children_alpha_tag =
            2131363083;

    public static final int mtrl_motion_snapshot_view =
            2131363084;

    public static final int mtrl_picker_fullscreen =
            2131363085;

    public static final int mtrl_picker_header =
            2131363086;

    public static final int mtrl_picker_header_selection_text =
            2131363087;

    public static final int mtrl_picker_header_title_and_selection =
            2131363088;

    public static final int mtrl_picker_header_toggle =
            2131363089;

    public static final int mtrl_picker_text_input_date =
            2131363090;

    public static final int mtrl_picker_text_input_range_end =
            2131363091;

    public static final int mtrl_picker_text_input_range_start =
            2131363092;

    public static final int mtrl_picker_title_text =
            2131363093;

    public static final int mtrl_view_tag_bottom_padding =
            2131363094;

    public static final int multiple =
            2131363095;

    public static final int multiply =
            2131363096;

    public static final int my_favorites_title =
            2131363097;

    public static final int my_vr_disclaimer =
            2131363098;

    public static final int name =
            2131363099;

    public static final int name_edit_text =
            2131363100;

    public static final int name_edit_text_container =
            2131363101;

    public static final int name_edit_text_label =
            2131363102;

    public static final int name_layout =
            2131363103;

    public static final int nautical_charts_header =
            2131363104;

    public static final int nautical_label =
            2131363105;

    public static final int nav_controller_view_tag =
            2131363106;

    /**
     * nav_host_fragment (2131363107) and nav_host_fragment_container (2131363108) are separate
     * fields; the longer name is not derived from the shorter.
     */
    public static final int nav_host_fragment =
            2131363107;

    public static final int nav_host_fragment_container =
            2131363108;

    public static final int navigation_bar_item_active_indicator_view =
            2131363109;

    public static final int navigation_bar_item_icon_container =
            2131363110;

    public static final int navigation_bar_item_icon_view =
            2131363111;

    public static final int navigation_bar_item_labels_group =
            2131363112;

    public static final int navigation_bar_item_large_label_view =
            2131363113;

    public static final int navigation_bar_item_small_label_view =
            2131363114;

    public static final int navigation_graph =
            2131363115;

    public static final int navigation_graph_welcome_onboarding_xml =
            2131363116;

    public static final int navigation_header_container =
            2131363117;

    public static final int nested_scroll_tab =
            2131363118;

    /**
     * Lowercase counterpart of NEVER (2131361824); only the case of the name chooses between the
     * two values.
     */
    public static final int never =
            2131363119;

    public static final int neverCompleteToEnd =
            2131363120;

    public static final int neverCompleteToStart =
            2131363121;

    public static final int never_display =
            2131363122;

    public static final int new_brand_name =
            2131363123;

    public static final int next =
            2131363124;

    /**
     * Skips 2131363125, so noState is two above next (2131363124).
     */
    public static final int noState =
            2131363126;

    public static final int no_favorites_wrapper =
            2131363127;

    public static final int no_favorites_yet_text =
            2131363128;

    public static final int no_favorites_yet_title =
            2131363129;

    public static final int no_glyphs_rasterized_locally =
            2131363130;

    public static final int none =
            2131363131;

    public static final int normal =
            2131363132;

    public static final int normal_label =
            2131363133;

    public static final int north =
            2131363134;

    public static final int notification_action_btn =
            2131363135;

    public static final int notification_background =
            2131363136;

    public static final int notification_close_btn =
            2131363137;

    public static final int notification_header =
            2131363138;

    public static final int notification_main_column =
            2131363139;

    public static final int notification_main_column_container =
            2131363140;

    public static final int notification_text =
            2131363141;

    public static final int off =
            2131363142;

    public static final int offlineMapDetailsFragment =
            2131363143;

    public static final int offlineMapListFragment =
            2131363144;

    public static final int offline_map_no_wifi_container =
            2131363145;

    public static final int offline_map_no_wifi_icon =
            2131363146;

    public static final int offline_map_no_wifi_text_additional =
            2131363147;

    public static final int offline_map_no_wifi_text_main =
            2131363148;

    public static final int offline_maps_button =
            2131363149;

    public static final int offline_regions =
            2131363150;

    public static final int on =
            2131363151;

    /**
     * Skips 2131363152. on_boarding_header is spelled with an underscore, while onboardingFragment
     * (2131363154) and onboarding_view_pager (2131363155) are not; each spelling is its own field.
     */
    public static final int on_boarding_header =
            2131363153;

    public static final int onboardingFragment =
            2131363154;

    public static final int onboarding_view_pager =
            2131363155;

    public static final int open_graph =
            2131363156;

    public static final int open_search_bar_text_view =
            2131363157;

    public static final int open_search_view_background =
            2131363158;

    public static final int open_search_view_clear_button =
            2131363159;

    public static final int open_search_view_content_container =
            2131363160;

    public static final int open_search_view_divider =
            2131363161;

    public static final int open_search_view_dummy_toolbar =
            2131363162;

    public static final int open_search_view_edit_text =
            2131363163;

    public static final int open_search_view_header_container =
            2131363164;

    public static final int open_search_view_root =
            2131363165;

    public static final int open_search_view_scrim =
            2131363166;

    public static final int open_search_view_search_prefix =
            2131363167;

    public static final int open_search_view_status_bar_spacer =
            2131363168;

    public static final int open_search_view_toolbar =
            2131363169;

    public static final int open_search_view_toolbar_container =
            2131363170;

    /**
     * optionOne, optionThree and optionTwo hold 2131363171, 2131363172 and 2131363173; text order
     * puts Three before Two, so the spelled number does not match the value order.
     */
    public static final int optionOne =
            2131363171;

    public static final int optionThree =
            2131363172;

    public static final int optionTwo =
            2131363173;

    /**
     * Skips 2131363174 and 2131363175, so outline is three above optionTwo (2131363173).
     */
    public static final int outline =
            2131363176;

    public static final int outward =
            2131363177;

    public static final int overshoot =
            2131363178;

    public static final int owner_name_field =
            2131363179;

    public static final int owner_name_label =
            2131363180;

    public static final int packed =
            2131363181;

    public static final int page =
            2131363182;

    public static final int pageIndicator =
            2131363183;

    public static final int parallax =
            2131363184;

    public static final int parent =
            2131363185;

    public static final int parentPanel =
            2131363186;

    public static final int parentRelative =
            2131363187;

    public static final int parent_matrix =
            2131363188;

    public static final int password =
            2131363189;

    public static final int password_field =
            2131363190;

    public static final int password_field_outer =
            2131363191;

    public static final int password_layout =
            2131363192;

    public static final int password_toggle =
            2131363193;

    public static final int path =
            2131363194;

    public static final int pathRelative =
            2131363195;

    /**
     * Skips 2131363196, so percent is two above pathRelative (2131363195).
     */
    public static final int percent =
            2131363197;

    public static final int phone_button =
            2131363198;

    public static final int phone_layout =
            2131363199;

    public static final int phone_number =
            2131363200;

    public static final int photoView =
            2131363201;

    public static final int pin =
            2131363202;

    public static final int place_description =
            2131363203;

    public static final int place_name =
            2131363204;

    public static final int place_type_icon =
            2131363205;

    public static final int places_list_container =
            2131363206;

    public static final int places_suggest_list =
            2131363207;

    public static final int play_store_link =
            2131363208;

    public static final int plotterDetailFragment =
            2131363209;

    public static final int plotter_arrow_right =
            2131363210;

    public static final int plotter_button_divider =
            2131363211;

    public static final int plotter_date =
            2131363212;

    public static final int plotter_delete =
            2131363213;

    public static final int plotter_detail_avg_speed =
            2131363214;

    public static final int plotter_detail_avg_speed_container =
            2131363215;

    public static final int plotter_detail_avg_speed_label =
            2131363216;

    public static final int plotter_detail_date =
            2131363217;

    public static final int plotter_detail_date_container =
            2131363218;

    public static final int plotter_detail_date_label =
            2131363219;

    public static final int plotter_detail_delete =
            2131363220;

    public static final int plotter_detail_distance =
            2131363221;

    public static final int plotter_detail_distance_container =
            2131363222;

    public static final int plotter_detail_distance_label =
            2131363223;

    public static final int plotter_detail_duration =
            2131363224;

    public static final int plotter_detail_duration_container =
            2131363225;

    public static final int plotter_detail_duration_label =
            2131363226;

    public static final int plotter_detail_max_speed =
            2131363227;

    public static final int plotter_detail_max_speed_container =
            2131363228;

    public static final int plotter_detail_max_speed_label =
            2131363229;

    public static final int plotter_detail_start =
            2131363230;

    public static final int plotter_detail_start_container =
            2131363231;

    public static final int plotter_detail_start_label =
            2131363232;

    public static final int plotter_detail_stop =
            2131363233;

    public static final int plotter_detail_stop_container =
            2131363234;

    public static final int plotter_detail_stop_label =
            2131363235;

    public static final int plotter_details_row =
            2131363236;

    public static final int plotter_edit =
            2131363237;

    public static final int plotter_map =
            2131363238;

    public static final int plotter_record_desc =
            2131363239;

    public static final int plotter_record_name =
            2131363240;

    public static final int plotter_record_share =
            2131363241;

    public static final int plotter_record_thumb =
            2131363242;

    public static final int plotter_title =
            2131363243;

    public static final int plotter_toast_icon =
            2131363244;

    public static final int plotter_toast_msg =
            2131363245;

    /**
     * Skips 2131363246; popup1 and popup2 take 2131363247 and 2131363248.
     */
    public static final int popup1 =
            2131363247;

    public static final int popup2 =
            2131363248;

    public static final int position =
            2131363249;

    public static final int postLayout =
            2131363250;

    public static final int preferences_container =
            2131363251;

    public static final int preferences_detail =
            2131363252;

    public static final int preferences_header =
            2131363253;

    public static final int preferences_sliding_pane_layout =
            2131363254;

    public static final int pressed =
            2131363255;

    public static final int previous =
            2131363256;

    public static final int privacy_link =
            2131363257;

    public static final int productListFragment =
            2131363258;

    public static final int products_list_progress =
            2131363259;

    public static final int profileFragment =
            2131363260;

    public static final int profileSettingsFragment =
            2131363261;

    public static final int profile_badge_bar =
            2131363262;

    public static final int profile_bar =
            2131363263;

    public static final int profile_button =
            2131363264;

    public static final int profile_empty_add_link =
            2131363265;

    public static final int profile_empty_desc =
            2131363266;

    public static final int profile_empty_title =
            2131363267;

    public static final int profile_floating_primary_button =
            2131363268;

    public static final int profile_icon =
            2131363269;

    public static final int profile_outer_layout =
            2131363270;

    public static final int profile_premium_banner =
            2131363271;

    public static final int profile_route_unlock_badge =
            2131363272;

    public static final int profile_settings =
            2131363273;

    public static final int profile_settings_container =
            2131363274;

    public static final int profile_statistics_bar =
            2131363275;

    public static final int profile_statistics_distance =
            2131363276;

    public static final int profile_statistics_distance_value =
            2131363277;

    public static final int profile_statistics_label_distance =
            2131363278;

    public static final int profile_statistics_label_rides =
            2131363279;

    public static final int profile_statistics_label_time =
            2131363280;

    public static final int profile_statistics_rides =
            2131363281;

    public static final int profile_statistics_rides_value =
            2131363282;

    public static final int profile_statistics_time =
            2131363283;

    public static final int profile_statistics_time_value =
            2131363284;

    public static final int profile_tab_items_list =
            2131363285;

    public static final int profile_tab_layout =
            2131363286;

    public static final int profile_tab_title =
            2131363287;

    public static final int profile_tab_view_pager =
            2131363288;

    public static final int progress =
            2131363289;

    public static final int progress_bar =
            2131363290;

    public static final int progress_bar_background =
            2131363291;

    public static final int progress_circular =
            2131363292;

    public static final int progress_horizontal =
            2131363293;

    public static final int progress_message =
            2131363294;

    public static final int promo_icon_aerial =
            2131363295;

    public static final int promo_icon_hydographica =
            2131363296;

    public static final int promo_icon_hydrographica_background =
            2131363297;

    public static final int promo_icon_hydrographica_group =
            2131363298;

    public static final int pullToReload =
            2131363299;

    public static final int purchased_products =
            2131363300;

    public static final int radio =
            2131363301;

    public static final int range =
            2131363302;

    /**
     * Skips 2131363303, so rb_color_select is two above range (2131363302).
     */
    public static final int rb_color_select =
            2131363304;

    public static final int recent_list_container =
            2131363305;

    public static final int recent_suggest_list =
            2131363306;

    public static final int recent_title =
            2131363307;

    public static final int rectangles =
            2131363308;

    public static final int recycler_view =
            2131363309;

    public static final int region_image =
            2131363310;

    public static final int regularDescription =
            2131363311;

    public static final int relativeLayout =
            2131363312;

    public static final int report_drawn =
            2131363313;

    public static final int resend_barrier =
            2131363314;

    public static final int resend_code =
            2131363315;

    public static final int resetPasswordFragment =
            2131363316;

    public static final int reverseSawtooth =
            2131363317;

    public static final int reverse_button_layout =
            2131363318;

    public static final int right =
            2131363319;

    public static final int rightToLeft =
            2131363320;

    public static final int right_arrow =
            2131363321;

    public static final int right_chevron =
            2131363322;

    public static final int right_guideline =
            2131363323;

    public static final int right_icon =
            2131363324;

    public static final int right_screen_zoom_map_in =
            2131363325;

    public static final int right_screen_zoom_map_out =
            2131363326;

    public static final int right_shade =
            2131363327;

    public static final int right_side =
            2131363328;

    public static final int right_speed_container =
            2131363329;

    public static final int right_vertical_line =
            2131363330;

    public static final int rights_licence_header =
            2131363331;

    public static final int rightwards =
            2131363332;

    public static final int roboto_font_disclaimer =
            2131363333;

    public static final int root =
            2131363334;

    public static final int rounded =
            2131363335;

    public static final int routeDetailMapFragment =
            2131363336;

    public static final int route_actions =
            2131363337;

    public static final int route_completed_popup =
            2131363338;

    public static final int route_detail_delete =
            2131363339;

    public static final int route_detail_duplicate =
            2131363340;

    public static final int route_detail_edit_image =
            2131363341;

    public static final int route_detail_edit_label =
            2131363342;

    public static final int route_detail_share =
            2131363343;

    public static final int route_details =
            2131363344;

    public static final int route_details_container =
            2131363345;

    public static final int route_distance_label =
            2131363346;

    public static final int route_distance_textview =
            2131363347;

    public static final int route_duration_label =
            2131363348;

    public static final int route_duration_textview =
            2131363349;

    public static final int route_edit_reverse =
            2131363350;

    public static final int route_edit_reverse_label =
            2131363351;

    public static final int route_edit_reverse_wrapper =
            2131363352;

    public static final int route_edit_trashcan =
            2131363353;

    public static final int route_fuel_label =
            2131363354;

    public static final int route_fuel_textview =
            2131363355;

    public static final int route_header =
            2131363356;

    public static final int route_list =
            2131363357;

    public static final int route_speed_textview =
            2131363358;

    public static final int row_index_key =
            2131363359;

    /**
     * Skips 2131363360, so rvHarbourServices is two above row_index_key (2131363359);
     * harbour_service_list (2131362836) is a different field.
     */
    public static final int rvHarbourServices =
            2131363361;

    public static final int satellite =
            2131363362;

    public static final int saturday =
            2131363363;

    public static final int savePlotterFragment =
            2131363364;

    public static final int save_edit_delete =
            2131363365;

    public static final int save_non_transition_alpha =
            2131363366;

    public static final int save_overlay_view =
            2131363367;

    public static final int save_route_wrapper =
            2131363368;

    public static final int sawtooth =
            2131363369;

    public static final int scale =
            2131363370;

    public static final int screen =
            2131363371;

    /**
     * Skips 2131363372, so scrollIndicatorDown is two above screen (2131363371).
     */
    public static final int scrollIndicatorDown =
            2131363373;

    public static final int scrollIndicatorUp =
            2131363374;

    /**
     * scrollView (2131363375) and scroll_view (2131363376) differ only by case and an underscore,
     * and each holds its own value.
     */
    public static final int scrollView =
            2131363375;

    public static final int scroll_view =
            2131363376;

    public static final int scrollable =
            2131363377;

    public static final int scrollable_dialog_text =
            2131363378;

    public static final int search_badge =
            2131363379;

    public static final int search_bar =
            2131363380;

    public static final int search_boats_title =
            2131363381;

    public static final int search_button =
            2131363382;

    public static final int search_close_btn =
            2131363383;

    public static final int search_edit_frame =
            2131363384;

    public static final int search_go_btn =
            2131363385;

    public static final int search_input =
            2131363386;

    public static final int search_islands_and_geography =
            2131363387;

    public static final int search_mag_icon =
            2131363388;

    public static final int search_plate =
            2131363389;

    public static final int search_src_text =
            2131363390;

    public static final int search_voice_btn =
            2131363391;

    /**
     * section1 to section10 take 2131363392 to 2131363401 in text order, so section10 is
     * 2131363393 and section2 is 2131363394. For n from 2 to 9, sectionN equals section1 plus n,
     * for example section9 at 2131363392 + 9 = 2131363401.
     */
    public static final int section1 =
            2131363392;

    public static final int section10 =
            2131363393;

    public static final int section2 =
            2131363394;

    public static final int section3 =
            2131363395;

    public static final int section4 =
            2131363396;

    public static final int section5 =
            2131363397;

    public static final int section6 =
            2131363398;

    public static final int section7 =
            2131363399;

    public static final int section8 =
            2131363400;

    public static final int section9 =
            2131363401;

    public static final int seekbar =
            2131363402;

    public static final int seekbar_value =
            2131363403;

    public static final int select_blue =
            2131363404;

    public static final int select_dialog_listview =
            2131363405;

    public static final int select_green =
            2131363406;

    public static final int select_orange =
            2131363407;

    public static final int select_purple =
            2131363408;

    public static final int select_red =
            2131363409;

    public static final int selected =
            2131363410;

    public static final int selection_type =
            2131363411;

    public static final int send_code =
            2131363412;

    public static final int send_sms_tos =
            2131363413;

    public static final int separator =
            2131363414;

    public static final int separator1 =
            2131363415;

    public static final int separator_1 =
            2131363416;

    public static final int shared =
            2131363417;

    public static final int sharedValueSet =
            2131363418;

    public static final int sharedValueUnset =
            2131363419;

    public static final int shortcut =
            2131363420;

    public static final int showCustom =
            2131363421;

    public static final int showHome =
            2131363422;

    public static final int showTitle =
            2131363423;

    public static final int show_edit_route_button =
            2131363424;

    public static final int signUpFragment =
            2131363425;

    public static final int sign_in_email_sent_text =
            2131363426;

    public static final int sign_out =
            2131363427;

    public static final int sin =
            2131363428;

    public static final int single =
            2131363429;

    /**
     * Skips 2131363430, so skip_button_title is two above single (2131363429).
     */
    public static final int skip_button_title =
            2131363431;

    public static final int skipped =
            2131363432;

    public static final int slide =
            2131363433;

    public static final int slider_wind_forecast =
            2131363434;

    public static final int sliding_pane_detail_container =
            2131363435;

    public static final int sliding_pane_layout =
            2131363436;

    public static final int small =
            2131363437;

    public static final int snackbar_action =
            2131363438;

    public static final int snackbar_text =
            2131363439;

    /**
     * Skips 2131363440 and 2131363441, so south is three above snackbar_text (2131363439).
     */
    public static final int south =
            2131363442;

    public static final int spacer =
            2131363443;

    public static final int special_effects_controller_view_tag =
            2131363444;

    public static final int speed_button_container =
            2131363445;

    public static final int speed_label =
            2131363446;

    public static final int speed_layout =
            2131363447;

    public static final int speed_link =
            2131363448;

    public static final int speed_pro_pill =
            2131363449;

    public static final int speed_text_container =
            2131363450;

    public static final int speed_title =
            2131363451;

    public static final int speed_value =
            2131363452;

    public static final int spinner =
            2131363453;

    public static final int splashscreen_icon_view =
            2131363454;

    public static final int spline =
            2131363455;

    public static final int split_action_bar =
            2131363456;

    public static final int spread =
            2131363457;

    public static final int spread_inside =
            2131363458;

    public static final int spring =
            2131363459;

    public static final int square =
            2131363460;

    public static final int src_atop =
            2131363461;

    public static final int src_in =
            2131363462;

    public static final int src_over =
            2131363463;

    public static final int standard =
            2131363464;

    public static final int start =
            2131363465;

    public static final int startHorizontal =
            2131363466;

    public static final int startToEnd =
            2131363467;

    public static final int startVertical =
            2131363468;

    public static final int start_anchor_guard =
            2131363469;

    public static final int start_navigation_button =
            2131363470;

    public static final int start_route_wrapper =
            2131363471;

    public static final int start_tracking_label =
            2131363472;

    public static final int staticLayout =
            2131363473;

    public static final int staticPostLayout =
            2131363474;

    public static final int static_map_image =
            2131363475;

    public static final int status =
            2131363476;

    public static final int status_bar_latest_event_content =
            2131363477;

    public static final int stop =
            2131363478;

    public static final int stretch =
            2131363479;

    public static final int subcategory_layout =
            2131363480;

    public static final int submenuarrow =
            2131363481;

    public static final int submit_area =
            2131363482;

    /**
     * subscriptionDescriptionLabel (2131363483) and subscription_description_label (2131363484)
     * are distinct fields; subscription_description_label_1 to _3 follow at 2131363485 to
     * 2131363487.
     */
    public static final int subscriptionDescriptionLabel =
            2131363483;

    public static final int subscription_description_label =
            2131363484;

    public static final int subscription_description_label_1 =
            2131363485;

    public static final int subscription_description_label_2 =
            2131363486;

    public static final int subscription_description_label_3 =
            2131363487;

    public static final int subscription_image =
            2131363488;

    public static final int subscription_price_label =
            2131363489;

    public static final int subscription_renewal_date =
            2131363490;

    public static final int subscription_status =
            2131363491;

    public static final int subscription_title_label =
            2131363492;

    public static final int sunday =
            2131363493;

    /**
     * Skips 2131363494, so surface_view is two above sunday (2131363493).
     */
    public static final int surface_view =
            2131363495;

    public static final int switchWidget =
            2131363496;

    public static final int symbol_key_button =
            2131363497;

    public static final int symbolsFragment =
            2131363498;

    public static final int tabMode =
            2131363499;

    public static final int tag =
            2131363500;

    /**
     * The tag_ fields after tag (2131363500) take the 13 consecutive values 2131363501 to
     * 2131363513, ending at tag_window_insets_animation_callback.
     */
    public static final int tag_accessibility_actions =
            2131363501;

    public static final int tag_accessibility_clickable_spans =
            2131363502;

    public static final int tag_accessibility_heading =
            2131363503;

    public static final int tag_accessibility_pane_title =
            2131363504;

    public static final int tag_on_apply_window_listener =
            2131363505;

    public static final int tag_on_receive_content_listener =
            2131363506;

    public static final int tag_on_receive_content_mime_types =
            2131363507;

    public static final int tag_screen_reader_focusable =
            2131363508;

    public static final int tag_state_description =
            2131363509;

    public static final int tag_transition_group =
            2131363510;

    public static final int tag_unhandled_key_event_manager =
            2131363511;

    public static final int tag_unhandled_key_listeners =
            2131363512;

    public static final int tag_window_insets_animation_callback =
            2131363513;

    public static final int termsOfUseFragment =
            2131363514;

    public static final int terms_of_use_link =
            2131363515;

    public static final int terrain =
            2131363516;

    public static final int text =
            2131363517;

    public static final int text2 =
            2131363518;

    /**
     * Skips 2131363519, so textSpacerNoButtons is two above text2 (2131363518).
     */
    public static final int textSpacerNoButtons =
            2131363520;

    public static final int textSpacerNoTitle =
            2131363521;

    /**
     * Skips 2131363522 and 2131363523. textView (2131363524) and text_view (2131363528) are
     * distinct fields four apart.
     */
    public static final int textView =
            2131363524;

    public static final int text_input_end_icon =
            2131363525;

    public static final int text_input_error_icon =
            2131363526;

    public static final int text_input_start_icon =
            2131363527;

    public static final int text_view =
            2131363528;

    public static final int textinput_counter =
            2131363529;

    public static final int textinput_error =
            2131363530;

    public static final int textinput_helper_text =
            2131363531;

    public static final int textinput_placeholder =
            2131363532;

    public static final int textinput_prefix_text =
            2131363533;

    public static final int textinput_suffix_text =
            2131363534;

    public static final int texture_view =
            2131363535;

    public static final int thursday =
            2131363536;

    public static final int ticker =
            2131363537;

    public static final int tile =
            2131363538;

    public static final int time =
            2131363539;

    public static final int time_content =
            2131363540;

    public static final int time_label =
            2131363541;

    public static final int time_value =
            2131363542;

    public static final int time_wrapper =
            2131363543;

    public static final int title =
            2131363544;

    public static final int titleDividerNoCustom =
            2131363545;

    public static final int title_template =
            2131363546;

    public static final int to_point_label =
            2131363547;

    public static final int toast_msg =
            2131363548;

    public static final int toggle =
            2131363549;

    public static final int toggle_gas_stations =
            2131363550;

    public static final int toggle_harbours =
            2131363551;

    public static final int toggle_keep_screen_awake =
            2131363552;

    public static final int toggle_other_boats =
            2131363553;

    public static final int toggle_primary_text =
            2131363554;

    public static final int toggle_saved_places =
            2131363555;

    public static final int toggle_secondary_text_large =
            2131363556;

    public static final int toggle_secondary_text_small =
            2131363557;

    public static final int toggle_share_boat_info =
            2131363558;

    public static final int toggle_share_location =
            2131363559;

    public static final int toggle_share_location_on_map =
            2131363560;

    public static final int toggle_show_zoom_buttons =
            2131363561;

    public static final int toggle_wind =
            2131363562;

    public static final int toolbar =
            2131363563;

    /**
     * Each tooltip index takes three consecutive values for content, next and page, so
     * tooltip_n_content is 2131363564 + 3(n − 1): for n = 3 that gives 2131363570, the value of
     * tooltip_3_content.
     */
    public static final int tooltip_1_content =
            2131363564;

    public static final int tooltip_1_next =
            2131363565;

    public static final int tooltip_1_page =
            2131363566;

    public static final int tooltip_2_content =
            2131363567;

    public static final int tooltip_2_next =
            2131363568;

    public static final int tooltip_2_page =
            2131363569;

    public static final int tooltip_3_content =
            2131363570;

    public static final int tooltip_3_next =
            2131363571;

    public static final int tooltip_3_page =
            2131363572;

    public static final int tooltipsFragment =
            2131363573;

    public static final int tooltips_outer_layout =
            2131363574;

    public static final int top =
            2131363575;

    public static final int topPanel =
            2131363576;

    /**
     * Skips 2131363577, so top_level_view is two above topPanel (2131363576).
     */
    public static final int top_level_view =
            2131363578;

    public static final int top_offset_items_container =
            2131363579;

    public static final int top_progress_bar =
            2131363580;

    public static final int top_shade =
            2131363581;

    public static final int touch_outside =
            2131363582;

    public static final int track_image =
            2131363583;

    public static final int track_stats =
            2131363584;

    /**
     * Skips 2131363585 and 2131363586, so transition_current_scene is three above track_stats
     * (2131363584).
     */
    public static final int transition_current_scene =
            2131363587;

    public static final int transition_layout_save =
            2131363588;

    public static final int transition_position =
            2131363589;

    public static final int transition_scene_layoutid_cache =
            2131363590;

    public static final int transition_transform =
            2131363591;

    public static final int trashcan_area =
            2131363592;

    public static final int triangle =
            2131363593;

    public static final int trip_label =
            2131363594;

    public static final int trip_progress_bar =
            2131363595;

    public static final int trip_value =
            2131363596;

    public static final int trouble_signing_in =
            2131363597;

    public static final int tuesday =
            2131363598;

    public static final int tvAlreadyHaveAccountText =
            2131363599;

    public static final int tvAvailableInHamnguiden =
            2131363600;

    public static final int tvBecomeHamnguidenMember =
            2131363601;

    public static final int tvBecomeProMember =
            2131363602;

    public static final int tvBoatConsumes =
            2131363603;

    public static final int tvCancel =
            2131363604;

    public static final int tvCheckYourEmail =
            2131363605;

    public static final int tvCongratulations =
            2131363606;

    public static final int tvContactCallTitle =
            2131363607;

    public static final int tvContactCallUrl =
            2131363608;

    public static final int tvContactCallUrlSecond =
            2131363609;

    public static final int tvContactContactInfoTitle =
            2131363610;

    public static final int tvContactContactInfoUrl =
            2131363611;

    public static final int tvContactEmailTitle =
            2131363612;

    public static final int tvContactEmailUrl =
            2131363613;

    public static final int tvContactWebsiteTitle =
            2131363614;

    public static final int tvContactWebsiteUrl =
            2131363615;

    public static final int tvContinueAsGuest =
            2131363616;

    public static final int tvContinueWith =
            2131363617;

    public static final int tvCreateAccountTitle =
            2131363618;

    public static final int tvDeleteAccount =
            2131363619;

    public static final int tvEditPicture =
            2131363620;

    public static final int tvEmail =
            2131363621;

    public static final int tvEmailAddress =
            2131363622;

    public static final int tvFeatureDescription =
            2131363623;

    public static final int tvFeatureTitle =
            2131363624;

    public static final int tvFirstName =
            2131363625;

    public static final int tvGetHamnguiden =
            2131363626;

    public static final int tvHamnguidenLabel =
            2131363627;

    public static final int tvHarbourPosition =
            2131363628;

    public static final int tvHarbourTitle =
            2131363629;

    public static final int tvHide =
            2131363630;

    public static final int tvImageText =
            2131363631;

    public static final int tvImagesCounter =
            2131363632;

    public static final int tvJoinOtherBoaters =
            2131363633;

    public static final int tvKnots =
            2131363634;

    public static final int tvLargeText =
            2131363635;

    public static final int tvLastName =
            2131363636;

    public static final int tvLiters =
            2131363637;

    /**
     * tvLogIn (2131363638) and tvLogin (2131363640) differ only in the case of the I, with
     * tvLogInMoreFeatures (2131363639) between them; the case picks the field.
     */
    public static final int tvLogIn =
            2131363638;

    public static final int tvLogInMoreFeatures =
            2131363639;

    public static final int tvLogin =
            2131363640;

    public static final int tvLoginBottomLine =
            2131363641;

    public static final int tvLoginWithEmail =
            2131363642;

    public static final int tvMeters1 =
            2131363643;

    public static final int tvMeters2 =
            2131363644;

    public static final int tvOkay =
            2131363645;

    /**
     * tvOption1 to tvOption3 take 2131363646 to 2131363648; tvOptionOne and tvOptionTwo, at
     * 2131363649 and 2131363650, are separate fields, not aliases.
     */
    public static final int tvOption1 =
            2131363646;

    public static final int tvOption2 =
            2131363647;

    public static final int tvOption3 =
            2131363648;

    public static final int tvOptionOne =
            2131363649;

    public static final int tvOptionTwo =
            2131363650;

    public static final int tvPassword =
            2131363651;

    public static final int tvPasswordValidation =
            2131363652;

    public static final int tvResetPasswordSubitle =
            2131363653;

    public static final int tvResetPasswordTitle =
            2131363654;

    public static final int tvSafeDepth =
            2131363655;

    public static final int tvSafeHeight =
            2131363656;

    public static final int tvSeeAllServices =
            2131363657;

    public static final int tvSeeVideo =
            2131363658;

    public static final int tvServicesLabel =
            2131363659;

    public static final int tvShareBoatInfoText =
            2131363660;

    public static final int tvShareLabel =
            2131363661;

    public static final int tvShowOnMap =
            2131363662;

    public static final int tvSignUpWithEmail =
            2131363663;

    public static final int tvSignUpWithEmailText =
            2131363664;

    public static final int tvSkip =
            2131363665;

    public static final int tvSpeed =
            2131363666;

    public static final int tvTerms =
            2131363667;

    public static final int tvVideo =
            2131363668;

    public static final int tvWelcomeScreenTitle =
            2131363669;

    public static final int tv_color_name =
            2131363670;

    public static final int tv_depth_title =
            2131363671;

    public static final int tv_depth_unit =
            2131363672;

    public static final int tv_desctiption =
            2131363673;

    public static final int tv_dist =
            2131363674;

    public static final int tv_dist_label =
            2131363675;

    public static final int tv_height_title =
            2131363676;

    public static final int tv_height_unit =
            2131363677;

    public static final int tv_length_title =
            2131363678;

    public static final int tv_measurements_subtitle =
            2131363679;

    public static final int tv_measurements_title =
            2131363680;

    public static final int tv_overlay_link =
            2131363681;

    public static final int tv_overlay_text =
            2131363682;

    public static final int tv_overlay_title =
            2131363683;

    public static final int tv_poi_color_label =
            2131363684;

    public static final int tv_poi_name_label =
            2131363685;

    public static final int tv_read_more =
            2131363686;

    public static final int tv_save_description =
            2131363687;

    public static final int tv_speed =
            2131363688;

    public static final int tv_speed_label =
            2131363689;

    public static final int tv_subtitle =
            2131363690;

    public static final int tv_temperature_text =
            2131363691;

    public static final int tv_time =
            2131363692;

    public static final int tv_time_label =
            2131363693;

    public static final int tv_title =
            2131363694;

    public static final int tv_track_name_label =
            2131363695;

    public static final int tv_width_title =
            2131363696;

    public static final int tv_width_unit =
            2131363697;

    public static final int tv_wind_forecast_time =
            2131363698;

    public static final int tv_wind_speed_text =
            2131363699;

    public static final int unchecked =
            2131363700;

    public static final int uniform =
            2131363701;

    public static final int unique =
            2131363702;

    public static final int unknown =
            2131363703;

    public static final int unlabeled =
            2131363704;

    public static final int up =
            2131363705;

    public static final int updateFuelPriceFragment =
            2131363706;

    public static final int update_available_group =
            2131363707;

    public static final int update_button =
            2131363708;

    public static final int update_price_label =
            2131363709;

    public static final int updated_by_text =
            2131363710;

    public static final int upwards =
            2131363711;

    public static final int useLogo =
            2131363712;

    public static final int user_poi_tooltip_name =
            2131363713;

    public static final int vBottomLine =
            2131363714;

    public static final int vBottomShade =
            2131363715;

    public static final int vDeleteAccount =
            2131363716;

    public static final int vDivider1 =
            2131363717;

    public static final int vDivider2 =
            2131363718;

    public static final int vDivider3 =
            2131363719;

    public static final int vExportGpxBottomLine =
            2131363720;

    public static final int vHandleSubscriptionBottomLine =
            2131363721;

    public static final int vImportGpxBottomLine =
            2131363722;

    /**
     * vIndicator1 to vIndicator5 take the consecutive values 2131363723 to 2131363727, so
     * vIndicator1 plus (n − 1) gives vIndicatorN here.
     */
    public static final int vIndicator1 =
            2131363723;

    public static final int vIndicator2 =
            2131363724;

    public static final int vIndicator3 =
            2131363725;

    public static final int vIndicator4 =
            2131363726;

    public static final int vIndicator5 =
            2131363727;

    public static final int v_component_bottom_line =
            2131363728;

    public static final int v_depth_bullet =
            2131363729;

    public static final int v_height_bullet =
            2131363730;

    public static final int v_length_bullet =
            2131363731;

    public static final int v_spacing =
            2131363732;

    public static final int v_width_bullet =
            2131363733;

    public static final int vector =
            2131363734;

    public static final int vector_section1 =
            2131363735;

    public static final int vector_section10 =
            2131363736;

    public static final int vector_section2 =
            2131363737;

    public static final int vector_section3 =
            2131363738;

    public static final int vector_section4 =
            2131363739;

    public static final int vector_section5 =
            2131363740;

    public static final int vector_section6 =
            2131363741;

    public static final int vector_section7 =
            2131363742;

    public static final int vector_section8 =
            2131363743;

    public static final int vector_section9 =
            2131363744;

    /**
     * vector_stop1 is 2131363745 and vector_stop10 is 2131363746, with vector_stop1_dist and
     * vector_stop1_time at 2131363747 and 2131363748 ahead of vector_stop2. For n from 2 to 9,
     * vector_stopN is 2131363747 + n; for n = 9 that is 2131363756.
     */
    public static final int vector_stop1 =
            2131363745;

    public static final int vector_stop10 =
            2131363746;

    /**
     * vector_stop1_dist (2131363747) and vector_stop_dist1 (2131363757) are different fields ten
     * apart; the position of the digit decides which one a name selects.
     */
    public static final int vector_stop1_dist =
            2131363747;

    public static final int vector_stop1_time =
            2131363748;

    public static final int vector_stop2 =
            2131363749;

    public static final int vector_stop3 =
            2131363750;

    public static final int vector_stop4 =
            2131363751;

    public static final int vector_stop5 =
            2131363752;

    public static final int vector_stop6 =
            2131363753;

    public static final int vector_stop7 =
            2131363754;

    public static final int vector_stop8 =
            2131363755;

    public static final int vector_stop9 =
            2131363756;

    /**
     * vector_stop_dist1 to vector_stop_dist10 take 2131363757 to 2131363766 in text order, so
     * dist10 is 2131363758 and distN for n from 2 to 9 is 2131363757 + n.
     */
    public static final int vector_stop_dist1 =
            2131363757;

    public static final int vector_stop_dist10 =
            2131363758;

    public static final int vector_stop_dist2 =
            2131363759;

    public static final int vector_stop_dist3 =
            2131363760;

    public static final int vector_stop_dist4 =
            2131363761;

    public static final int vector_stop_dist5 =
            2131363762;

    public static final int vector_stop_dist6 =
            2131363763;

    public static final int vector_stop_dist7 =
            2131363764;

    public static final int vector_stop_dist8 =
            2131363765;

    public static final int vector_stop_dist9 =
            2131363766;

    /**
     * vector_stop_time1 to vector_stop_time10 follow the same text order, 2131363767 to
     * 2131363776: time10 is 2131363768, and timeN for n from 2 to 9 is 2131363767 + n.
     */
    public static final int vector_stop_time1 =
            2131363767;

    public static final int vector_stop_time10 =
            2131363768;

    public static final int vector_stop_time2 =
            2131363769;

    public static final int vector_stop_time3 =
            2131363770;

    public static final int vector_stop_time4 =
            2131363771;

    public static final int vector_stop_time5 =
            2131363772;

    public static final int vector_stop_time6 =
            2131363773;

    public static final int vector_stop_time7 =
            2131363774;

    public static final int vector_stop_time8 =
            2131363775;

    public static final int vector_stop_time9 =
            2131363776;

    public static final int verifyEmailFragment =
            2131363777;

    public static final int verify_email_overlay_banner =
            2131363778;

    public static final int vertical =
            2131363779;

    public static final int vertical_guideline =
            2131363780;

    public static final int vertical_guideline1 =
            2131363781;

    public static final int vertical_guideline2 =
            2131363782;

    public static final int vertical_only =
            2131363783;

    public static final int vessel_course_line =
            2131363784;

    public static final int viewPager =
            2131363785;

    public static final int view_offset_helper =
            2131363786;

    public static final int view_transition =
            2131363787;

    public static final int view_tree_lifecycle_owner =
            2131363788;

    public static final int view_tree_on_back_pressed_dispatcher_owner =
            2131363789;

    public static final int view_tree_saved_state_registry_owner =
            2131363790;

    public static final int view_tree_view_model_store_owner =
            2131363791;

    public static final int visible =
            2131363792;

    public static final int visible_removing_fragment_view_tag =
            2131363793;

    public static final int waypoint_bearing =
            2131363794;

    public static final int weatherFragment =
            2131363795;

    public static final int weather_address =
            2131363796;

    public static final int weather_header_text =
            2131363797;

    public static final int weather_licence_note =
            2131363798;

    public static final int weather_progress_bar =
            2131363799;

    public static final int weather_record_hour =
            2131363800;

    public static final int weather_record_middle_anchor =
            2131363801;

    public static final int weather_record_precipitation =
            2131363802;

    public static final int weather_record_temperature =
            2131363803;

    public static final int weather_record_weather_icon =
            2131363804;

    public static final int weather_record_wind_desc =
            2131363805;

    public static final int weather_record_wind_icon =
            2131363806;

    public static final int weather_record_wind_speed =
            2131363807;

    public static final int weather_recycler =
            2131363808;

    public static final int weather_sunrise_desc =
            2131363809;

    public static final int weather_sunrise_hour =
            2131363810;

    public static final int weather_sunrise_icon =
            2131363811;

    public static final int web_menu_content =
            2131363812;

    /**
     * web_view (2131363813) and webview (2131363814) differ only by an underscore and hold
     * adjacent but separate values.
     */
    public static final int web_view =
            2131363813;

    public static final int webview =
            2131363814;

    public static final int wednesday =
            2131363815;

    public static final int week =
            2131363816;

    public static final int welcome_back_email_link_body =
            2131363817;

    public static final int welcome_back_idp_button =
            2131363818;

    public static final int welcome_back_idp_prompt =
            2131363819;

    public static final int welcome_back_password_body =
            2131363820;

    public static final int west =
            2131363821;

    public static final int wide =
            2131363822;

    public static final int widthValue =
            2131363823;

    public static final int width_and_height =
            2131363824;

    public static final int wind_bottom_guideline =
            2131363825;

    public static final int wind_close_button =
            2131363826;

    public static final int wind_forecast_play =
            2131363827;

    public static final int wind_too_zoomed_out_text =
            2131363828;

    public static final int window =
            2131363829;

    public static final int withText =
            2131363830;

    public static final int with_icon =
            2131363831;

    public static final int withinBounds =
            2131363832;

    public static final int wrap =
            2131363833;

    public static final int wrap_content =
            2131363834;

    public static final int wrap_content_constrained =
            2131363835;

    /**
     * Skips 2131363836, the last value in the span that no field holds; x_left is two above
     * wrap_content_constrained (2131363835).
     */
    public static final int x_left =
            2131363837;

    /**
     * Highest value in the class. It leaves 2147483647 − 2131363838 = 16119809 below the int
     * maximum, so adding more than that to it overflows to a negative number.
     */
    public static final int x_right =
            2131363838;

}
