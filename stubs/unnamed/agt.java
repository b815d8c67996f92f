// Stand-in for the game's fence block (obfuscated name).
package unnamed;

public class agt extends afh {
}
