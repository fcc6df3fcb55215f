// Stand-in for a device: a bus with one EZO EC circuit on it, answering each command from its own state.
package bus;

import c5277_interfaces.Packet;
import c5277_interfaces.enums.EInterfaceType;
import c5277_interfaces.enums.EParamType;
import c5277_interfaces.enums.EProcResult;
import c5277_interfaces.interfaces.Interface;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class EZOECBus extends Interface {
    public final List <String> received = new ArrayList <> ();
    private final String reading;
    private String temperature = "25.0";

    public EZOECBus(EInterfaceType l_type, String l_bus_addr, String l_reading) {
        super(l_type);
        get_params().put(EParamType.BUS_ADDR.get_id(), l_bus_addr);
        reading = l_reading;
    }

    // Answers at once, without waiting: the code byte 1, the text, then zeros up to l_resp_size.
    @Override
    public Packet communicate(Packet l_packet, int l_resp_size, int l_delay_ms, boolean l_lock) {
        String command = new String(l_packet.data, StandardCharsets.US_ASCII);
        received.add(command);
        String text = "";
        if ("R".equals(command))
            text = reading;
        else if ("T,?".equals(command))
            text = "?T," + temperature;
        else if (command.startsWith("T,"))
            temperature = command.substring(2);

        byte[] answer = new byte[l_resp_size];
        if (0 < l_resp_size) {
            answer[0] = 1;
            byte[] body = text.getBytes(StandardCharsets.US_ASCII);
            System.arraycopy(body, 0, answer, 1, Math.min(body.length, l_resp_size - 1));
        }
        return new Packet(answer, EProcResult.OK);
    }
}
