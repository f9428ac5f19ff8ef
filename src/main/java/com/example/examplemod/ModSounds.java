/*
 * Declares the mod's sound events on a Forge DeferredRegister under the "cursedsteve" namespace,
 * each held as a RegistryObject handle that other classes read with get(). The handles resolve
 * only after the register's entries have gone through Forge registration, so get() must not be
 * called earlier, such as from a static initializer.
 */
package com.example.examplemod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    /**
     * Each entry's registry name is this namespace joined to the string passed to register, e.g.
     * cursedsteve:entity.cursed_steve.breathing, and every supplier below repeats that same pair
     * as the SoundEvent's own location, so the two must be edited together.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "cursedsteve");

    /**
     * The supplier is not run when this field is initialised; it runs when the register fires
     * during registration.
     */
    public static final RegistryObject<SoundEvent> CURSED_STEVE_BREATHING =
            SOUND_EVENTS.register("entity.cursed_steve.breathing", () ->
                    new SoundEvent(new ResourceLocation("cursedsteve", "entity.cursed_steve.breathing")));

    public static final RegistryObject<SoundEvent> CURSED_STEVE_DESPAWN =
            SOUND_EVENTS.register("entity.cursed_steve.despawn", () ->
                    new SoundEvent(new ResourceLocation("cursedsteve", "entity.cursed_steve.despawn")));

    public static final RegistryObject<SoundEvent> CURSED_STEVE_CAVE14 =
            SOUND_EVENTS.register("entity.cursed_steve.cave14", () ->
                    new SoundEvent(new ResourceLocation("cursedsteve", "entity.cursed_steve.cave14")));

    public static final RegistryObject<SoundEvent> CURSED_STEVE_CAVE17 =
            SOUND_EVENTS.register("entity.cursed_steve.cave17", () ->
                    new SoundEvent(new ResourceLocation("cursedsteve", "entity.cursed_steve.cave17")));

    public static final RegistryObject<SoundEvent> CURSED_STEVE_JUMPSCARE =
            SOUND_EVENTS.register("entity.cursed_steve.jumpscare", () ->
                    new SoundEvent(new ResourceLocation("cursedsteve", "entity.cursed_steve.jumpscare")));

    public static final RegistryObject<SoundEvent> CURSED_STEVE_STILLMINING =
            SOUND_EVENTS.register("entity.cursed_steve.stillmining", () ->
                    new SoundEvent(new ResourceLocation("cursedsteve", "entity.cursed_steve.stillmining")));
    /**
     * The constant is named 2CHUNK but the registered path is the longer
     * entity.cursed_steve.2chunklaughing, and anything that refers to this sound by name must use
     * that full path.
     */
    public static final RegistryObject<SoundEvent> CURSED_STEVE_2CHUNK =
            SOUND_EVENTS.register("entity.cursed_steve.2chunklaughing", () ->
                    new SoundEvent(new ResourceLocation("cursedsteve", "entity.cursed_steve.2chunklaughing")));
}
