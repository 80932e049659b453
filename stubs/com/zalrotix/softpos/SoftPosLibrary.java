// Stands in for the missing part of the bundled payment SDK: the library handle the lifecycle observer pauses.
package com.zalrotix.softpos;

public interface SoftPosLibrary {
    void pause();
}
