/*
 * Runs a hostile mob in one of three modes on each server tick, checked in order: jumpscare mode,
 * blind mode, and otherwise a default mode around the nearest player within 256. Each of the first
 * two modes is switched on from outside together with a target player. In default mode it resets
 * the spawn counter in CursedSteveSpawnHandler and calls m_146870_ when the player is past 30
 * away, is killed within 1.5, or looks straight at it for 20 ticks in a row. Jumpscare mode closes
 * in on its target and hands off to ModNetwork and JumpscareHandler after 10 ticks of being looked
 * at.
 */
package com.example.examplemod.entity;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.ModSounds;
import com.example.examplemod.network.ModNetwork;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class CursedSteveEntity extends Monster {

    /**
     * Counts the ticks in a row that the nearest player looks at this mob; any tick without
     * looking sets it back to zero.
     */
    private int lookedAtTicks = 0;
    /**
     * It starts at zero, so the first default-mode tick drops it to -1 and plays the breathing
     * sound at once.
     */
    private int soundCooldown = 0;
    private static final int LOOK_DESPAWN_TICKS = 20;

    // Флаги режима джампскейра
    private boolean jumpscareMode = false;
    private ServerPlayer jumpscareTarget = null;
    private int jumpscareDelay = 0;
    private int spawnTicks = 0;
    private boolean soundStarted = false;

    // Флаг режима БЛАЙНДА — бежит за игроком
    private boolean blindMode = false;
    private ServerPlayer blindTarget = null;

    public CursedSteveEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.m_20331_(true);
    }

    public void setJumpscareMode(boolean jumpscareMode, ServerPlayer target) {
        this.jumpscareMode = jumpscareMode;
        this.jumpscareTarget = target;
    }

    public void setBlindMode(boolean blindMode, ServerPlayer target) {
        this.blindMode = blindMode;
        this.blindTarget = target;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22281_, 1000.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22277_, 256.0D);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 256.0F, 1.0F));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_) {

            // === РЕЖИМ ДЖАМПСКЕЙРА ===
            if (jumpscareMode && jumpscareTarget != null) {
                handleJumpscare();
                return;
            }

            // === РЕЖИМ БЛАЙНДА: бежит за игроком ===
            if (blindMode && blindTarget != null) {
                handleBlindChase();
                return;
            }

            Player nearest = this.m_9236_().m_45930_(this, 256.0D);
            if (nearest == null) return;

            if (this.m_20270_(nearest) > 30.0F) {
                CursedSteveSpawnHandler.resetTickCounter();
                this.m_146870_();
                return;
            }

            // Within 1.5 it swings the main hand and deals Float.MAX_VALUE damage from a source
            // named cursed_steve_kill. It resets the counter and stops only when that call returns
            // true; otherwise the tick goes on to the sound and look checks.
            if (this.m_20270_(nearest) <= 1.5) {
                this.m_6674_(InteractionHand.MAIN_HAND);
                nearest.f_19802_ = 0;
                boolean killed = nearest.m_6469_(
                        new DamageSource("cursed_steve_kill"),
                        Float.MAX_VALUE
                );
                if (killed) {
                    CursedSteveSpawnHandler.resetTickCounter();
                    this.m_146870_();
                    return;
                }
            }

            soundCooldown--;
            if (soundCooldown <= 0) {
                nearest.m_6330_(ModSounds.CURSED_STEVE_BREATHING.get(),
                        SoundSource.PLAYERS, 1.0F, 1.0F);
                // Resetting to 60 after each play gives one breathing sound to the nearest player
                // every 60 ticks.
                soundCooldown = 60;
            }

            // For example, looking on ticks 1 to 19 and then glancing away resets the count to 0;
            // only 20 unbroken ticks of looking reach LOOK_DESPAWN_TICKS.
            if (isPlayerLooking(nearest)) {
                lookedAtTicks++;
                if (lookedAtTicks >= LOOK_DESPAWN_TICKS) {
                    nearest.m_6330_(ModSounds.CURSED_STEVE_DESPAWN.get(),
                            SoundSource.PLAYERS, 1.0F, 1.0F);
                    CursedSteveSpawnHandler.resetTickCounter();
                    this.m_146870_();
                }
            } else {
                lookedAtTicks = 0;
            }
        }
    }

    // === ЛОГИКА БЛАЙНД ЧАСА ===
    private void handleBlindChase() {
        Vec3 targetPos = blindTarget.m_20182_();
        Vec3 myPos = this.m_20182_();
        Vec3 dir = targetPos.m_82546_(myPos).m_82541_();

        // Бежит быстро
        this.m_20334_(dir.f_82479_ * 0.4, dir.f_82480_ * 0.4, dir.f_82481_ * 0.4);
        this.m_20242_(true);
        this.f_19794_ = true;

        // Смотрит на игрока
        float yaw = (float) Math.toDegrees(Math.atan2(-dir.f_82479_, dir.f_82481_));
        this.m_146922_(yaw);
        this.f_19859_ = yaw;
    }

    private void handleJumpscare() {
        spawnTicks++;

        Vec3 targetPos = jumpscareTarget.m_20182_();
        Vec3 myPos = this.m_20182_();
        double distance = this.m_20270_(jumpscareTarget);

        // Inside 1.5 it stops moving horizontally; both branches keep the current vertical
        // velocity, so falling is unaffected.
        if (distance > 1.5) {
            // Двигаемся к таргету
            Vec3 dir = targetPos.m_82546_(myPos).m_82541_();
            this.m_20334_(dir.f_82479_ * 0.2, this.m_20184_().f_82480_, dir.f_82481_ * 0.2);
        } else {
            // Стоим вплотную — просто не двигаемся
            this.m_20334_(0, this.m_20184_().f_82480_, 0);
        }

        // Смотрит на таргета всё время
        Vec3 toPlayer = targetPos.m_82546_(myPos);
        float yaw = (float) Math.toDegrees(Math.atan2(-toPlayer.f_82479_, toPlayer.f_82481_));
        this.m_146922_(yaw);
        this.f_19859_ = yaw;

        // Через 100 тиков (~5 сек) начинаем играть звук каждые 60 тиков
        if (spawnTicks >= 100 && !soundStarted) {
            soundStarted = true;
        }
        // The sound plays at spawnTicks 100, 160, 220 and so on, since the modulo counts from 100
        // in steps of 60.
        if (soundStarted && (spawnTicks - 100) % 60 == 0) {
            this.m_9236_().m_6269_(null, this,
                    ModSounds.CURSED_STEVE_STILLMINING.get(),
                    SoundSource.MASTER, 1.0F, 1.0F);
        }

        // Проверяем смотрит ли таргет на Стива
        if (isTargetLooking(jumpscareTarget)) {
            // Ten ticks of looking in a row fire the jumpscare, and looking away resets the count,
            // so shorter glances never fire it.
            jumpscareDelay++;
            // 10 тиков фокуса = джампскейр
            if (jumpscareDelay >= 10) {
                // Показываем джампскейр сразу игроку
                ModNetwork.sendJumpscareToPlayer(jumpscareTarget);
                // Звук джампскейра
                jumpscareTarget.m_6330_(ModSounds.CURSED_STEVE_JUMPSCARE.get(),
                        SoundSource.MASTER, 1.0F, 1.0F);
                // Дальше обрабатывается в JumpscareHandler
                JumpscareHandler.onJumpscareComplete(jumpscareTarget);
                this.m_146870_();
            }
        } else {
            jumpscareDelay = 0;
        }
    }

    private boolean isPlayerLooking(Player player) {
        Vec3 playerPos = player.m_146892_();
        Vec3 dirToMe = this.m_20182_().m_82520_(0, 1.0, 0)
                .m_82546_(playerPos).m_82541_();
        Vec3 lookDir = player.m_20154_();

        double dot = lookDir.m_82526_(dirToMe);
        // If both vectors are unit length, a dot product above 0.97 means the look is within about
        // 14 degrees of a point one block above the mob's position.
        return dot > 0.97;
    }

    private boolean isTargetLooking(ServerPlayer player) {
        Vec3 playerPos = player.m_146892_();
        Vec3 dirToMe = this.m_20182_().m_82520_(0, 1.0, 0)
                .m_82546_(playerPos).m_82541_();
        Vec3 lookDir = player.m_20154_();

        double dot = lookDir.m_82526_(dirToMe);
        // The 0.5 threshold allows about 60 degrees, so the jumpscare target only needs the mob
        // roughly in view.
        return dot > 0.5;
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        this.m_21008_(InteractionHand.MAIN_HAND,
                new ItemStack(ExampleMod.KNIFE.get()));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Only DamageSource.f_19317_ and the cursed_steve_kill source reach the normal handling;
        // any other source is refused by returning false.
        if (source == DamageSource.f_19317_) return super.m_6469_(source, amount);
        if (source.m_19385_().equals("cursed_steve_kill")) return super.m_6469_(source, amount);
        return false;
    }
}
