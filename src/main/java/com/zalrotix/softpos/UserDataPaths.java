package com.zalrotix.softpos;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Utilities for paths in the home folder to store user data.
 */
public class UserDataPaths {

	/**
	 * Builds the path to the file in folder of application.
	 * @param folder Name of folder.
	 * @param name File name.
	 * @return Path to file
	 */
	public static Path getPath (String folder, String name) {
		String userHome = System.getProperty("user.home");
		// Gives user.home, then a fixed vendor directory, then folder and name. Building the path
		// creates nothing on disk.
		return Paths.get(userHome, "ExampleVendor", folder, name);
	}

	/**
	 * Builds the path to the file in folder of application.
	 * @param folder Name of folder.
	 * @param name File name.
	 * @return File object
	 */
	public static File getFile(String folder, String name) {
		return getPath(folder, name).toFile();
	}
}
