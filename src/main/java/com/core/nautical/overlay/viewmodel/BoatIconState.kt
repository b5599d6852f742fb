/*
 * Lists the selectable boat markers, each pairing an integer code with its drawable.
 */
package com.core.nautical.overlay.viewmodel

import res.DrawableIds

/**
 * Each iconState equals its ordinal, from 0 to 8. The boats alternate between a plain variant at
 * even codes and a white variant at odd codes, and the dot comes last.
 */
enum class BoatIconState(val iconState: Int,val icon:Int) {
    Daycruiser(0, DrawableIds.ic_day_cruiser),
    WhiteDaycruiser(1, DrawableIds.ic_day_cruiser_white),
    MotorboatCabin(2, DrawableIds.ic_motorboat),
    WhiteMotorboatCabin(3, DrawableIds.ic_motorboat_white),
    Sailboat(4, DrawableIds.ic_sail_boat),
    WhiteSailboat(5, DrawableIds.ic_sail_boat_white),
    SmallBoat(6, DrawableIds.ic_small_boat),
    WhiteSmallBoat(7, DrawableIds.ic_small_boat_white),
    NoBoatSimpleDot(8, DrawableIds.ic_blue_dot)
}
