/*
 * Enumerates five entitlement item categories, including error and link entries.
 */
package com.core.nautical.entitlement.model

enum class EntitlementItemType {
    ITEM, DISCLAIMER, ERROR, PURCHASED, LINK
}
