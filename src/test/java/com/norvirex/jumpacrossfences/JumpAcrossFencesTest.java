package com.norvirex.jumpacrossfences;

import static org.junit.Assert.assertEquals;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import org.junit.Test;
import unnamed.adm;
import unnamed.afh;
import unnamed.agt;
import unnamed.agu;
import unnamed.akl;
import unnamed.alz;
import unnamed.cj;
import unnamed.pr;
import unnamed.wn;

public class JumpAcrossFencesTest {
    private static final double JUMP = 0.42D;
    private static final double LIFTED = 0.47D;

    @Test
    public void loadedModLiftsAPlayerRunningAtAFence() {
        new JumpAcrossFences().initialize(new FMLInitializationEvent());
        wn player = new wn(world(new agt(), 1, 64, 0), 0.5D, 64.0D, 0.5D, 0.2D, 0.0D);
        player.jump();
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(player));
        assertEquals(LIFTED, player.motionY(), 1.0E-9D);
    }

    @Test
    public void gatesAndWallsCountButPlainBlocksDoNot() {
        assertEquals(LIFTED, runEast(world(new agu(), 1, 64, 0)), 1.0E-9D);
        assertEquals(LIFTED, runEast(world(new akl(), 1, 64, 0)), 1.0E-9D);
        assertEquals(JUMP, runEast(world(new afh(), 1, 64, 0)), 1.0E-9D);
    }

    @Test
    public void aMovingPlayerLooksOnlyAlongItsCorridor() {
        // Speed 0.2 looks 1.55 blocks ahead and speed 0.5 no more than 1.75, in a corridor 0.9 wide.
        assertEquals(LIFTED, runEast(world(new agt(), 2, 64, 0)), 1.0E-9D);
        assertEquals(JUMP, jump(new wn(world(new agt(), 3, 64, 0), 0.95D, 64.0D, 0.5D, 0.2D, 0.0D)), 1.0E-9D);
        assertEquals(JUMP, jump(new wn(world(new agt(), 3, 64, 0), 0.5D, 64.0D, 0.5D, 0.5D, 0.0D)), 1.0E-9D);
        assertEquals(JUMP, runEast(world(new agt(), -1, 64, 0)), 1.0E-9D);
    }

    @Test
    public void aStillPlayerLooksAroundWithinACircle() {
        // Speed 0.02 has no direction: the fence behind, 1.0 away, counts; one diagonal, 1.41 away, doesn't.
        assertEquals(LIFTED, jump(new wn(world(new agt(), -1, 64, 0), 0.5D, 64.0D, 0.5D, 0.02D, 0.0D)), 1.0E-9D);
        assertEquals(JUMP, jump(new wn(world(new agt(), -1, 64, -1), 0.5D, 64.0D, 0.5D, 0.0D, 0.0D)), 1.0E-9D);
    }

    @Test
    public void feetLevelAndOneBelowCountButNotAbove() {
        assertEquals(LIFTED, jump(new wn(world(new agt(), 1, 63, 0), 0.5D, 64.5D, 0.5D, 0.2D, 0.0D)), 1.0E-9D);
        assertEquals(JUMP, jump(new wn(world(new agt(), 1, 65, 0), 0.5D, 64.5D, 0.5D, 0.2D, 0.0D)), 1.0E-9D);
    }

    @Test
    public void negativeCoordinatesRoundDown() {
        // The box reaches x -3.6, block -4, and feet at -0.5 stand in block -1, so -2 is one below.
        assertEquals(LIFTED, jump(new wn(world(new agt(), -4, -2, 0), -2.5D, -0.5D, 0.5D, 0.0D, 0.0D)), 1.0E-9D);
    }

    @Test
    public void aMobJumpIsLeftAsItWas() {
        assertEquals(JUMP, jump(new pr(world(new agt(), 1, 64, 0), 0.5D, 64.0D, 0.5D, 0.2D, 0.0D)), 1.0E-9D);
    }

    @Test
    public void distancePastEitherEndIsToThatEnd() {
        assertEquals(1.0D, PlayerFenceJumpHandler.distanceSquaredToSegment(-1.0D, 0.0D, 0.0D, 0.0D, 2.0D, 0.0D), 1.0E-9D);
        assertEquals(2.0D, PlayerFenceJumpHandler.distanceSquaredToSegment(3.0D, 1.0D, 0.0D, 0.0D, 2.0D, 0.0D), 1.0E-9D);
        assertEquals(1.0D, PlayerFenceJumpHandler.distanceSquaredToSegment(1.0D, 1.0D, 0.0D, 0.0D, 2.0D, 0.0D), 1.0E-9D);
    }

    private static adm world(afh block, int x, int y, int z) {
        adm world = new adm();
        world.setBlockState(new cj(x, y, z), new alz(block));
        return world;
    }

    private static double runEast(adm world) {
        return jump(new wn(world, 0.5D, 64.0D, 0.5D, 0.2D, 0.0D));
    }

    private static double jump(pr entity) {
        entity.jump();
        new PlayerFenceJumpHandler().onPlayerJump(new LivingEvent.LivingJumpEvent(entity));
        return entity.motionY();
    }
}
