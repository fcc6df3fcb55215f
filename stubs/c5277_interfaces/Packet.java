// Stand-in for the host's packet: the bytes of one bus exchange and its result.
package c5277_interfaces;

import c5277_interfaces.enums.EProcResult;

public class Packet {
    public final byte[] data;
    private final EProcResult result;

    public Packet(byte[] l_data, EProcResult l_result) {
        data = l_data;
        result = l_result;
    }

    public EProcResult get_result() {
        return result;
    }
}
