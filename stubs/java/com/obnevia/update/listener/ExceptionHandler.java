// Stand-in for the update library's ExceptionHandler: told of an exception while the reply is parsed.
package com.obnevia.update.listener;

public interface ExceptionHandler {
    void onException(Exception e);
}
