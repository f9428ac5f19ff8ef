// Stand-in for Minecraft: no packet here has a payload.
package net.minecraft.network;

public class FriendlyByteBuf { }
