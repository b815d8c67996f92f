// Stand-in for Forge's LivingEvent: an event about a living entity.
package net.minecraftforge.event.entity.living;

import unnamed.pr;

public class LivingEvent {
    public final pr entityLiving;

    public LivingEvent(pr entity) {
        entityLiving = entity;
    }

    /** Posted when a living entity starts a jump, after its upward motion is set. */
    public static class LivingJumpEvent extends LivingEvent {
        public LivingJumpEvent(pr entity) {
            super(entity);
        }
    }
}
