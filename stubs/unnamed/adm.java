// Stand-in for the game's world (obfuscated name): the block state at each place, air where none
// was placed.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class adm {
    private static final alz AIR = new alz(new afh());
    private final Map<cj, alz> states = new HashMap<>();

    public alz p(cj position) {
        return states.getOrDefault(position, AIR);
    }

    public void setBlockState(cj position, alz state) {
        states.put(position, state);
    }
}
