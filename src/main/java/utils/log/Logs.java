/*
 * Each call builds a new Log around the slf4j logger with the given name.
 */
package utils.log;

import org.slf4j.LoggerFactory;

/**
 * 取得 Log
 */
public final class Logs {

    private Logs() {
    }

    public static Log getLog(String name) {
        return new Log(LoggerFactory.getLogger(name));
    }
}
