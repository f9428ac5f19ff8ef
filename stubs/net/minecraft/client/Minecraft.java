// Stand-in for Minecraft: the client in this process; what it shows is printed and kept in `shown`.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.Window;

import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final List<String> shown = new ArrayList<>();
    public final List<String> frame = new ArrayList<>(); // what the current frame drew
    /**
     * Fixed at 480x270 here. The real scaled size follows the window size and GUI scale.
     */
    private final Window window = new Window(480, 270);
    private int overlayFrames;

    public static Minecraft m_91087_() { return INSTANCE; }
    public Window m_91268_() { return window; }

    public static void show(String line) {
        System.out.println(line);
        INSTANCE.shown.add(line);
    }

    // one frame: three GUI overlays, then the whole GUI; the screen line tells when drawing starts and stops
    public void renderFrame() {
        frame.clear();
        for (int i = 0; i < 3; i++) {
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post());
        }
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post());
        if (!frame.isEmpty() && overlayFrames++ == 0) {
            show("[screen] drawing " + String.join(", ", frame));
        } else if (frame.isEmpty() && overlayFrames > 0) {
            show("[screen] stopped after " + overlayFrames + " frames");
            overlayFrames = 0;
        }
    }
}
