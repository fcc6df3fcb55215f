// Stand-in for the host's event, which the driver's inquire raises none of.
package c5277_interfaces.events;

public class Event {
}
