/*
 * Sets up a Forge network channel and uses it to send a jumpscare packet from the server to one
 * player's client. register() must run before sendJumpscareToPlayer, because the channel only
 * recognises the packet type once it is registered.
 */
package com.example.examplemod.network;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {

    private static final String PROTOCOL_VERSION = "1";

    /**
     * Each side accepts the other only when its reported version equals "1", so changing the
     * constant makes mismatched installs reject each other.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("cursedsteve", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        // Discriminator 0 identifies this packet on the channel, and the direction limit restricts
        // it to server-to-client traffic.
        CHANNEL.registerMessage(
                0,
                JumpscarePacket.class,
                JumpscarePacket::encode,
                JumpscarePacket::new,
                JumpscarePacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );
    }

    /**
     * Reaches only the given player's connection, and each call creates a new packet instance.
     */
    public static void sendJumpscareToPlayer(ServerPlayer player) {
        CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new JumpscarePacket()
        );
    }
}
