// Replacement for the EZO library's response codes: the first byte of a circuit's I2C answer.
package com.atlas_scientific.lib.ezo.enums;

public enum EResponse {
    SUCCESSFUL_REQUEST(1), SYNTAX_ERROR(2), STILL_PROCESSING(254), NO_DATA(255);

    private final byte code;

    EResponse(int l_code) {
        code = (byte) l_code;
    }

    public static EResponse from_code(byte l_code) {
        for (EResponse response : values()) {
            if (response.code == l_code)
                return response;
        }
        return null;
    }
}
