/*
 * Carries no payload: encoding writes nothing and the decoding constructor reads nothing, while
 * handling queues JumpscareOverlay.trigger as work on the receiving side and marks the packet
 * handled.
 */
package com.example.examplemod.network;

import java.util.function.Supplier;

import com.example.examplemod.client.JumpscareOverlay;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class JumpscarePacket {

    public JumpscarePacket() {
    }

    public JumpscarePacket(FriendlyByteBuf buf) {
    }

    public void encode(FriendlyByteBuf buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(JumpscareOverlay::trigger);
        ctx.get().setPacketHandled(true);
    }
}
