// Stand-in for the host's enum ECommandType: the values the driver uses.
package c5277_interfaces.enums;

public enum ECommandType {
    SET_VALUE
}
