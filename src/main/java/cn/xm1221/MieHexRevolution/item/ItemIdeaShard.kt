/*
 * Item that keeps Hex Casting data in its stack NBT so Hex Casting can treat it as an iota holder.
 * The datum and the spell are stored as separately serialized compounds under their own keys, and
 * the media amount is stored as a long under hexcasting:media.
 */
package cn.xm1221.MieHexRevolution.item

import at.petrak.hexcasting.api.casting.iota.Iota
import at.petrak.hexcasting.api.casting.iota.IotaType
import at.petrak.hexcasting.api.item.IotaHolderItem

import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_3218

// A shard holding a datum, a spell and the media to cast it
class ItemIdeaShard(settings: class_1793) : class_1792(settings), IotaHolderItem {
    /**
     * Returns null rather than an iota when the stack has no NBT or no datum entry; otherwise
     * IotaType decides what comes back.
     */
    override fun readIota(stack: class_1799, world: class_3218): Iota? =
        stack.method_7969()?.takeIf { it.method_10545(TAG_DATUM) }?.let { IotaType.deserialize(it.method_10562(TAG_DATUM), world) }

    override fun writeDatum(stack: class_1799, datum: Iota) {
        // Creates the stack NBT if it is missing and overwrites any earlier datum. writeSpell and
        // setMedia do the same for their own keys.
        stack.method_7948().method_10566(TAG_DATUM, IotaType.serialize(datum))
    }

    fun writeSpell(stack: class_1799, spell: Iota) {
        stack.method_7948().method_10566(TAG_SPELL, IotaType.serialize(spell))
    }

    fun setMedia(stack: class_1799, media: Long) {
        stack.method_7948().method_10544(TAG_MEDIA, media)
    }

    companion object {
        const val TAG_DATUM = "datum"
        const val TAG_SPELL = "spell"
        const val TAG_MEDIA = "hexcasting:media"
    }
}
