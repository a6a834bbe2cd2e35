// Stand-in for Hex Casting 0.11: patterns.
package at.petrak.hexcasting.api.casting.math

enum class HexDir { EAST }

/**
 * Keeps any signature unchecked; Hex Casting parses it into angles and rejects other letters.
 */
data class HexPattern(val startDir: HexDir, private val angles: String) {
    fun anglesSignature() = angles

    companion object {
        fun fromAngles(signature: String, startDir: HexDir) = HexPattern(startDir, signature)
    }
}
