/*
 * Draws a full-screen image over the client GUI for a set number of frames once trigger is called.
 * Both methods share the static jumpscareTimer: trigger sets it, and each post-GUI render event
 * draws the image once and counts the timer down until it reaches zero.
 */
package com.example.examplemod.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cursedsteve", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class JumpscareOverlay {

    private static final ResourceLocation TEXTURE = new ResourceLocation("cursedsteve", "textures/gui/overlayjumpscare1.png");
    private static int jumpscareTimer = 0;
    /**
     * The count is in rendered frames, not game ticks, because it drops by one per render event;
     * at 60 frames per second, 360 lasts six seconds.
     */
    private static final int JUMPSCARE_DURATION = 360;

    // Вызвать этот метод, чтобы запустить джампскейр на клиенте
    public static void trigger() {
        // Calling this again while the image is showing restarts the full count rather than adding
        // to it.
        jumpscareTimer = JUMPSCARE_DURATION;
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiEvent.Post event) {
        if (jumpscareTimer <= 0) return;

        Minecraft mc = Minecraft.m_91087_();
        int w = mc.m_91268_().m_85445_();
        int h = mc.m_91268_().m_85446_();

        PoseStack poseStack = event.getPoseStack();

        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1f, 1f, 1f, 1f);
        RenderSystem.m_157456_(0, TEXTURE);
        RenderSystem.m_69478_();
        RenderSystem.m_69453_();

        // Рисуем картинку на весь экран
        GuiComponent.m_93133_(poseStack, 0, 0, 0, 0, w, h, w, h);

        RenderSystem.m_69461_();
        jumpscareTimer--;
    }
}
