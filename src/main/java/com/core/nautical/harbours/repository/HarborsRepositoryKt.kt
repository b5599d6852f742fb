@file:JvmName("HarborsRepositoryKt")

package com.core.nautical.harbours.repository

import com.core.nautical.harbours.model.toHarbourType
import com.core.nautical.harbours.model.toReverseHarbourType
import com.core.nautical.harbours.rest.HarborDetailsEntity
import com.core.nautical.harbours.rest.HarborEntity
import java.util.UUID

/**
 * myVRId is a UUID made from the server id, so list and details of one harbour share it.
 */
fun HarborEntity.toHarborModel(): HarborModel =
    HarborModel(
        id = id,
        myVRId = UUID.nameUUIDFromBytes(id.toString().toByteArray()).toString(),
        type = type.toReverseHarbourType(),
        lat = lat,
        lon = lon,
    )

/**
 * myVRId is made from the server id, as in toHarborModel.
 */
fun HarborDetailsEntity.toHarborDetailsModel(): HarborDetailsModel =
    HarborDetailsModel(
        id = id,
        myVRId = UUID.nameUUIDFromBytes(id.toString().toByteArray()).toString(),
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
