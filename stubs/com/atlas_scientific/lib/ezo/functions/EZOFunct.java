// Replacement for the EZO library's function base: a command's ASCII text and, from an answer, its result.
package com.atlas_scientific.lib.ezo.functions;

public abstract class EZOFunct {
    public final String command;
    protected String result;

    protected EZOFunct(String l_command) {
        command = l_command;
    }

    public String get_result() {
        return result;
    }
}
