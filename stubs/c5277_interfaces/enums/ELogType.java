// Stand-in for the host's enum ELogType: the values the driver uses.
package c5277_interfaces.enums;

public enum ELogType {
    ERR
}
