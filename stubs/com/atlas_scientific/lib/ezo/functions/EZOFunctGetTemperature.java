// Replacement for the EZO library's temperature query: "T,?", answered by "?T,<temperature>".
package com.atlas_scientific.lib.ezo.functions;

public class EZOFunctGetTemperature extends EZOFunct {
    public EZOFunctGetTemperature() {
        super("T,?");
    }

    public EZOFunctGetTemperature(String l_body) {
        this();
        if (l_body.startsWith("?T,"))
            result = l_body.substring(3);
    }
}
