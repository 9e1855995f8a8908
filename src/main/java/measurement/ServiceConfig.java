package measurement;

/** Settings a measurement service is created with. */
public class ServiceConfig {}
