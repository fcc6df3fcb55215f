// Replacement for the EZO library's compensation temperature setting: "T," and the temperature's text.
package com.atlas_scientific.lib.ezo.functions;

import java.nio.charset.StandardCharsets;

public class EZOFunctSetTemperature extends EZOFunct {
    public EZOFunctSetTemperature(byte[] l_temperature) {
        super("T," + new String(l_temperature, StandardCharsets.US_ASCII));
    }
}
