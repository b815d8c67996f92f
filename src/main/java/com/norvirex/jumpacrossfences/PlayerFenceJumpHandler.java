/*
 * Adds a small extra upward motion to a jump when a block of one of three types lies near the
 * jumper's path. On each Forge jump event, onPlayerJump reads the entity's position, motion and
 * world through reflected fields cached in PlayerFields. hasJumpableBarrierAhead then scans a
 * block box around a look-ahead segment, and motionY is raised when a match is found. The
 * reflected fields are resolved once and shared by every later call.
 */
package com.norvirex.jumpacrossfences;

import java.lang.reflect.Field;

import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import unnamed.adm;
import unnamed.afh;
import unnamed.agt;
import unnamed.agu;
import unnamed.akl;
import unnamed.alz;
import unnamed.cj;
import unnamed.wn;

public final class PlayerFenceJumpHandler {
    /**
     * Added to motionY as is, on top of whatever vertical speed the jump already set.
     */
    private static final double EXTRA_UPWARD_IMPULSE = 0.05D;
    /**
     * Horizontal speed at or below this counts as standing still, so no direction is derived and
     * the search is a circle around the jumper.
     */
    private static final double MIN_DIRECTION_SPEED = 0.02D;
    /**
     * Look-ahead distance is MIN_LOOK_AHEAD plus speed times LOOK_AHEAD_PER_SPEED, capped at
     * MAX_LOOK_AHEAD: speed 0.1 gives 1.25, while speed 0.3 gives 1.85, which is capped to 1.75.
     */
    private static final double MIN_LOOK_AHEAD = 0.95D;
    private static final double MAX_LOOK_AHEAD = 1.75D;
    private static final double LOOK_AHEAD_PER_SPEED = 3.0D;
    private static final double CORRIDOR_RADIUS = 0.9D;
    private static final double CORRIDOR_RADIUS_SQUARED = CORRIDOR_RADIUS * CORRIDOR_RADIUS;
    private static final double STATIONARY_RADIUS = 1.1D;
    private static final double STATIONARY_RADIUS_SQUARED = STATIONARY_RADIUS * STATIONARY_RADIUS;
    /**
     * Null until the first successful lookup; volatile so a set written by one thread is seen by
     * others, and a race only repeats the same lookup.
     */
    private static volatile PlayerFields playerFields;

    @SubscribeEvent
    public void onPlayerJump(LivingEvent.LivingJumpEvent event) {
        // Only entities of type wn are handled; every other jumping entity is ignored.
        if (!(event.entityLiving instanceof wn)) {
            return;
        }

        wn player = (wn) event.entityLiving;
        // A failed lookup or access leaves the jump unchanged, and since nothing is cached on
        // failure, the lookup is retried on the next jump.
        try {
            // Fields are resolved from the runtime class of the first handled entity and reused
            // for all later events.
            PlayerFields fields = fields(player.getClass());
            adm world = (adm) fields.world.get(player);
            double x = fields.posX.getDouble(player);
            double y = fields.posY.getDouble(player);
            double z = fields.posZ.getDouble(player);
            double motionX = fields.motionX.getDouble(player);
            double motionZ = fields.motionZ.getDouble(player);

            if (hasJumpableBarrierAhead(world, x, y, z, motionX, motionZ)) {
                fields.motionY.setDouble(player, fields.motionY.getDouble(player) + EXTRA_UPWARD_IMPULSE);
            }
        } catch (ReflectiveOperationException ignored) {
        }
    }

    private static boolean hasJumpableBarrierAhead(adm world, double startX, double playerY, double startZ,
                                                   double motionX, double motionZ) {
        // The end point lies along the unit vector of horizontal motion, so motion (0.1, 0) gives
        // an end point 1.25 blocks along +X.
        double horizontalSpeed = Math.sqrt(motionX * motionX + motionZ * motionZ);
        double endX = startX;
        double endZ = startZ;
        double radius = STATIONARY_RADIUS;

        if (horizontalSpeed > MIN_DIRECTION_SPEED) {
            double lookAhead = Math.min(MAX_LOOK_AHEAD, MIN_LOOK_AHEAD + horizontalSpeed * LOOK_AHEAD_PER_SPEED);
            endX += motionX / horizontalSpeed * lookAhead;
            endZ += motionZ / horizontalSpeed * lookAhead;
            radius = CORRIDOR_RADIUS;
        }

        // The box covers the segment widened by the radius on each side, so every block whose
        // centre can pass the distance test below lies inside it.
        int minimumX = floor(Math.min(startX, endX) - radius);
        int maximumX = floor(Math.max(startX, endX) + radius);
        int minimumZ = floor(Math.min(startZ, endZ) - radius);
        int maximumZ = floor(Math.max(startZ, endZ) + radius);
        int feetY = floor(playerY);
        // Uses the same speed test as above so the squared radius matches the radius used for the
        // box.
        double allowedDistanceSquared = horizontalSpeed > MIN_DIRECTION_SPEED
                ? CORRIDOR_RADIUS_SQUARED
                : STATIONARY_RADIUS_SQUARED;

        // Only the block row at the feet and the row just below are checked.
        for (int blockY = feetY - 1; blockY <= feetY; blockY++) {
            for (int blockX = minimumX; blockX <= maximumX; blockX++) {
                for (int blockZ = minimumZ; blockZ <= maximumZ; blockZ++) {
                    double centerX = blockX + 0.5D;
                    double centerZ = blockZ + 0.5D;
                    // Blocks whose centre lies farther than the radius from the segment are
                    // skipped before the world is queried, which trims the box corners to a
                    // capsule shape.
                    if (distanceSquaredToSegment(centerX, centerZ, startX, startZ, endX, endZ)
                            > allowedDistanceSquared) {
                        continue;
                    }

                    alz state = world.p(new cj(blockX, blockY, blockZ));
                    if (isJumpableBarrier(state.c())) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private static boolean isJumpableBarrier(afh block) {
        return block instanceof agt || block instanceof agu || block instanceof akl;
    }

    /**
     * The point's projection t onto the line is clamped to [0,1]: for segment (0,0)-(2,0) and
     * point (3,1), t is 1.5, clamped to 1, so the closest point is (2,0) and the result is 2.
     */
    static double distanceSquaredToSegment(double pointX, double pointZ, double startX, double startZ,
                                            double endX, double endZ) {
        double segmentX = endX - startX;
        double segmentZ = endZ - startZ;
        double segmentLengthSquared = segmentX * segmentX + segmentZ * segmentZ;

        // In the stationary case the end equals the start, and the projection would divide by
        // zero, so the distance to the start is returned instead.
        if (segmentLengthSquared == 0.0D) {
            double differenceX = pointX - startX;
            double differenceZ = pointZ - startZ;
            return differenceX * differenceX + differenceZ * differenceZ;
        }

        double projection = ((pointX - startX) * segmentX + (pointZ - startZ) * segmentZ) / segmentLengthSquared;
        projection = Math.max(0.0D, Math.min(1.0D, projection));
        double closestX = startX + segmentX * projection;
        double closestZ = startZ + segmentZ * projection;
        double differenceX = pointX - closestX;
        double differenceZ = pointZ - closestZ;
        return differenceX * differenceX + differenceZ * differenceZ;
    }

    private static int floor(double value) {
        // The cast truncates toward zero, so negative values need one subtracted: -0.5 casts to 0,
        // is below it and returns -1, while 2.7 returns 2.
        int integer = (int) value;
        return value < integer ? integer - 1 : integer;
    }

    private static PlayerFields fields(Class<?> playerClass) throws NoSuchFieldException {
        PlayerFields fields = playerFields;
        if (fields == null) {
            // Each field is tried by its development, SRG and obfuscated name.
            fields = new PlayerFields(
                    findField(playerClass, adm.class, "worldObj", "field_70170_p", "o"),
                    findField(playerClass, double.class, "posX", "field_70165_t", "s"),
                    findField(playerClass, double.class, "posY", "field_70163_u", "t"),
                    findField(playerClass, double.class, "posZ", "field_70161_v", "u"),
                    findField(playerClass, double.class, "motionX", "field_70159_w", "v"),
                    findField(playerClass, double.class, "motionY", "field_70181_x", "w"),
                    findField(playerClass, double.class, "motionZ", "field_70179_y", "x")
            );
            // Published only after all seven fields were found, so a failure never leaves a
            // partial set cached.
            playerFields = fields;
        }
        return fields;
    }

    private static Field findField(Class<?> type, Class<?> expectedType, String... names)
            throws NoSuchFieldException {
        // Walks from the given class up through its superclasses, trying each name in order at
        // every level.
        for (Class<?> current = type; current != null; current = current.getSuperclass()) {
            for (String name : names) {
                try {
                    Field field = current.getDeclaredField(name);
                    // A same-named field of another type is skipped, so a name shared with an
                    // unrelated field is not chosen.
                    if (field.getType() != expectedType) {
                        continue;
                    }
                    field.setAccessible(true);
                    return field;
                } catch (NoSuchFieldException ignored) {
                }
            }
        }
        // Reached only after every class and name failed; the exception carries only the first
        // name.
        throw new NoSuchFieldException(names[0]);
    }

    /**
     * Immutable holder of the seven resolved fields, shared through the playerFields cache.
     */
    private static final class PlayerFields {
        private final Field world;
        private final Field posX;
        private final Field posY;
        private final Field posZ;
        private final Field motionX;
        private final Field motionY;
        private final Field motionZ;

        private PlayerFields(Field world, Field posX, Field posY, Field posZ,
                             Field motionX, Field motionY, Field motionZ) {
            this.world = world;
            this.posX = posX;
            this.posY = posY;
            this.posZ = posZ;
            this.motionX = motionX;
            this.motionY = motionY;
            this.motionZ = motionZ;
        }
    }
}
