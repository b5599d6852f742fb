/*
 * Gson model for the response's displ block, holding only index.
 */
package com.core.nautical.search.data.rest.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Displ {
	@Expose
	@SerializedName("index")
	var index: String? = null
}
