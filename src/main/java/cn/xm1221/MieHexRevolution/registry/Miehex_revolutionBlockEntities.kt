/*
 * Registers the mod's one block entity type, idea, on the block entity registry through a deferred
 * register, valid only on the full idea block.
 */
package cn.xm1221.MieHexRevolution.registry

import cn.xm1221.MieHexRevolution.Miehex_revolution
import cn.xm1221.MieHexRevolution.block.idea.IdeaBlockEntity

import dev.architectury.registry.registries.DeferredRegister
import dev.architectury.registry.registries.RegistrySupplier

import net.minecraft.class_2591
import net.minecraft.class_7924

object Miehex_revolutionBlockEntities {
    @JvmField
    val BLOCK_ENTITIES = DeferredRegister.create(Miehex_revolution.MODID, class_7924.field_41255)

    @JvmField
    val IDEA_BE: RegistrySupplier<class_2591<IdeaBlockEntity>> = BLOCK_ENTITIES.register("idea") {
        // The factory reads IDEA_BE again only when a block entity is created, which is after
        // registration. The null passes no data-fixer type.
        class_2591.class_2592.method_20528(
            { pos, state -> IdeaBlockEntity(Miehex_revolutionBlockEntities.IDEA_BE.get(), pos, state) },
            Miehex_revolutionBlocks.IDEA_FULL.get()
        ).method_11034(null)
    }
}
