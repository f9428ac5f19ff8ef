/*
 * Client renderer that draws CursedSteveEntity with the stock humanoid model and one fixed
 * texture, relying on HumanoidMobRenderer for everything else.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.entity.CursedSteveEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CursedSteveRenderer extends HumanoidMobRenderer<CursedSteveEntity, HumanoidModel<CursedSteveEntity>> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("cursedsteve", "textures/entity/cursed_steve.png");

    public CursedSteveRenderer(EntityRendererProvider.Context context) {
        // The model is built from ModelLayers.f_171223_ through the context, and 0.5f is the
        // shadow radius passed to the parent renderer.
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171223_)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(CursedSteveEntity entity) {
        return TEXTURE;
    }
}
