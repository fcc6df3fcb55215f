// Stand-in for the host's bus interface: its type, its params by EParamType id, and one exchange.
package c5277_interfaces.interfaces;

import c5277_interfaces.Packet;
import c5277_interfaces.enums.EInterfaceType;

import java.util.HashMap;

public abstract class Interface {
    private final EInterfaceType type;
    private final HashMap <Integer, String> params = new HashMap <> ();

    protected Interface(EInterfaceType l_type) {
        type = l_type;
    }

    public EInterfaceType get_type() {
        return type;
    }

    public HashMap <Integer, String> get_params() {
        return params;
    }

    // Sends the packet, waits l_delay_ms, then reads l_resp_size bytes (none for 0).
    public abstract Packet communicate(Packet l_packet, int l_resp_size, int l_delay_ms, boolean l_lock);

    public Packet communicate(Packet l_packet, int l_resp_size, boolean l_lock) {
        return communicate(l_packet, l_resp_size, 0, l_lock);
    }
}
