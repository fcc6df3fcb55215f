// Replacement for the EZO library's read function: "R", answered by the reading "EC,TDS,S,SG".
package com.atlas_scientific.lib.ezo.functions;

public class EZOFunctRead extends EZOFunct {
    public EZOFunctRead() {
        super("R");
    }

    public EZOFunctRead(String l_body) {
        this();
        result = l_body;
    }
}
