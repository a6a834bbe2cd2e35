/*
 * Draws an IdeaBlockEntity by choosing a baked model and a block state, then passing both to the
 * model renderer reached through class_310.method_1551(), once for each layer. When
 * hasCustomMaterial is set, the state comes from getMaterial() and the model is looked up from
 * that state. Otherwise the model comes from an item stack of IDEA_FULL and the state is the
 * entity's own. register() binds this renderer to IDEA_BE, so it has to be called before any such
 * entity can be drawn.
 */
package cn.xm1221.MieHexRevolution.block.idea.client

import cn.xm1221.MieHexRevolution.block.idea.IdeaBlockEntity
import cn.xm1221.MieHexRevolution.registry.Miehex_revolutionBlockEntities
import cn.xm1221.MieHexRevolution.registry.Miehex_revolutionBlocks
import dev.architectury.registry.client.rendering.BlockEntityRendererRegistry
import net.minecraft.class_1087
import net.minecraft.class_1799
import net.minecraft.class_1921
import net.minecraft.class_2680
import net.minecraft.class_310
import net.minecraft.class_4587
import net.minecraft.class_4597
import net.minecraft.class_4608
import net.minecraft.class_5614
import net.minecraft.class_827

class IdeaBlockEntityRenderer(ctx: class_5614.class_5615) : class_827<IdeaBlockEntity> {

    companion object {
        fun register() {
            BlockEntityRendererRegistry.register(Miehex_revolutionBlockEntities.IDEA_BE.get()) { ctx -> IdeaBlockEntityRenderer(ctx) }
        }
    }

    /**
     * The model and state are resolved before the level check, so an entity without a level still
     * does the lookup but then draws nothing.
     */
    override fun method_3569(be: IdeaBlockEntity, partialTick: Float, poseStack: class_4587, bufferSource: class_4597, packedLight: Int, packedOverlay: Int) {
        val state: class_2680
        val model: class_1087

        if (be.hasCustomMaterial) {
            state = be.getMaterial()
            model = class_310.method_1551().method_1541().method_3349(state)
        } else {
            // Fallback to the item model of the full idea block
            val stack = class_1799(Miehex_revolutionBlocks.IDEA_FULL.get())
            model = class_310.method_1551().method_1480().method_4019(stack, be.method_10997(), null, 0)
            state = be.method_11010()
        }

        // Returns without drawing when the level is null, because the level is both the world
        // argument and the source of field_9229 below.
        val level = be.method_10997() ?: return

        // Draw the model in both the solid and translucent layers
        val layers = listOf(class_1921.method_23577(), class_1921.method_23581())

        // Each quad of the model is submitted into both buffers, in list order, with the same
        // pose, state and position, so it is rendered twice per frame. The seed passed is the
        // state's method_26190 at the block's position.
        for (layer in layers) {
            class_310.method_1551().method_1541().method_3350().method_3374(
                level,
                model,
                state,
                be.method_11016(),
                poseStack,
                bufferSource.getBuffer(layer),
                true,
                level.field_9229,
                state.method_26190(be.method_11016()),
                class_4608.field_21444
            )
        }
    }

    override fun method_3563(be: IdeaBlockEntity): Boolean = true
    override fun method_33893(): Int = 256
}
