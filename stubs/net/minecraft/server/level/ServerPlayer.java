// Stand-in for Minecraft: joins its level and the player list when made.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /**
     * Minecraft's constructor joins neither; PlayerList.placeNewPlayer adds the player.
     */
    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
        level.players.add(this);
        level.entities.add(this);
        level.server.m_6846_().m_11314_().add(this);
    }

    @Override
    public ServerLevel m_9236_() { return (ServerLevel) super.m_9236_(); }
    public void m_213846_(Component message) { Minecraft.show("[chat] " + message.getString()); }
}
