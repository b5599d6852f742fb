/*
 * Shows a strip of up to ten sections, each with its own height, width and optional time and
 * distance labels, and turns the whole strip to match a bearing against the camera rotation.
 * setVectorData is the entry point. updateSections resizes the sections through a ConstraintSet
 * cloned from the inflated layout, then shows or hides each section and its stop marker, then
 * calls applyRotation. A layout pass is requested last. Rotation pivots on the top-centre point,
 * so that point stays fixed while the strip turns.
 */
package com.core.nautical.widget.boat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.core.nautical.map.annotation.VectorData
import app.ui.binding.LocationPuckBoatSectionBinding
import app.math.roundToInt
import app.util.setVisible

class BoatVectorView
@JvmOverloads
constructor(
    context: Context,
    private val attributes: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(
    context,
    attributes,
    defStyleAttr,
) {
    // The layout is inflated straight into this FrameLayout. Its root is a ConstraintLayout,
    // because updateSections clones constraints from it and applies them back to it.
    private val binding = LocationPuckBoatSectionBinding
        .inflate(
            LayoutInflater.from(context),
            this,
            true,
        )

    init {
        // Width is still zero while the constructor runs, so pivotX starts at 0 here;
        // applyRotation sets it again from the laid-out width before every rotation.
        pivotX = width / 2f
        pivotY = 0f
    }

    // Reads the first ten entries of data.sections by index. Null data, a null list or a shorter
    // list gives null for the remaining slots, and any entry past the tenth is ignored.
    private fun updateSections(data: VectorData?) {
        val section1 = data?.sections?.getOrNull(0)
        val section2 = data?.sections?.getOrNull(1)
        val section3 = data?.sections?.getOrNull(2)
        val section4 = data?.sections?.getOrNull(3)
        val section5 = data?.sections?.getOrNull(4)
        val section6 = data?.sections?.getOrNull(5)
        val section7 = data?.sections?.getOrNull(6)
        val section8 = data?.sections?.getOrNull(7)
        val section9 = data?.sections?.getOrNull(8)
        val section10 = data?.sections?.getOrNull(9)
        // The set starts as a copy of the current constraints, so only the sizes of present
        // sections change. A slot with no entry keeps its last size and texts, and is only hidden
        // further down.
        ConstraintSet()
            .apply {
                clone(binding.root)
                section1?.let {
                    // The pixels value is rounded to a whole number for the height, while the
                    // width is applied as given.
                    constrainHeight(binding.vectorSection1.id, roundToInt(it.pixels))
                    constrainWidth(binding.vectorSection1.id, it.width)
                    binding.vectorStopTime1.text = it.timeText
                    binding.vectorStopDist1.text = it.distText
                }
                section2?.let {
                    constrainHeight(binding.vectorSection2.id, roundToInt(it.pixels))
                    constrainWidth(binding.vectorSection2.id, it.width)
                    binding.vectorStopTime2.text = it.timeText
                    binding.vectorStopDist2.text = it.distText
                }
                section3?.let {
                    constrainHeight(binding.vectorSection3.id, roundToInt(it.pixels))
                    constrainWidth(binding.vectorSection3.id, it.width)
                    binding.vectorStopTime3.text = it.timeText
                    binding.vectorStopDist3.text = it.distText
                }
                section4?.let {
                    constrainHeight(binding.vectorSection4.id, roundToInt(it.pixels))
                    constrainWidth(binding.vectorSection4.id, it.width)
                    binding.vectorStopTime4.text = it.timeText
                    binding.vectorStopDist4.text = it.distText
                }
                section5?.let {
                    constrainHeight(binding.vectorSection5.id, roundToInt(it.pixels))
                    constrainWidth(binding.vectorSection5.id, it.width)
                    binding.vectorStopTime5.text = it.timeText
                    binding.vectorStopDist5.text = it.distText
                }
                section6?.let {
                    constrainHeight(binding.vectorSection6.id, roundToInt(it.pixels))
                    constrainWidth(binding.vectorSection6.id, it.width)
                    binding.vectorStopTime6.text = it.timeText
                    binding.vectorStopDist6.text = it.distText
                }
                section7?.let {
                    constrainHeight(binding.vectorSection7.id, roundToInt(it.pixels))
                    constrainWidth(binding.vectorSection7.id, it.width)
                    binding.vectorStopTime7.text = it.timeText
                    binding.vectorStopDist7.text = it.distText
                }
                section8?.let {
                    constrainHeight(binding.vectorSection8.id, roundToInt(it.pixels))
                    constrainWidth(binding.vectorSection8.id, it.width)
                    binding.vectorStopTime8.text = it.timeText
                    binding.vectorStopDist8.text = it.distText
                }
                section9?.let {
                    constrainHeight(binding.vectorSection9.id, roundToInt(it.pixels))
                    constrainWidth(binding.vectorSection9.id, it.width)
                    binding.vectorStopTime9.text = it.timeText
                    binding.vectorStopDist9.text = it.distText
                }
                section10?.let {
                    constrainHeight(binding.vectorSection10.id, roundToInt(it.pixels))
                    constrainWidth(binding.vectorSection10.id, it.width)
                    binding.vectorStopTime10.text = it.timeText
                    binding.vectorStopDist10.text = it.distText
                }
                applyTo(binding.root)
            }

        // A section is shown only when its slot has an entry.
        binding.section1.setVisible(section1 != null)
        binding.section2.setVisible(section2 != null)
        binding.section3.setVisible(section3 != null)
        binding.section4.setVisible(section4 != null)
        binding.section5.setVisible(section5 != null)
        binding.section6.setVisible(section6 != null)
        binding.section7.setVisible(section7 != null)
        binding.section8.setVisible(section8 != null)
        binding.section9.setVisible(section9 != null)
        binding.section10.setVisible(section10 != null)

        // The stop marker needs an entry with at least one non-null label. An entry with a
        // distance text but no time text still shows its marker; an entry with neither label hides
        // it, as does a missing entry.
        binding.vectorStop1.setVisible(section1?.let { it.timeText != null || it.distText != null } == true)
        binding.vectorStop2.setVisible(section2?.let { it.timeText != null || it.distText != null } == true)
        binding.vectorStop3.setVisible(section3?.let { it.timeText != null || it.distText != null } == true)
        binding.vectorStop4.setVisible(section4?.let { it.timeText != null || it.distText != null } == true)
        binding.vectorStop5.setVisible(section5?.let { it.timeText != null || it.distText != null } == true)
        binding.vectorStop6.setVisible(section6?.let { it.timeText != null || it.distText != null } == true)
        binding.vectorStop7.setVisible(section7?.let { it.timeText != null || it.distText != null } == true)
        binding.vectorStop8.setVisible(section8?.let { it.timeText != null || it.distText != null } == true)
        binding.vectorStop9.setVisible(section9?.let { it.timeText != null || it.distText != null } == true)
        binding.vectorStop10.setVisible(section10?.let { it.timeText != null || it.distText != null } == true)

        // With null data the current rotation is left as it was.
        data?.let {
            applyRotation(
                it.cameraRotation,
                it.bearingRotation,
            )
        }
    }

    // Rotates the whole view by the bearing relative to the camera and
    // counter-rotates the labels so they stay upright.
    private fun applyRotation(
        cameraRotation: Float,
        bearingRotation: Float,
    ) {
        // The two angles always add up to 360. For example, with cameraRotation 30 and
        // bearingRotation 90, the view turns 240 degrees and each label turns 120, so the labels
        // end up level on screen.
        val textRotation = 180f + cameraRotation - bearingRotation
        // The pivot is set here because width is only known after layout. Anchoring at the top
        // centre keeps that point in place while the strip swings around it.
        pivotX = width / 2f
        pivotY = 0f
        rotation = 180f + bearingRotation - cameraRotation
        binding.vectorStopDist1.rotation = textRotation
        binding.vectorStopTime1.rotation = textRotation
        binding.vectorStopDist2.rotation = textRotation
        binding.vectorStopTime2.rotation = textRotation
        binding.vectorStopDist3.rotation = textRotation
        binding.vectorStopTime3.rotation = textRotation
        binding.vectorStopDist4.rotation = textRotation
        binding.vectorStopTime4.rotation = textRotation
        binding.vectorStopDist5.rotation = textRotation
        binding.vectorStopTime5.rotation = textRotation
        binding.vectorStopDist6.rotation = textRotation
        binding.vectorStopTime6.rotation = textRotation
        binding.vectorStopDist7.rotation = textRotation
        binding.vectorStopTime7.rotation = textRotation
        binding.vectorStopDist8.rotation = textRotation
        binding.vectorStopTime8.rotation = textRotation
        binding.vectorStopDist9.rotation = textRotation
        binding.vectorStopTime9.rotation = textRotation
        binding.vectorStopDist10.rotation = textRotation
        binding.vectorStopTime10.rotation = textRotation
    }

    // Passing null hides every section and stop marker. requestLayout follows the update so that
    // the new heights and widths get measured.
    fun setVectorData(data: VectorData?) {
        updateSections(data)
        requestLayout()
    }
}
