// Stand-in for Minecraft: attributes, health, effects, item in hand.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    // the attributes of each type, as EntityAttributeCreationEvent puts them
    public static final Map<EntityType<?>, AttributeSupplier> ATTRIBUTES = new HashMap<>();

    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private float health;
    private ItemStack mainHand;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = ATTRIBUTES.get(type);
        if (supplier == null) {
            throw new IllegalStateException("No attributes for entity type " + type);
        }
        supplier.values.forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(value)));
        health = (float) m_21051_(Attributes.f_22276_).m_22135_();
    }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }

    /**
     * Damage comes straight off health here, with no armor, hurt cooldown or death handling beyond
     * a message, unlike Minecraft.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_213877_() || health <= 0 || invulnerable && source != DamageSource.f_19317_) {
            return false;
        }
        health -= amount;
        if (health <= 0) {
            Minecraft.show("[death] " + this + " died of " + source.m_19385_());
        }
        return true;
    }

    public void m_7292_(MobEffectInstance effect) { Minecraft.show("[effect] " + this + ": " + effect); }
    /**
     * The hand is ignored, so the off hand also sets the main hand, unlike Minecraft.
     */
    public void m_21008_(InteractionHand hand, ItemStack stack) { mainHand = stack; }

    // the swing is only an animation
    public void m_6674_(InteractionHand hand) { }

    @Override
    public String toString() { return super.toString() + (mainHand == null ? "" : " holding " + mainHand); }
}
