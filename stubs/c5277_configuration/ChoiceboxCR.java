// Stand-in for the host's choice box record: the value is the id of one of the items.
package c5277_configuration;

import java.util.HashMap;

public class ChoiceboxCR extends ConfigurationRecord {
    public final HashMap <Integer, String> items;

    public ChoiceboxCR(int l_id, String l_name, String l_value, HashMap <Integer, String> l_items) {
        super(l_id, l_name, l_value, null);
        items = l_items;
    }
}
