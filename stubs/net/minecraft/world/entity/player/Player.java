// Stand-in for Minecraft: the sounds a player hears are shown.
package net.minecraft.world.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    static {
        ATTRIBUTES.put(EntityType.f_20532_, new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0D).m_22265_());
    }

    private final String name;

    protected Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
    }

    public Component m_7755_() { return Component.m_237113_(name); }

    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Volume, pitch and source are ignored here.
        Minecraft.show("[sound] " + sound);
    }

    @Override
    protected float eyeHeight() { return 1.62F; }

    @Override
    public String toString() { return name; }
}
