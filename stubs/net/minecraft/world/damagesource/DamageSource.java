// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

public class DamageSource {
    public static final DamageSource f_19317_ = new DamageSource("outOfWorld");
    private final String msgId;

    public DamageSource(String msgId) { this.msgId = msgId; }
    public String m_19385_() { return msgId; }
}
