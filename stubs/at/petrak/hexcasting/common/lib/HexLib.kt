// Stand-in for Hex Casting 0.11: items and registry keys.
package at.petrak.hexcasting.common.lib

import at.petrak.hexcasting.api.casting.ActionRegistryEntry
import at.petrak.hexcasting.common.items.storage.ItemSpellbook
import net.minecraft.*

object HexItems {
    val QUENCHED_SHARD = class_1792(class_1792.class_1793())
    val SPELLBOOK = ItemSpellbook(class_1792.class_1793())
}

object HexRegistries {
    val ACTION = class_5321.method_29180<ActionRegistryEntry>(class_2960("hexcasting", "action"))
}
