/*
 * Extension functions give Sections a builder-block style: each one creates a new section builder,
 * applies the caller's init block to it, builds the section and hands it to the matching add
 * method of the receiver.
 */
package builders

import sections.BundleSection
import sections.FirstSection
import sections.FourthSection
import sections.SecondSection
import sections.Sections
import sections.ThirdSection

inline fun Sections.configureFirst(init: FirstSection.Builder.() -> Unit) {
    val builder = FirstSection.Builder()
    // The init block runs before build(), so everything it sets ends up in the added section.
    builder.init()
    this.addFirst(builder.build())
}

inline fun Sections.configureSecond(init: SecondSection.Builder.() -> Unit) {
    val builder = SecondSection.Builder()
    builder.init()
    this.addSecond(builder.build())
}
inline fun Sections.configureWithBundle(bundleId: String, init: BundleSection.Builder.() -> Unit) {
    // The bundle id is fixed when the builder is created, before the init block runs.
    val builder = BundleSection.Builder(bundleId)
    builder.init()
    this.addWithBundle(builder.build())
}

inline fun Sections.configureThird(init: ThirdSection.Builder.() -> Unit) {
    val builder = ThirdSection.Builder()
    builder.init()
    this.addThird(builder.build())
}

inline fun Sections.configureFourth(init: FourthSection.Builder.() -> Unit) {
    val builder = FourthSection.Builder()
    builder.init()
    this.addFourth(builder.build())
}
