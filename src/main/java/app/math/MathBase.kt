package app.math

/** Empty base class of [MathUtils]. */
internal open class MathBase
