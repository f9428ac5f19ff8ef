// Stand-in for Forge.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraftforge.eventbus.api.Event;

public class RenderGuiOverlayEvent extends Event {
    /**
     * A new stack per call; Forge returns the event's own.
     */
    public PoseStack getPoseStack() { return new PoseStack(); }

    public static class Post extends RenderGuiOverlayEvent { }
}
