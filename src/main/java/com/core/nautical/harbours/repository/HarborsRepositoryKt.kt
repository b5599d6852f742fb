@file:JvmName("HarborsRepositoryKt")

package com.core.nautical.harbours.repository

import com.core.nautical.harbours.model.toHarbourType
import com.core.nautical.harbours.model.toReverseHarbourType
import com.core.nautical.harbours.rest.HarborDetailsEntity
import com.core.nautical.harbours.rest.HarborEntity
import java.util.UUID

/**
 * customId is a new random UUID on every call, so mapping the same entity twice gives different
 * customIds that are not stable across fetches.
 */
fun HarborEntity.toHarborModel(): HarborModel =
    HarborModel(
        id = id,
        customId = UUID.randomUUID().toString(),
        type = type.toReverseHarbourType(),
        lat = lat,
        lon = lon,
    )

/**
 * customId is regenerated here too, so it never matches the list entry's customId for the same
 * harbour.
 */
fun HarborDetailsEntity.toHarborDetailsModel(): HarborDetailsModel =
    HarborDetailsModel(
        id = id,
        customId = UUID.randomUUID().toString(),
        name = name,
        country = country,
        type = harborType.toHarbourType(),
        lat = lat,
        lon = lon,
        isBookable = isBookable,
        isHamnguiden = isHamnguiden,
        description = description,
        images = images,
        attributes = attributes,
        bookingPartners = bookingPartners,
        contactInformation = contactInformation,
        area = area,
        subtitle = subtitle,
        contactInformationHG = contactInformationHG,
        urls = urls,
        generalInfo = generalInfo,
        maritimeInfo = maritimeInfo,
        videos = videos,
    )
