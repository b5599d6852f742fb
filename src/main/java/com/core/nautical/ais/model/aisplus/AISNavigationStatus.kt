/*
 * Maps AIS navigational status numbers, held in type, to the string resources of their labels,
 * held in text. The numbers 9, 10 and 13 have no entry, and no lookup by number is defined here.
 */
package com.core.nautical.ais.model.aisplus

import app.res.StringResources

/** AIS navigational status codes with their display text. */
enum class AISNavigationStatus(val type: Int, val text: Int) {
    UNDER_WAY_USING_ENGINE(0, StringResources.nav_status_under_way_using_engine),
    AT_ANCHOR(1, StringResources.nav_status_at_anchor),
    NOT_UNDER_COMMAND(2, StringResources.nav_status_not_under_command),
    RESTRICTED_MANEUVERABILITY(3, StringResources.nav_status_restricted_maneuverability),
    CONSTRAINED_BY_DRAUGHT(4, StringResources.nav_status_constrained_by_draught),
    MOORED(5, StringResources.nav_status_moored),
    AGROUND(6, StringResources.nav_status_aground),
    ENGAGED_IN_FISHING(7, StringResources.nav_status_engaged_in_fishing),
    UNDER_WAY_SAILING(8, StringResources.nav_status_under_way_sailing),
    /**
     * Both towing entries use the power-driven vessel labels.
     */
    TOWING_ASTERN(11, StringResources.nav_status_power_driven_vessel_towing_astern),
    TOWING_ALONGSIDE(12, StringResources.nav_status_power_driven_vessel_towing_alongside),
    AIS_SART(14, StringResources.nav_status_ais_sart),
    /**
     * DEFAULT holds 15 and the unknown status label.
     */
    DEFAULT(15, StringResources.nav_status_unknown)
}
