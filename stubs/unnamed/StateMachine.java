// Stand-in for the UI toolkit: the loaded views. A views file is plain text, one line per form
// or component, "Type name text", nested by indentation; lines starting with # are comments.
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Parses an indented text resource into a tree of views and keeps only the top-level ones, keyed
 * by name. A stack of open views and their indent depths finds each line's parent. A later
 * top-level view with the same name replaces the earlier one.
 */
public class StateMachine {
    // One line of the views and the lines nested under it
    static class View {
        final String type, name, text;
        final java.util.List<View> children = new ArrayList<View>();

        View(String type, String name, String text) {
            this.type = type;
            this.name = name;
            this.text = text;
        }
    }

    final Map<String, View> views = new HashMap<String, View>();

    public static StateMachine open(String resourceName) throws IOException {
        InputStream in = StateMachine.class.getResourceAsStream(resourceName);
        if (in == null)
            throw new IOException("no views at " + resourceName);
        StateMachine machine = new StateMachine();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        java.util.List<View> open = new ArrayList<View>();
        java.util.List<Integer> depths = new ArrayList<Integer>();
        for (String line; (line = reader.readLine()) != null; ) {
            String trimmed = line.trim();
            if (trimmed.isEmpty() || trimmed.startsWith("#"))
                continue;
            int depth = line.indexOf(trimmed.charAt(0));
            String[] parts = trimmed.split(" ", 3);
            View view = new View(parts[0], parts.length > 1 ? parts[1] : null, parts.length > 2 ? parts[2] : "");
            while (!depths.isEmpty() && depths.get(depths.size() - 1) >= depth) {
                depths.remove(depths.size() - 1);
                open.remove(open.size() - 1);
            }
            if (open.isEmpty())
                machine.views.put(view.name, view);
            else
                open.get(open.size() - 1).children.add(view);
            open.add(view);
            depths.add(depth);
        }
        reader.close();
        return machine;
    }

    public static StateMachine openWithOverlays(String name) throws IOException {
        return open(name + ".res");
    }

    // The views hold no theme
    public String[] getThemeNames() {
        return new String[0];
    }

    public Object getTheme(String name) {
        return null;
    }
}
