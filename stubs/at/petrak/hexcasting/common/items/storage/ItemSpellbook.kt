// Stand-in for Hex Casting 0.11: the spellbook, its page kept in NBT.
package at.petrak.hexcasting.common.items.storage

import net.minecraft.*

class ItemSpellbook(settings: class_1793) : class_1792(settings) {
    companion object {
        const val MAX_PAGES = 64
        const val TAG_SELECTED_PAGE = "page_idx"

        fun rotatePageIdx(stack: class_1799, increase: Boolean): Int {
            val nbt = stack.method_7948()
            val idx = (nbt.method_10550(TAG_SELECTED_PAGE) + if (increase) 1 else -1).coerceIn(1, MAX_PAGES)
            nbt.method_10569(TAG_SELECTED_PAGE, idx)
            return idx
        }
    }
}
