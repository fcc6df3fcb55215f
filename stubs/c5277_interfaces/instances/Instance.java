// Stand-in for the host's parent gateway instance, which the driver's init ignores.
package c5277_interfaces.instances;

public class Instance {
}
