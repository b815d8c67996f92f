// Stand-in for the game's living entity (obfuscated name): its world, position and motion, under the
// obfuscated field names that the mod reads by reflection.
package unnamed;

public class pr {
    private final adm o;
    private final double s;
    private final double t;
    private final double u;
    private final double v;
    private double w;
    private final double x;

    public pr(adm world, double posX, double posY, double posZ, double motionX, double motionZ) {
        o = world;
        s = posX;
        t = posY;
        u = posZ;
        v = motionX;
        x = motionZ;
    }

    /** Starts a jump as the game does, before the jump event is posted. */
    public void jump() {
        w = 0.42D;
    }

    public double motionY() {
        return w;
    }
}
