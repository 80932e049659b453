package com.google.common.io;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The entries of a folder (the SDK's plugin folder). Not part of Guava.
 */
public final class FolderEntries {
    private FolderEntries() {
    }

    public static DirectoryStream<Path> open(Path folder) throws IOException {
        return Files.newDirectoryStream(folder);
    }
}
