package app.poi.sync

import app.diff.BaseDiffer
import com.core.nautical.poi.model.UserPOIRealm

class PoiDiffer : BaseDiffer<UserPOIRealm>()

/** Saved places of the remote side ([removed]) and of the local side ([added]); after the diff only the ones to write to the other side. */
class PoiDiffResult(val removed: List<UserPOIRealm>, val added: List<UserPOIRealm>, val keys: List<String>?)
