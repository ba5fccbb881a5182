/*
 * Wraps an slf4j Logger. info passes the format and its arguments straight through. error formats
 * the message first with MessageFormatter and hands the throwable to slf4j separately, so its
 * stack trace is logged.
 */
package utils.log;

import org.slf4j.Logger;

/**
 * slf4j 的简单包装，error 先传异常
 */
public class Log {

    private final Logger logger;

    Log(Logger logger) {
        this.logger = logger;
    }

    public void info(String format, Object... args) {
        logger.info(format, args);
    }

    public void error(Throwable e, String format, Object... args) {
        logger.error(org.slf4j.helpers.MessageFormatter.arrayFormat(format, args).getMessage(), e);
    }
}
