/*
 * Declares the cursedsteve mod: deferred registers for one monster entity type and one item, which
 * the constructor attaches to the mod event bus along with ModSounds' register before setting up
 * the network. Two nested classes subscribe on the mod bus, one giving the entity type its
 * attributes and one, on the client only, its renderer. Both call CURSED_STEVE.get(), so they rely
 * on the entity register having been attached first.
 */
package com.example.examplemod;

import com.example.examplemod.client.renderer.CursedSteveRenderer;
import com.example.examplemod.entity.CursedSteveEntity;
import com.example.examplemod.item.KnifeItem;
import com.example.examplemod.network.ModNetwork;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("cursedsteve")
public class ExampleMod {

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "cursedsteve");
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "cursedsteve");

    /**
     * The builder is held as a supplier and runs only when the register fires, making a type 0.6
     * wide and 1.95 high.
     */
    public static final RegistryObject<EntityType<CursedSteveEntity>> CURSED_STEVE =
            ENTITY_TYPES.register("cursed_steve", () ->
                    EntityType.Builder.m_20704_(CursedSteveEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.6F, 1.95F)
                            .m_20712_("cursed_steve"));

    public static final RegistryObject<Item> KNIFE = ITEMS.register("knife", KnifeItem::new);

    public ExampleMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ENTITY_TYPES.register(modBus);
        ITEMS.register(modBus);
        ModSounds.SOUND_EVENTS.register(modBus);
        ModNetwork.register();
    }

    @Mod.EventBusSubscriber(modid = "cursedsteve", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class CommonModEvents {
        @SubscribeEvent
        public static void onAttributeCreate(EntityAttributeCreationEvent event) {
            // Without this entry the type has no attributes, and the LivingEntity here throws when
            // constructed without them.
            event.put(CURSED_STEVE.get(), CursedSteveEntity.createAttributes().m_22265_());
        }
    }

    @Mod.EventBusSubscriber(modid = "cursedsteve", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(CURSED_STEVE.get(), CursedSteveRenderer::new);
        }
    }
}
