// Stand-in for the game's wall block (obfuscated name).
package unnamed;

public class akl extends afh {
}
