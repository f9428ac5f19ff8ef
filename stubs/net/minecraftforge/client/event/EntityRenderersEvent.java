// Stand-in for Forge: shows each renderer's texture.
package net.minecraftforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        /**
         * Builds the renderer at once here; Forge only stores the provider for later.
         */
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            EntityRenderer<T> renderer = provider.m_174009_(new EntityRendererProvider.Context());
            Minecraft.show("[renderer] " + ForgeRegistries.ENTITY_TYPES.getKey(type) + " -> " + renderer.m_5478_(null));
        }
    }
}
