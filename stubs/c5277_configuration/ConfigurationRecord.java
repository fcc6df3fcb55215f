// Stand-in for the host's configuration record: a named value the host shows and sets, with an optional regex.
package c5277_configuration;

public abstract class ConfigurationRecord {
    public final String name;
    private String value;
    private final String regex;

    protected ConfigurationRecord(int l_id, String l_name, String l_value, String l_regex) {
        name = l_name;
        value = l_value;
        regex = l_regex;
    }

    public String get_value() {
        return value;
    }

    public void set_value(String l_value) {
        value = l_value;
    }

    public String get_regex() {
        return regex;
    }
}
