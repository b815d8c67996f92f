// Stand-in for the game's fence gate block (obfuscated name).
package unnamed;

public class agu extends afh {
}
