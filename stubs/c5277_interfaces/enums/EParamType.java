// Stand-in for the host's enum EParamType: the values the driver uses, with ids counted from 1.
package c5277_interfaces.enums;

public enum EParamType {
    BUS_ADDR;

    public int get_id() {
        return ordinal() + 1;
    }
}
