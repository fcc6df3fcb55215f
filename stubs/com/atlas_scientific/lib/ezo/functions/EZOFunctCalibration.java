// Replacement for the EZO library's calibration function: "Cal," and the action, e.g. "Cal,low,12880".
package com.atlas_scientific.lib.ezo.functions;

public class EZOFunctCalibration extends EZOFunct {
    public EZOFunctCalibration(String l_action) {
        super("Cal," + l_action);
    }
}
