/*
 * Base for parsers that turn InputData into a List, passing 3 to TaskBase.
 */
package app.common;

import java.util.List;

public abstract class ParserBase extends base.TaskBase {

    public ParserBase() {
        super(3);
    }

    public abstract List parse(input.InputData coordinates) throws errors.ProcessingException;
}
