/*
 * One UpdateChecker for the process, created when the class loads.
 */
package app.update;

public final class UpdateCheckerHolder {
    private static final UpdateChecker instance = new UpdateChecker();

    public static UpdateChecker getInstance() {
        return instance;
    }
}
