// Replacement for the EZO library's packet: a command as ASCII text, or an answer of a code byte then text.
package com.atlas_scientific.lib.ezo;

import c5277_interfaces.Packet;
import c5277_interfaces.enums.EProcResult;
import com.atlas_scientific.lib.ezo.enums.EResponse;
import com.atlas_scientific.lib.ezo.functions.EZOFunct;

import java.nio.charset.StandardCharsets;

public class EZOPacket extends Packet {
    public EZOPacket(EZOFunct l_function) {
        super(l_function.command.getBytes(StandardCharsets.US_ASCII), EProcResult.OK);
    }

    public EZOPacket(Packet l_answer) {
        super(l_answer.data, l_answer.get_result());
    }

    public EResponse get_response() {
        return EResponse.from_code(data[0]);
    }

    // The text after the code byte, up to the first zero byte.
    public String get_body_data() {
        int end = 1;
        while (end < data.length && 0 != data[end])
            end++;
        return new String(data, 1, end - 1, StandardCharsets.US_ASCII);
    }
}
