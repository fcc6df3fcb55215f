// Stand-in for the host's enum EInterfaceType: the values the driver uses.
package c5277_interfaces.enums;

public enum EInterfaceType {
    I2C, UART
}
