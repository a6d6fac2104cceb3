/*
 * Builds the reporter once; the field is package-private, so AECrashHandler reads it directly.
 */
package com.pririvo.aech;

/**
 * Where the crash log goes, and the reporter that each throwable is handed to.
 */
public class AECHConfiguration {
    final IAECHReporter reporter;

    /**
     * @param logPath the folder of the crash log
     */
    public AECHConfiguration(String logPath) {
        this.reporter = new AECHFileWriter(logPath);
    }
}
