/*
 * Sets up deferred block and item registers under the mod id. It registers the full idea block,
 * its block item and the idea shard, each read later through its supplier's get.
 */
package cn.xm1221.MieHexRevolution.registry

import cn.xm1221.MieHexRevolution.Miehex_revolution
import cn.xm1221.MieHexRevolution.block.idea.IdeaFullBlock
import cn.xm1221.MieHexRevolution.item.ItemIdeaShard

import dev.architectury.registry.registries.DeferredRegister
import dev.architectury.registry.registries.RegistrySupplier

import net.minecraft.class_1747
import net.minecraft.class_1792
import net.minecraft.class_2248
import net.minecraft.class_7924

object Miehex_revolutionBlocks {
    @JvmField
    val BLOCKS = DeferredRegister.create(Miehex_revolution.MODID, class_7924.field_41254)

    @JvmField
    val ITEMS = DeferredRegister.create(Miehex_revolution.MODID, class_7924.field_41197)

    @JvmField
    val IDEA_FULL: RegistrySupplier<class_2248> = BLOCKS.register("idea_full") { IdeaFullBlock() }

    /**
     * The block item reads IDEA_FULL inside its lambda, so the block register must be filled
     * before this item is built.
     */
    @JvmField
    val IDEA_FULL_ITEM: RegistrySupplier<class_1792> =
        ITEMS.register("idea_full") { class_1747(IDEA_FULL.get(), class_1792.class_1793()) }

    @JvmField
    val IDEA_SHARD: RegistrySupplier<class_1792> = ITEMS.register("idea_shard") { ItemIdeaShard(class_1792.class_1793()) }
}
