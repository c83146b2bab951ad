/*
 * Builds a new mutable list on every call, so a caller can change its copy without affecting later
 * calls.
 */
package palette;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The theme colours the user can pick, as strings for Color.parseColor. Index 1 is the default.
 */
public final class ThemeColors {
    public static ArrayList<String> getColors() {
        return new ArrayList<>(Arrays.asList("#E53935", "#1E88E5", "#43A047", "#FB8C00", "#8E24AA",
                "#00897B", "#F4511E", "#3949AB", "#6D4C41", "#546E7A"));
    }
}
