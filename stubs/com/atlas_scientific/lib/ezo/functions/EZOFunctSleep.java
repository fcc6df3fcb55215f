// Replacement for the EZO library's sleep function: "Sleep".
package com.atlas_scientific.lib.ezo.functions;

public class EZOFunctSleep extends EZOFunct {
    public EZOFunctSleep() {
        super("Sleep");
    }
}
