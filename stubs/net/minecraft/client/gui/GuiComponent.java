// Stand-in for Minecraft: a blit is recorded in the frame.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;

public class GuiComponent {
    public static void m_93133_(PoseStack poseStack, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
        Minecraft.m_91087_().frame.add(RenderSystem.shaderTexture + " at " + x + "," + y + " " + width + "x" + height);
    }
}
