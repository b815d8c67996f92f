// Stand-in for the game's block (obfuscated name); a plain one, air or stone, is this class itself.
package unnamed;

public class afh {
}
