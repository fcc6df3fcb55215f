// Stand-in for the host's log sink, to which a driver's log hands on.
package c5277_interfaces;

import c5277_interfaces.enums.ELogType;

public interface LogHandler {
    void log(ELogType l_type, Exception l_ex);
}
