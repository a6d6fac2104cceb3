/*
 * Package-private single-method contract that hands a Throwable to an implementation for
 * reporting.
 */
package com.pririvo.aech;

interface IAECHReporter {
    void report(Throwable throwable);
}
