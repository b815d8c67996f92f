// Stand-in for the game's block position (obfuscated name).
package unnamed;

public class cj {
    private final int x;
    private final int y;
    private final int z;

    public cj(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof cj && ((cj) other).x == x && ((cj) other).y == y && ((cj) other).z == z;
    }

    @Override
    public int hashCode() {
        return (x * 31 + y) * 31 + z;
    }
}
