package remoteconfig;

import personalization.ChoiceLogger;

/** Hears which config keys are read and has their personalization choices logged. */
public final class PersonalizationListener {
    /**
     * Where the personalization choices of read keys are logged.
     */
    public final ChoiceLogger choiceLogger;

    public PersonalizationListener(ChoiceLogger choiceLogger) {
        this.choiceLogger = choiceLogger;
    }
}
