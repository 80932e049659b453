// Stand-in for the Mastercard terminal SDK's resource provider (com.mastercard.terminalsdk): opens the library's configuration files by name.
package com.mastercard.terminalsdk.listeners;

import java.io.IOException;
import java.io.InputStream;

public interface ResourceProvider {
    InputStream openResource(String name) throws IOException;
}
