/*
 * A block whose IdeaBlockEntity stores a chosen "material" block state. The material is set from
 * the offhand item on placement, or by right-clicking with a block item. Right-clicking again with
 * the same block asks the entity to cycle it, and sneaking with an empty hand resets it on the
 * server. getAcceptedBlockState is the one filter both paths share: it turns a held item into an
 * oriented full-cube state, or null. getMaterial lets other code read the material, falling back
 * to air.
 */
package cn.xm1221.MieHexRevolution.block.idea

import cn.xm1221.MieHexRevolution.registry.Miehex_revolutionBlockEntities

import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_1747
import net.minecraft.class_1799
import net.minecraft.class_1922
import net.minecraft.class_1937
import net.minecraft.class_2246
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2343
import net.minecraft.class_2350
import net.minecraft.class_2389
import net.minecraft.class_239
import net.minecraft.class_2482
import net.minecraft.class_2498
import net.minecraft.class_2510
import net.minecraft.class_2533
import net.minecraft.class_2586
import net.minecraft.class_259
import net.minecraft.class_2591
import net.minecraft.class_2680
import net.minecraft.class_2741
import net.minecraft.class_3419
import net.minecraft.class_3965
import net.minecraft.class_4538
import net.minecraft.class_4970
import net.minecraft.class_5558

abstract class IdeaBlock(properties: class_4970.class_2251) : class_2248(properties), class_2343 {
    override fun method_10123(pos: class_2338, state: class_2680): class_2586 {
        return IdeaBlockEntity(Miehex_revolutionBlockEntities.IDEA_BE.get(), pos, state)
    }

    /**
     * Returning no ticker means the idea block entity is never ticked.
     */
    override fun <T : class_2586> method_31645(
        level: class_1937,
        state: class_2680,
        type: class_2591<T>
    ): class_5558<T>? {
        return null
    }

    override fun method_9534(
        state: class_2680,
        level: class_1937,
        pos: class_2338,
        player: class_1657,
        hand: class_1268,
        hit: class_3965
    ): class_1269 {
        // Sneaking with an empty hand always consumes the click, even when there is nothing to
        // reset; the reset and its sound happen only on the server.
        val stack = player.method_5998(hand)
        if (player.method_5715() && stack.method_7960()) {
            val be = level.method_8321(pos)
            if (be is IdeaBlockEntity && be.hasCustomMaterial && !level.field_9236) {
                be.resetMaterial()
                level.method_8396(
                    null, pos,
                    class_2498.field_11544.method_10595(), class_3419.field_15245,
                    1.0f, 1.0f
                )
            }
            return class_1269.field_5812
        }

        // Items that getAcceptedBlockState rejects pass the click on, so normal item use still
        // works against this block.
        val newMat = getAcceptedBlockState(
            level,
            pos,
            stack,
            hit.method_17780()
        ) ?: return class_1269.field_5811
        val be = level.method_8321(pos)
        if (be == null) {
            return class_1269.field_5811
        }
        // Cycling?
        if (be is IdeaBlockEntity
            && be.material.method_27852(newMat.method_26204())
        ) {
            val cycled = be.cycleMaterial()
            if (!cycled) {
                return class_1269.field_5811
            }
            val type =
                newMat.method_26231()
            level.method_8396(
                null, pos,
                type.method_10598(), class_3419.field_15245,
                0.75f, 0.95f
            )
            return class_1269.field_5812
        }
        // Maybe setting the material initially
        if (be is IdeaBlockEntity && !be.hasCustomMaterial) {
            // The client never writes the material; the server branch below stores newMat and
            // plays the block's place sound.
            if (level.field_9236) {
                // already verified that it wasn't use-by-air, so
                // let's assume success
                return class_1269.field_5812
            }
            be.material = newMat
            val type =
                newMat.method_26231()
            level.method_8396(
                null, pos,
                type.method_10598(), class_3419.field_15245,
                1f, 0.75f
            )
            return class_1269.field_5812
        }
        // Already has a different material, or no idea block entity here.
        return class_1269.field_5811
    }

    override fun method_9567(
        level: class_1937,
        pos: class_2338,
        state: class_2680,
        placer: class_1309?,
        stack: class_1799
    ) {
        // With no placing entity, the default material stays.
        if (placer == null) {
            return
        }

        val offhandItem = placer.method_5998(class_1268.field_5810)
        val newMat = getAcceptedBlockState(
            level,
            pos,
            offhandItem,
            class_2350.method_10159(placer).get(0)
        ) ?: return
        val be = level.method_8321(pos)
        if (be == null) {
            return
        }

        // Setting the material initially
        if (be is IdeaBlockEntity && !be.hasCustomMaterial) {
            be.material = newMat
        }
    }

    open fun getAcceptedBlockState(
        level: class_1937?,
        pos: class_2338?, stack: class_1799,
        face: class_2350?
    ): class_2680? {
        if (stack.method_7909() !is class_1747) {
            return null
        }

        var item = stack.method_7909() as class_1747
        val block = item.method_7711()

        // This refusal keeps an idea block from ever becoming a material.
        if (block is IdeaBlock) {
            return null
        }

        // Block entity holders and non-cube shapes are rejected.
        var newMat = block.method_9564()
        if (block is class_2343) {
            return null
        }

        // Stairs, slabs, trapdoors and panes go to the else branch and are refused before any
        // shape test.
        if (block !is class_2510
            && block !is class_2482
            && block !is class_2533
            && block !is class_2389
        ) {
            // Shape tests need a world position, so with a null level or pos only the class and
            // orientation rules apply.
            if (level != null && pos != null) {
                val shape = newMat.method_26218(level, pos)
                if (shape.method_1110()) {
                    return null
                }
                // The outline must equal the full cube exactly; any smaller or irregular box is
                // refused.
                if (shape != class_259.method_1077()) {
                    return null
                }
                val collisionShape = newMat.method_26220(level, pos)
                if (collisionShape.method_1110()) {
                    return null
                }
            }

            // A log used on an east face gets AXIS=X, and a FACING block gets that face.
            // HORIZONTAL_FACING is skipped for up or down because it cannot hold a vertical
            // direction.
            if (face != null) {
                val axis = face.method_10166()
                if (newMat.method_28498(class_2741.field_12525)) {
                    newMat = newMat.method_11657(class_2741.field_12525, face)
                }
                if (newMat.method_28498(class_2741.field_12481)
                    && axis != class_2350.class_2351.field_11052
                ) {
                    newMat = newMat.method_11657(class_2741.field_12481, face)
                }
                if (newMat.method_28498(class_2741.field_12496)) {
                    newMat = newMat.method_11657(class_2741.field_12496, axis)
                }
            }

            return newMat
        } else {
            return null
        }
    }

    override fun method_9536(
        state: class_2680,
        level: class_1937,
        pos: class_2338,
        newState: class_2680,
        moved: Boolean
    ) {
        // Only a change of block removes the entity and runs base handling; a state change within
        // this block keeps the entity and its material.
        if (state.method_26204() !== newState.method_26204()) {
            level.method_8544(pos)
            super.method_9536(state, level, pos, newState, moved)
        }
    }

    override fun method_9573(state: class_2680): class_2498 {
        return super.method_9573(state)
    }

    fun getCloneItemStack(
        blockState: class_2680,
        target: class_239,
        level: class_4538,
        pos: class_2338,
        player: class_1657?
    ): class_1799 {
        // Picking the block gives the idea block item, not its material.
        return class_1799(this)
    }

    companion object {
        /**
         * Never returns null: a missing entity or an unset material yields the default air state.
         */
        fun getMaterial(level: class_1922, pos: class_2338): class_2680 {
            val te = level.method_8321(pos)
            if (te is IdeaBlockEntity) {
                val material = te.material
                if (material != null) {
                    return material
                }
            }

            return class_2246.field_10124.method_9564()
        }
    }
}
