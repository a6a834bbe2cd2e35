/*
 * A concrete idea block with hardness 2 and resistance 6, not opaque, and never solid, suffocating
 * or vision-blocking.
 */
package cn.xm1221.MieHexRevolution.block.idea

import net.minecraft.class_2498
import net.minecraft.class_4970

class IdeaFullBlock : IdeaBlock(
    class_4970.class_2251.method_9637()
        .method_9629(2.0f, 6.0f)
        .method_9626(class_2498.field_27197)
        .method_22488()
        .method_26236 { _, _, _ -> false }
        .method_26243 { _, _, _ -> false }
        .method_26245 { _, _, _ -> false }
)
