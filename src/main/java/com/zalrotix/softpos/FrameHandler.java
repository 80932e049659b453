/*
 * Callback that receives a single Command and may throw IOException.
 */
package com.zalrotix.softpos;

import java.io.IOException;

public interface FrameHandler {
    void onFrame(Command command) throws IOException;
}
