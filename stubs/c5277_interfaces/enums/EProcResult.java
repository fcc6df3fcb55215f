// Stand-in for the host's enum EProcResult: the values the driver uses.
package c5277_interfaces.enums;

public enum EProcResult {
    OK, INVALID_DATA, UNSUPPORTED, FAULT
}
