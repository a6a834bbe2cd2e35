// Stand-in for Hex Casting 0.11: tags.
package at.petrak.hexcasting.api.mod

import net.minecraft.*

object HexTags {
    object Entities {
        val CANNOT_TELEPORT = class_6862.method_40092(class_7924.field_41266, class_2960("hexcasting", "cannot_teleport"))
    }
}
