package com.elnetra.base.config.remote.model.euconsent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Consent debugging switches; a missing key leaves the value null. */
@JsonClass(generateAdapter = true)
class ConfigEuConsentModel(
    @Json(name = "debug_list_test_device_hashed_id") val debugListTestDeviceHashedId: List<String?>?,
    @Json(name = "debug_is_eea") val debugIsEEA: Boolean?,
)
