// Stand-in for the host's device information record, which the driver's info does not fill.
package c5277_interfaces;

public class DeviceInfo {
}
