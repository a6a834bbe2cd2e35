/*
 * Shared entry point that the Fabric initializer calls. init registers blocks, then items, then
 * block entities, then actions through the platform abstraction. The object also builds
 * identifiers in the mod's namespace and checks entity types against the monitor tag.
 */
package cn.xm1221.MieHexRevolution

import cn.xm1221.MieHexRevolution.registry.Miehex_revolutionActions
import cn.xm1221.MieHexRevolution.registry.Miehex_revolutionBlockEntities
import cn.xm1221.MieHexRevolution.registry.Miehex_revolutionBlocks

import net.minecraft.class_1299
import net.minecraft.class_2960
import net.minecraft.class_6862
import net.minecraft.class_7924

object Miehex_revolution {
    const val MODID = "miehex_revolution"

    /**
     * Tag key for the entity-type tag miehex_revolution:monitor. Which types belong to it comes
     * from data files, not from this code.
     */
    private val MONITOR_ENTITIES = class_6862.method_40092(class_7924.field_41266, id("monitor"))

    @JvmStatic
    fun id(path: String) = class_2960(MODID, path)

    @JvmStatic
    fun init() {
        Miehex_revolutionBlocks.BLOCKS.register()
        Miehex_revolutionBlocks.ITEMS.register()
        Miehex_revolutionBlockEntities.BLOCK_ENTITIES.register()
        Miehex_revolutionAbstractions.initRegistries(Miehex_revolutionActions)
    }

    @JvmStatic
    fun isMonitorEntity(type: class_1299): Boolean = type.method_20210(MONITOR_ENTITIES)
}
