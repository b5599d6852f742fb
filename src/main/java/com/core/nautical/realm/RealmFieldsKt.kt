@file:JvmName("RealmFieldsKt")
package com.core.nautical.realm

import io.realm.RealmObjectSchema as o2_2

/**
 * Sets the flag of [fieldName] to [value], calling `t` only when `p` reports a different state.
 * @param fieldName name of the field
 * @param value flag to be set
 */
fun o2_2.setBooleanField(fieldName: String, value: Boolean) {
    // Both branches skip t when the value already matches, so repeated sets write nothing.
    if (value && !isRequired(fieldName)) {
        setRequired(fieldName, true)
    } else if (!value && isRequired(fieldName)) {
        setRequired(fieldName, false)
    }
}
