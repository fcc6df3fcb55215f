// Stand-in for the host's enum EMeasureType: the values the driver uses, with ids counted from 1.
package c5277_interfaces.enums;

public enum EMeasureType {
    CONDUCTIVITY, CONCENTRATION, SALINITY, SPECIFIC_GRAVITY, TEMPERATURE;

    public int get_id() {
        return ordinal() + 1;
    }
}
